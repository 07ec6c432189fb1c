/*
 * Adds one entry to the provider table, mapping a qualified type-name key to the home module's
 * service class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.modules.home.HomeServiceImp;

import java.util.Map;

public class ARouter$$Providers$$home implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // HomeServiceImp is stored with path "/home/HomeService" and group "home". A repeated put with
    // this key replaces the earlier entry.
    providers.put("com.norsavel.base.medial.router.IHomeService", RouteMeta.build(RouteType.PROVIDER, HomeServiceImp.class, "/home/HomeService", "home", null, -1, Integer.MIN_VALUE));
  }
}
