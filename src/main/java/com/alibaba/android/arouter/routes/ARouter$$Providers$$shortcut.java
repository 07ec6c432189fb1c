/*
 * Registers the shortcut module's service implementation in the provider table under a qualified
 * type-name key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.norsavel.modules.shortcut.ShortcutServiceImp;

import java.util.Map;

public class ARouter$$Providers$$shortcut implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The value names ShortcutServiceImp, path "/shortcut/ShortcutService" and group "shortcut",
    // with priority -1 and Integer.MIN_VALUE as the extra value, matching every other entry.
    providers.put("com.norsavel.base.medial.router.IShortcutService", RouteMeta.build(RouteType.PROVIDER, ShortcutServiceImp.class, "/shortcut/ShortcutService", "shortcut", null, -1, Integer.MIN_VALUE));
  }
}
