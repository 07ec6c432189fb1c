/*
 * Adds one provider entry that maps a qualified type-name key to the mine module's service
 * implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.modules.mine.MineServiceImp;

import java.util.Map;

public class ARouter$$Providers$$mine implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The value names MineServiceImp, path "/mine/MineService" and group "mine". Writing another
    // value under this key would overwrite this one.
    providers.put("com.norsavel.base.medial.router.IMineService", RouteMeta.build(RouteType.PROVIDER, MineServiceImp.class, "/mine/MineService", "mine", null, -1, Integer.MIN_VALUE));
  }
}
