package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.components.im.ImServiceImp;

import java.util.Map;

/**
 * Keys ImServiceImp by the full interface name, so a lookup by type finds it without the path.
 */
public class ARouter$$Providers$$im implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.norsavel.base.medial.router.IImService", RouteMeta.build(RouteType.PROVIDER, ImServiceImp.class, "/im/ImService", "im", null, -1, Integer.MIN_VALUE));
  }
}
