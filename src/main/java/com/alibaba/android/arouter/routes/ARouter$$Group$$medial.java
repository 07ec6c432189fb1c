/*
 * Registers two base-module screens under the "medial" group as ACTIVITY routes. Each key keeps
 * the class's capitalisation while the path stored in its RouteMeta is all lowercase, so a map
 * lookup finds an entry only by the key's exact spelling.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.base.medial.view.DebugActivity;
import com.norsavel.base.medial.view.PreviewPhotoActivity;

import java.util.Map;

/**
 * Route table for the "medial" group: the base module's own screens.
 */
public class ARouter$$Group$$medial implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/medial/DebugActivity", RouteMeta.build(RouteType.ACTIVITY, DebugActivity.class, "/medial/debugactivity", "medial", null, -1, Integer.MIN_VALUE));
    atlas.put("/medial/PreviewPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewPhotoActivity.class, "/medial/previewphotoactivity", "medial", null, -1, Integer.MIN_VALUE));
  }
}
