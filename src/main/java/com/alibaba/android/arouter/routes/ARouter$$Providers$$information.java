/*
 * Registers the information module's service implementation, keyed by a qualified type name rather
 * than by its route path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.components.information.InformationServiceImp;

import java.util.Map;

public class ARouter$$Providers$$information implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key ends in IInformationService, and the value names InformationServiceImp with path
    // "/information/InformationService" in group "information", using the same -1 priority and
    // Integer.MIN_VALUE extra as the other entries.
    providers.put("com.norsavel.base.medial.router.IInformationService", RouteMeta.build(RouteType.PROVIDER, InformationServiceImp.class, "/information/InformationService", "information", null, -1, Integer.MIN_VALUE));
  }
}
