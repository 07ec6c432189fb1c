/*
 * Adds a single provider entry that links a qualified type-name key to the share module's service
 * implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.components.share.ShareServiceImp;

import java.util.Map;

public class ARouter$$Providers$$share implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // ShareServiceImp is stored with path "/share/ShareService" and group "share". Lookups must
    // use the exact key string ending in IShareService.
    providers.put("com.norsavel.base.medial.router.IShareService", RouteMeta.build(RouteType.PROVIDER, ShareServiceImp.class, "/share/ShareService", "share", null, -1, Integer.MIN_VALUE));
  }
}
