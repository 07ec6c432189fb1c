/*
 * Adds a single provider entry that maps a qualified type-name key to the browser service
 * implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.components.browser.BrowserServiceImp;

import java.util.Map;

public class ARouter$$Providers$$browser implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path here keeps mixed case, "/browser/BrowserService", unlike the lower-cased paths that
    // the group tables store. The group "browser" matches its first segment.
    providers.put("com.norsavel.base.medial.router.IBrowserService", RouteMeta.build(RouteType.PROVIDER, BrowserServiceImp.class, "/browser/BrowserService", "browser", null, -1, Integer.MIN_VALUE));
  }
}
