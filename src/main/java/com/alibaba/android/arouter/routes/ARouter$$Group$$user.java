/*
 * Fills the "user" group's route table with four ACTIVITY entries and one PROVIDER entry. Each is
 * keyed by its mixed-case path and carries a lower-case copy of that path, the group name "user",
 * no parameter-type map, priority -1 and Integer.MIN_VALUE as its extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.components.user.UserServiceImp;
import com.norsavel.components.user.view.FollowActivity;
import com.norsavel.components.user.view.FollowedActivity;
import com.norsavel.components.user.view.RecommendFollowActivity;
import com.norsavel.components.user.view.UserLoginActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/FollowActivity", RouteMeta.build(RouteType.ACTIVITY, FollowActivity.class, "/user/followactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/FollowedActivity", RouteMeta.build(RouteType.ACTIVITY, FollowedActivity.class, "/user/followedactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/RecommendFollowActivity", RouteMeta.build(RouteType.ACTIVITY, RecommendFollowActivity.class, "/user/recommendfollowactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/UserLoginActivity", RouteMeta.build(RouteType.ACTIVITY, UserLoginActivity.class, "/user/userloginactivity", "user", null, -1, Integer.MIN_VALUE));
    // UserServiceImp can be reached by this path and, through the user provider table, by a
    // type-name key. Moving or renaming the class means updating both tables.
    atlas.put("/user/UserService", RouteMeta.build(RouteType.PROVIDER, UserServiceImp.class, "/user/userservice", "user", null, -1, Integer.MIN_VALUE));
  }
}
