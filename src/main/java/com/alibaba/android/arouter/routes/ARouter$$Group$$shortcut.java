/*
 * Adds the shortcut group's five routes to the caller's map: four ACTIVITY entries and one
 * PROVIDER entry backed by ShortcutServiceImp. All five use group shortcut, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.modules.shortcut.ShortcutServiceImp;
import com.norsavel.modules.shortcut.view.HospitalExpertsActivity;
import com.norsavel.modules.shortcut.view.SetMealDetailsActivity;
import com.norsavel.modules.shortcut.view.ShortcutSearchActivity;
import com.norsavel.modules.shortcut.view.ShortcutWebActivity;

import java.util.Map;

public class ARouter$$Group$$shortcut implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in the other groups, the map key keeps mixed case while the stored path is lowercase. For
    // example, /shortcut/HospitalExpertsActivity stores /shortcut/hospitalexpertsactivity.
    atlas.put("/shortcut/HospitalExpertsActivity", RouteMeta.build(RouteType.ACTIVITY, HospitalExpertsActivity.class, "/shortcut/hospitalexpertsactivity", "shortcut", null, -1, Integer.MIN_VALUE));
    atlas.put("/shortcut/SetMealDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SetMealDetailsActivity.class, "/shortcut/setmealdetailsactivity", "shortcut", null, -1, Integer.MIN_VALUE));
    atlas.put("/shortcut/ShortcutSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ShortcutSearchActivity.class, "/shortcut/shortcutsearchactivity", "shortcut", null, -1, Integer.MIN_VALUE));
    // Resolving /shortcut/ShortcutService gives the ShortcutServiceImp provider, while the other
    // four keys launch activities.
    atlas.put("/shortcut/ShortcutService", RouteMeta.build(RouteType.PROVIDER, ShortcutServiceImp.class, "/shortcut/shortcutservice", "shortcut", null, -1, Integer.MIN_VALUE));
    atlas.put("/shortcut/ShortcutWebActivity", RouteMeta.build(RouteType.ACTIVITY, ShortcutWebActivity.class, "/shortcut/shortcutwebactivity", "shortcut", null, -1, Integer.MIN_VALUE));
  }
}
