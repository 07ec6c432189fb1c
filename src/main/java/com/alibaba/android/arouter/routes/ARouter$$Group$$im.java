package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.components.im.ImServiceImp;

import java.util.Map;

public class ARouter$$Group$$im implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The chat screen is opened by the service itself, so the group holds only ImServiceImp.
    atlas.put("/im/ImService", RouteMeta.build(RouteType.PROVIDER, ImServiceImp.class, "/im/imservice", "im", null, -1, Integer.MIN_VALUE));
  }
}
