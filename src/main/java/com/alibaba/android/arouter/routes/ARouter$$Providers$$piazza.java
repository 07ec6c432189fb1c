/*
 * Registers the piazza module's service class in the provider table under one qualified type-name
 * key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.components.piazza.PiazzaServiceImp;

import java.util.Map;

public class ARouter$$Providers$$piazza implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key ends in IPiazzaService, and the RouteMeta holds PiazzaServiceImp with path
    // "/piazza/PiazzaService" in group "piazza". A piazza group also appears in the piazza root
    // table.
    providers.put("com.norsavel.base.medial.router.IPiazzaService", RouteMeta.build(RouteType.PROVIDER, PiazzaServiceImp.class, "/piazza/PiazzaService", "piazza", null, -1, Integer.MIN_VALUE));
  }
}
