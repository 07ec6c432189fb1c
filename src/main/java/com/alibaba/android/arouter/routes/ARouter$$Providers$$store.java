/*
 * Adds one provider entry, under a qualified type-name key, for the store module's service class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.components.store.StoreServiceImp;

import java.util.Map;

public class ARouter$$Providers$$store implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This same StoreServiceImp is also listed in the store group table under
    // "/store/StoreService". Here it is keyed by type name and keeps the mixed-case path.
    providers.put("com.norsavel.base.medial.router.IStoreService", RouteMeta.build(RouteType.PROVIDER, StoreServiceImp.class, "/store/StoreService", "store", null, -1, Integer.MIN_VALUE));
  }
}
