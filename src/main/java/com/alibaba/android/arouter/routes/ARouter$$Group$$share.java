/*
 * Registers the share group's single route. The key /share/ShareService maps to a PROVIDER entry
 * for ShareServiceImp, so resolving it returns that service instead of opening a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.components.share.ShareServiceImp;

import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/share/ShareService", RouteMeta.build(RouteType.PROVIDER, ShareServiceImp.class, "/share/shareservice", "share", null, -1, Integer.MIN_VALUE));
  }
}
