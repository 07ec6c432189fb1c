/*
 * Places one provider entry, keyed by a qualified type name, that points to the medicine module's
 * service class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.components.medicine.MedicineServiceImp;

import java.util.Map;

public class ARouter$$Providers$$medicine implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // MedicineServiceImp is stored under the key ending in IMedicineService, with path
    // "/medicine/MedicineService" and group "medicine". The path's first segment equals the group
    // name.
    providers.put("com.norsavel.base.medial.router.IMedicineService", RouteMeta.build(RouteType.PROVIDER, MedicineServiceImp.class, "/medicine/MedicineService", "medicine", null, -1, Integer.MIN_VALUE));
  }
}
