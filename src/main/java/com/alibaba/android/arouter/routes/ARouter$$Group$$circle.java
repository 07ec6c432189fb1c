/*
 * Fills the route map for the "circle" group with four entries keyed by path: three screens as
 * ACTIVITY routes and CircleServiceImp as the group's one PROVIDER. Each key is repeated exactly
 * as the path argument, and each entry carries the group name "circle", the same name
 * ARouter$$Root$$circle maps to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.modules.circle.CircleServiceImp;
import com.norsavel.modules.circle.view.CircleActivity;
import com.norsavel.modules.circle.view.TalkContentActivity;
import com.norsavel.modules.circle.view.TalkSearchActivity;

import java.util.Map;

/**
 * Route table for the "circle" group: every path the code opens in it, and its service.
 */
public class ARouter$$Group$$circle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes the same trailing values: no parameter-type map, priority -1 and extra
    // Integer.MIN_VALUE.
    atlas.put("/circle/CircleActivity", RouteMeta.build(RouteType.ACTIVITY, CircleActivity.class, "/circle/CircleActivity", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/CircleService", RouteMeta.build(RouteType.PROVIDER, CircleServiceImp.class, "/circle/CircleService", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/TalkContentActivity", RouteMeta.build(RouteType.ACTIVITY, TalkContentActivity.class, "/circle/TalkContentActivity", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/TalkSearchActivity", RouteMeta.build(RouteType.ACTIVITY, TalkSearchActivity.class, "/circle/TalkSearchActivity", "circle", null, -1, Integer.MIN_VALUE));
  }
}
