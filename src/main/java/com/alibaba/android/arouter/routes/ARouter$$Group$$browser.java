package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.components.browser.BrowserServiceImp;
import com.norsavel.components.browser.WebActivity;

import java.util.Map;

/**
 * Route table for the "browser" group: the provider the providers table names, and the web page
 * screen.
 */
public class ARouter$$Group$$browser implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/browser/BrowserService", RouteMeta.build(RouteType.PROVIDER, BrowserServiceImp.class, "/browser/browserservice", "browser", null, -1, Integer.MIN_VALUE));
    atlas.put("/browser/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/browser/webactivity", "browser", null, -1, Integer.MIN_VALUE));
  }
}
