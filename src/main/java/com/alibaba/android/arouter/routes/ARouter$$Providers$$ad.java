/*
 * Registers one service implementation in the provider table, keyed by a fully qualified type name
 * rather than by a route path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.components.ad.AdServiceImp;

import java.util.Map;

public class ARouter$$Providers$$ad implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // AdServiceImp is stored under the key ending in IAdService, with path "/ad/AdService" and
    // group "ad". Another put under the same key would replace it.
    providers.put("com.norsavel.base.medial.router.IAdService", RouteMeta.build(RouteType.PROVIDER, AdServiceImp.class, "/ad/AdService", "ad", null, -1, Integer.MIN_VALUE));
  }
}
