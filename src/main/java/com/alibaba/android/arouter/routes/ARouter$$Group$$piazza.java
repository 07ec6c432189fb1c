/*
 * Fills the caller's route map for the piazza group with ten entries: nine ACTIVITY routes and one
 * PROVIDER route backed by PiazzaServiceImp. Lookup matches the key string exactly, so callers
 * must use the key, not the class name. All entries pass the group piazza, priority -1, extra
 * Integer.MIN_VALUE and a null parameter-type map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.components.piazza.PiazzaServiceImp;
import com.norsavel.components.piazza.view.DynamicDetailForImageActivity;
import com.norsavel.components.piazza.view.DynamicDetailForVideoActivity;
import com.norsavel.components.piazza.view.PageVideoActivity;
import com.norsavel.components.piazza.view.ReportActivity;
import com.norsavel.components.piazza.view.UserPiazzaActivity;
import com.norsavel.components.piazza.view.post.PiazzaPostForImageActivity;
import com.norsavel.components.piazza.view.post.PiazzaPostForVideoActivity;
import com.norsavel.components.piazza.view.post.PiazzaPostLocationActivity;
import com.norsavel.components.piazza.view.post.PiazzaPostTopicActivity;

import java.util.Map;

public class ARouter$$Group$$piazza implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/piazza/DynamicDetailForImageActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailForImageActivity.class, "/piazza/dynamicdetailforimageactivity", "piazza", null, -1, Integer.MIN_VALUE));
    atlas.put("/piazza/PageVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PageVideoActivity.class, "/piazza/pagevideoactivity", "piazza", null, -1, Integer.MIN_VALUE));
    // The post screens live in the view.post subpackage but share the flat /piazza/ prefix with
    // the other screens. Their keys still follow their class names.
    atlas.put("/piazza/PiazzaPostForImageActivity", RouteMeta.build(RouteType.ACTIVITY, PiazzaPostForImageActivity.class, "/piazza/piazzapostforimageactivity", "piazza", null, -1, Integer.MIN_VALUE));
    atlas.put("/piazza/PiazzaPostForVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PiazzaPostForVideoActivity.class, "/piazza/piazzapostforvideoactivity", "piazza", null, -1, Integer.MIN_VALUE));
    atlas.put("/piazza/PiazzaPostLocationActivity", RouteMeta.build(RouteType.ACTIVITY, PiazzaPostLocationActivity.class, "/piazza/piazzapostlocationactivity", "piazza", null, -1, Integer.MIN_VALUE));
    atlas.put("/piazza/PiazzaPostTopicActivity", RouteMeta.build(RouteType.ACTIVITY, PiazzaPostTopicActivity.class, "/piazza/piazzaposttopicactivity", "piazza", null, -1, Integer.MIN_VALUE));
    // Resolving /piazza/PiazzaService returns the PiazzaServiceImp provider rather than starting
    // an activity. It is the only PROVIDER entry in this group.
    atlas.put("/piazza/PiazzaService", RouteMeta.build(RouteType.PROVIDER, PiazzaServiceImp.class, "/piazza/piazzaservice", "piazza", null, -1, Integer.MIN_VALUE));
    atlas.put("/piazza/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/piazza/reportactivity", "piazza", null, -1, Integer.MIN_VALUE));
    atlas.put("/piazza/UserPiazzaActivity", RouteMeta.build(RouteType.ACTIVITY, UserPiazzaActivity.class, "/piazza/userpiazzaactivity", "piazza", null, -1, Integer.MIN_VALUE));
    // This key does not match its class name. /piazza/VideoActivity resolves to
    // DynamicDetailForVideoActivity, with stored path /piazza/videoactivity. No key named after
    // that class exists, so a path built from the class name would find no route.
    atlas.put("/piazza/VideoActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailForVideoActivity.class, "/piazza/videoactivity", "piazza", null, -1, Integer.MIN_VALUE));
  }
}
