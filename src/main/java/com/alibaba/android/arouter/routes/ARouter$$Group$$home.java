package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.modules.home.HomeServiceImp;

import java.util.Map;

/**
 * Route table for the "home" group: every path the code opens in it, and its service.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/HomeService", RouteMeta.build(RouteType.PROVIDER, HomeServiceImp.class, "/home/HomeService", "home", null, -1, Integer.MIN_VALUE));
  }
}
