/*
 * Registers the circle module's service implementation in the provider table under one qualified
 * type-name key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.modules.circle.CircleServiceImp;

import java.util.Map;

public class ARouter$$Providers$$circle implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key ends in ICircleService, and the value names CircleServiceImp, path
    // "/circle/CircleService" and group "circle". Callers must use the exact key string to find
    // it.
    providers.put("com.norsavel.base.medial.router.ICircleService", RouteMeta.build(RouteType.PROVIDER, CircleServiceImp.class, "/circle/CircleService", "circle", null, -1, Integer.MIN_VALUE));
  }
}
