/*
 * Registers the user module's service implementation in the provider table under one qualified
 * type-name key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.components.user.UserServiceImp;

import java.util.Map;

public class ARouter$$Providers$$user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // UserServiceImp also appears in the user group table by path. This entry keeps the mixed-case
    // path "/user/UserService" and the group "user".
    providers.put("com.norsavel.base.medial.router.IUserService", RouteMeta.build(RouteType.PROVIDER, UserServiceImp.class, "/user/UserService", "user", null, -1, Integer.MIN_VALUE));
  }
}
