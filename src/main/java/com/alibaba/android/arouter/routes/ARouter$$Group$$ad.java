package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.components.ad.AdServiceImp;

import java.util.Map;

/**
 * Route table for the "ad" group: every path the code opens in it, and its service.
 */
public class ARouter$$Group$$ad implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ad/AdService", RouteMeta.build(RouteType.PROVIDER, AdServiceImp.class, "/ad/AdService", "ad", null, -1, Integer.MIN_VALUE));
  }
}
