/*
 * Turns a layout resource id and an inflated root view into the matching data-binding object for
 * this module's layouts, and maps root-view tags back to resource ids. getDataBinder first
 * translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local number. It then
 * checks that the root view's tag names that same layout before constructing the binding class,
 * and it throws if the tag is missing or mismatched. The View[] overload handles only the two
 * layouts whose bindings accept several root views. getLayoutId runs the reverse path through the
 * tag-to-resource map in InnerLayoutIdLookup, and collectDependencies lists the mappers of other
 * packages.
 */
package com.norsavel.base.medial;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.medial.databinding.ActivityDebugBindingImpl;
import com.norsavel.base.medial.databinding.ActivityPreviewPhotoBindingImpl;
import com.norsavel.base.medial.databinding.DialogBottomBindingImpl;
import com.norsavel.base.medial.databinding.DialogFootListBindingImpl;
import com.norsavel.base.medial.databinding.DialogLoadingBindingImpl;
import com.norsavel.base.medial.databinding.DialogLocationSelectBindingImpl;
import com.norsavel.base.medial.databinding.DialogNormalBindingImpl;
import com.norsavel.base.medial.databinding.DialogNormalOneBindingImpl;
import com.norsavel.base.medial.databinding.DialogNormlWheelBindingImpl;
import com.norsavel.base.medial.databinding.DialogPreviewPhotoBindingImpl;
import com.norsavel.base.medial.databinding.FragmentPreviewPhotoBindingImpl;
import com.norsavel.base.medial.databinding.ItemGeneralTabIndicatorBindingImpl;
import com.norsavel.base.medial.databinding.ItemPopDropDownBindingImpl;
import com.norsavel.base.medial.databinding.LayoutEmptyViewBindingImpl;
import com.norsavel.base.medial.databinding.LayoutErrorBindingImpl;
import com.norsavel.base.medial.databinding.LayoutInteractivelToolbarBindingImpl;
import com.norsavel.base.medial.databinding.LayoutLoadingBindingImpl;
import com.norsavel.base.medial.databinding.LayoutNormalToolbarBindingImpl;
import com.norsavel.base.medial.databinding.LayoutOnlyListBindingImpl;
import com.norsavel.base.medial.databinding.PopDropDownBindingImpl;
import com.norsavel.base.medial.databinding.PopLocationSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run from 1 to 21 with no gaps. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as not one of this
   * module's layouts.
   */
  private static final int LAYOUT_ACTIVITYDEBUG = 1;

  private static final int LAYOUT_ACTIVITYPREVIEWPHOTO = 2;

  private static final int LAYOUT_DIALOGBOTTOM = 3;

  private static final int LAYOUT_DIALOGFOOTLIST = 4;

  private static final int LAYOUT_DIALOGLOADING = 5;

  private static final int LAYOUT_DIALOGLOCATIONSELECT = 6;

  private static final int LAYOUT_DIALOGNORMAL = 7;

  private static final int LAYOUT_DIALOGNORMALONE = 8;

  private static final int LAYOUT_DIALOGNORMLWHEEL = 9;

  private static final int LAYOUT_DIALOGPREVIEWPHOTO = 10;

  private static final int LAYOUT_FRAGMENTPREVIEWPHOTO = 11;

  private static final int LAYOUT_ITEMGENERALTABINDICATOR = 12;

  private static final int LAYOUT_ITEMPOPDROPDOWN = 13;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 14;

  private static final int LAYOUT_LAYOUTERROR = 15;

  private static final int LAYOUT_LAYOUTINTERACTIVELTOOLBAR = 16;

  private static final int LAYOUT_LAYOUTLOADING = 17;

  private static final int LAYOUT_LAYOUTNORMALTOOLBAR = 18;

  private static final int LAYOUT_LAYOUTONLYLIST = 19;

  private static final int LAYOUT_POPDROPDOWN = 20;

  private static final int LAYOUT_POPLOCATIONSELECT = 21;

  /**
   * Maps each R.layout id to its local number so the switch statements can use the constants above
   * as case labels; the capacity of 21 matches the entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Registering a layout here without a matching switch case sends it out of the switch to
    // return null. A tag added only to InnerLayoutIdLookup is found by getLayoutId but is never
    // bound here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_photo, LAYOUT_ACTIVITYPREVIEWPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_foot_list, LAYOUT_DIALOGFOOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_location_select, LAYOUT_DIALOGLOCATIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal, LAYOUT_DIALOGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_normal_one, LAYOUT_DIALOGNORMALONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_norml_wheel, LAYOUT_DIALOGNORMLWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_preview_photo, LAYOUT_DIALOGPREVIEWPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_photo, LAYOUT_FRAGMENTPREVIEWPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_general_tab_indicator, LAYOUT_ITEMGENERALTABINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_drop_down, LAYOUT_ITEMPOPDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_interactivel_toolbar, LAYOUT_LAYOUTINTERACTIVELTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_normal_toolbar, LAYOUT_LAYOUTNORMALTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_only_list, LAYOUT_LAYOUTONLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_drop_down, LAYOUT_POPDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_location_select, LAYOUT_POPLOCATIONSELECT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, skips the whole block and ends in null at the bottom, so
    // callers can try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag. A null tag throws RuntimeException before the layout is
      // even matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string expected for its layout; for example,
      // activity_debug expects layout/activity_debug_0. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received, instead of building the
      // wrong binding class for that view tree.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEBUG: {
          if("layout/activity_debug_0".equals(tag)) {
            return new ActivityDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWPHOTO: {
          if("layout/activity_preview_photo_0".equals(tag)) {
            return new ActivityPreviewPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOM: {
          if("layout/dialog_bottom_0".equals(tag)) {
            return new DialogBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFOOTLIST: {
          if("layout/dialog_foot_list_0".equals(tag)) {
            return new DialogFootListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_foot_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONSELECT: {
          if("layout/dialog_location_select_0".equals(tag)) {
            return new DialogLocationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMAL: {
          if("layout/dialog_normal_0".equals(tag)) {
            return new DialogNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMALONE: {
          if("layout/dialog_normal_one_0".equals(tag)) {
            return new DialogNormalOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal_one is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMLWHEEL: {
          if("layout/dialog_norml_wheel_0".equals(tag)) {
            return new DialogNormlWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_norml_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREVIEWPHOTO: {
          if("layout/dialog_preview_photo_0".equals(tag)) {
            return new DialogPreviewPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preview_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWPHOTO: {
          if("layout/fragment_preview_photo_0".equals(tag)) {
            return new FragmentPreviewPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERALTABINDICATOR: {
          if("layout/item_general_tab_indicator_0".equals(tag)) {
            return new ItemGeneralTabIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_general_tab_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPDROPDOWN: {
          if("layout/item_pop_drop_down_0".equals(tag)) {
            return new ItemPopDropDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_drop_down is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYVIEW: {
          if("layout/layout_empty_view_0".equals(tag)) {
            return new LayoutEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERROR: {
          if("layout/layout_error_0".equals(tag)) {
            // The layout_error and layout_loading bindings take an array of root views, so the
            // single view is wrapped in a one-element array. The View[] overload below serves
            // these two when several roots are passed.
            return new LayoutErrorBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERACTIVELTOOLBAR: {
          if("layout/layout_interactivel_toolbar_0".equals(tag)) {
            return new LayoutInteractivelToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_interactivel_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if("layout/layout_loading_0".equals(tag)) {
            // Same one-element wrapping as layout_error, for the same multi-root constructor.
            return new LayoutLoadingBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNORMALTOOLBAR: {
          if("layout/layout_normal_toolbar_0".equals(tag)) {
            return new LayoutNormalToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_normal_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONLYLIST: {
          if("layout/layout_only_list_0".equals(tag)) {
            return new LayoutOnlyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_only_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPDROPDOWN: {
          if("layout/pop_drop_down_0".equals(tag)) {
            return new PopDropDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_drop_down is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLOCATIONSELECT: {
          if("layout/pop_location_select_0".equals(tag)) {
            return new PopLocationSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_location_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not one of the 21 registered layouts, or when it is registered but
    // has no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so indexing views[0] below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining views go to the binding constructor
      // without being examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Registered layouts other than these two fall through the switch and return null, even
      // though the single-view overload binds them.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTERROR: {
          if("layout/layout_error_0".equals(tag)) {
            return new LayoutErrorBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if("layout/layout_loading_0".equals(tag)) {
            return new LayoutLoadingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, the tag layout/dialog_bottom_0 yields R.layout.dialog_bottom. An unknown tag
    // makes HashMap.get return null, which is turned into 0 here rather than unboxed, since
    // unboxing would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving _all; every other id comes back as null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, and each call builds fresh
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<>(4);
    // Each entry is a class named DataBinderMapperImpl from a different package. Fully qualified
    // names keep them apart from this class, which has the same simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.norsavel.base.DataBinderMapperImpl());
    result.add(new com.norsavel.base.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the id-to-name table in its own nested class means it is initialised on first use by
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      // Zero matches BR._all, the only id declared in BR.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Loaded lazily, like InnerBrLookup, the first time getLayoutId passes its null check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings checked in getDataBinder and values are the R.layout ids, sized for
     * the 21 entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(21);

    static {
      // Each tag string here must equal the string compared in the matching getDataBinder case.
      // Otherwise getLayoutId returns an id whose binding then fails the tag check.
      sKeys.put("layout/activity_debug_0", R.layout.activity_debug);
      sKeys.put("layout/activity_preview_photo_0", R.layout.activity_preview_photo);
      sKeys.put("layout/dialog_bottom_0", R.layout.dialog_bottom);
      sKeys.put("layout/dialog_foot_list_0", R.layout.dialog_foot_list);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_location_select_0", R.layout.dialog_location_select);
      sKeys.put("layout/dialog_normal_0", R.layout.dialog_normal);
      sKeys.put("layout/dialog_normal_one_0", R.layout.dialog_normal_one);
      sKeys.put("layout/dialog_norml_wheel_0", R.layout.dialog_norml_wheel);
      sKeys.put("layout/dialog_preview_photo_0", R.layout.dialog_preview_photo);
      sKeys.put("layout/fragment_preview_photo_0", R.layout.fragment_preview_photo);
      sKeys.put("layout/item_general_tab_indicator_0", R.layout.item_general_tab_indicator);
      sKeys.put("layout/item_pop_drop_down_0", R.layout.item_pop_drop_down);
      sKeys.put("layout/layout_empty_view_0", R.layout.layout_empty_view);
      sKeys.put("layout/layout_error_0", R.layout.layout_error);
      sKeys.put("layout/layout_interactivel_toolbar_0", R.layout.layout_interactivel_toolbar);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/layout_normal_toolbar_0", R.layout.layout_normal_toolbar);
      sKeys.put("layout/layout_only_list_0", R.layout.layout_only_list);
      sKeys.put("layout/pop_drop_down_0", R.layout.pop_drop_down);
      sKeys.put("layout/pop_location_select_0", R.layout.pop_location_select);
    }
  }
}
