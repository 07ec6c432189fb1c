package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps the group name "browser" to its table class. That table's routes load only when the group is
 * first needed.
 */
public class ARouter$$Root$$browser implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("browser", ARouter$$Group$$browser.class);
  }
}
