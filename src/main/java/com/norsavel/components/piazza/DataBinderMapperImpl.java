/*
 * Turns layout resource ids and root-view tags into data-binding objects for the layouts of this
 * package, and lists the other mappers to consult. A layout id is first narrowed to a local number
 * from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP. The matching switch case then checks the root
 * view's tag against the one expected string before building the binding. getLayoutId goes the
 * other way, from tag string to layout id, while convertBrIdToString maps variable ids to names.
 * Every lookup table is static and filled once at class initialization, and none of the methods
 * here writes to it afterwards.
 */
package com.norsavel.components.piazza;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.piazza.databinding.ActivityDynamicDetailForImageBindingImpl;
import com.norsavel.components.piazza.databinding.ActivityDynamicDetailForVideoBindingImpl;
import com.norsavel.components.piazza.databinding.ActivityPageVideoBindingImpl;
import com.norsavel.components.piazza.databinding.ActivityPiazzaPostImageBindingImpl;
import com.norsavel.components.piazza.databinding.ActivityPiazzaPostLocationBindingImpl;
import com.norsavel.components.piazza.databinding.ActivityPiazzaPostTopicBindingImpl;
import com.norsavel.components.piazza.databinding.ActivityPiazzaPostVideoBindingImpl;
import com.norsavel.components.piazza.databinding.ActivityReportBindingImpl;
import com.norsavel.components.piazza.databinding.ActivityUserPiazzaBindingImpl;
import com.norsavel.components.piazza.databinding.DialogCommentListBindingImpl;
import com.norsavel.components.piazza.databinding.DialogCommentLongClickBindingImpl;
import com.norsavel.components.piazza.databinding.DialogVideoPostCommentInputBindingImpl;
import com.norsavel.components.piazza.databinding.FragmentPiazzaDynamicListBindingImpl;
import com.norsavel.components.piazza.databinding.FragmentPiazzaFollowedBindingImpl;
import com.norsavel.components.piazza.databinding.FragmentPiazzaRecommendDynamicListBindingImpl;
import com.norsavel.components.piazza.databinding.FragmentSearchPiazzaBindingImpl;
import com.norsavel.components.piazza.databinding.ItemCommentParentBindingImpl;
import com.norsavel.components.piazza.databinding.ItemCommentSubsetBindingImpl;
import com.norsavel.components.piazza.databinding.ItemPageVideoBindingImpl;
import com.norsavel.components.piazza.databinding.LayoutPiazzaFollowedHeadBindingImpl;
import com.norsavel.components.piazza.databinding.LayoutPiazzaFollowedListBottomBindingImpl;
import com.norsavel.components.piazza.databinding.LayoutPiazzaFollowedListHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the layouts, 1 through 22, used only as switch labels and as values in
   * INTERNAL_LAYOUT_ID_LOOKUP. They must stay distinct and above zero, because a lookup result of
   * zero is read as a layout not handled here. Adding a layout needs a new number, a put in the
   * static block, a switch case in getDataBinder and a tag key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYDYNAMICDETAILFORIMAGE = 1;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAILFORVIDEO = 2;

  private static final int LAYOUT_ACTIVITYPAGEVIDEO = 3;

  private static final int LAYOUT_ACTIVITYPIAZZAPOSTIMAGE = 4;

  private static final int LAYOUT_ACTIVITYPIAZZAPOSTLOCATION = 5;

  private static final int LAYOUT_ACTIVITYPIAZZAPOSTTOPIC = 6;

  private static final int LAYOUT_ACTIVITYPIAZZAPOSTVIDEO = 7;

  private static final int LAYOUT_ACTIVITYREPORT = 8;

  private static final int LAYOUT_ACTIVITYUSERPIAZZA = 9;

  private static final int LAYOUT_DIALOGCOMMENTLIST = 10;

  private static final int LAYOUT_DIALOGCOMMENTLONGCLICK = 11;

  private static final int LAYOUT_DIALOGVIDEOPOSTCOMMENTINPUT = 12;

  private static final int LAYOUT_FRAGMENTPIAZZADYNAMICLIST = 13;

  private static final int LAYOUT_FRAGMENTPIAZZAFOLLOWED = 14;

  private static final int LAYOUT_FRAGMENTPIAZZARECOMMENDDYNAMICLIST = 15;

  private static final int LAYOUT_FRAGMENTSEARCHPIAZZA = 16;

  private static final int LAYOUT_ITEMCOMMENTPARENT = 17;

  private static final int LAYOUT_ITEMCOMMENTSUBSET = 18;

  private static final int LAYOUT_ITEMPAGEVIDEO = 19;

  private static final int LAYOUT_LAYOUTPIAZZAFOLLOWEDHEAD = 20;

  private static final int LAYOUT_LAYOUTPIAZZAFOLLOWEDLISTBOTTOM = 21;

  private static final int LAYOUT_LAYOUTPIAZZAFOLLOWEDLISTHEAD = 22;

  /**
   * Maps R.layout resource ids to the local numbers above and is sized for the 22 entries put
   * below. SparseIntArray.get returns 0 for a missing key, and getDataBinder relies on that to
   * skip layouts from elsewhere.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // A layout left out of this block would make getDataBinder return null for it, even though a
    // case for it exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail_for_image, LAYOUT_ACTIVITYDYNAMICDETAILFORIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail_for_video, LAYOUT_ACTIVITYDYNAMICDETAILFORVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page_video, LAYOUT_ACTIVITYPAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piazza_post_image, LAYOUT_ACTIVITYPIAZZAPOSTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piazza_post_location, LAYOUT_ACTIVITYPIAZZAPOSTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piazza_post_topic, LAYOUT_ACTIVITYPIAZZAPOSTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piazza_post_video, LAYOUT_ACTIVITYPIAZZAPOSTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_piazza, LAYOUT_ACTIVITYUSERPIAZZA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_list, LAYOUT_DIALOGCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_long_click, LAYOUT_DIALOGCOMMENTLONGCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_post_comment_input, LAYOUT_DIALOGVIDEOPOSTCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piazza_dynamic_list, LAYOUT_FRAGMENTPIAZZADYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piazza_followed, LAYOUT_FRAGMENTPIAZZAFOLLOWED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_piazza_recommend_dynamic_list, LAYOUT_FRAGMENTPIAZZARECOMMENDDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_piazza, LAYOUT_FRAGMENTSEARCHPIAZZA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_parent, LAYOUT_ITEMCOMMENTPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_subset, LAYOUT_ITEMCOMMENTSUBSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_video, LAYOUT_ITEMPAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_piazza_followed_head, LAYOUT_LAYOUTPIAZZAFOLLOWEDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_piazza_followed_list_bottom, LAYOUT_LAYOUTPIAZZAFOLLOWEDLISTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_piazza_followed_list_head, LAYOUT_LAYOUTPIAZZAFOLLOWEDLISTHEAD);
  }

  /**
   * Builds the binding for a single inflated root view. An id not registered in
   * INTERNAL_LAYOUT_ID_LOOKUP yields null. For a registered layout, the view must carry a tag
   * equal to the one string expected for that layout, otherwise an exception is thrown instead.
   * Example: R.layout.activity_report maps to local number 8, and a root tagged
   * "layout/activity_report_0" yields a new ActivityReportBindingImpl built from component and
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not in the table, so the tag is never read and control falls through to
    // the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without this check an untagged root would still fail, since equals against null is false,
      // but it would get the per-layout IllegalArgumentException rather than this
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 22 local numbers have a case, and each case either returns or throws. The null at the
      // end is therefore reached only for unregistered layout ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDYNAMICDETAILFORIMAGE: {
          // The literal is on the left of equals, so a tag of any type is accepted and a
          // non-String tag simply fails the match. Each literal must equal the key used for the
          // same layout in InnerLayoutIdLookup so that getLayoutId and this method agree.
          if("layout/activity_dynamic_detail_for_image_0".equals(tag)) {
            return new ActivityDynamicDetailForImageBindingImpl(component, view);
          }
          // A root tagged for a different layout ends here, and the received tag is put into the
          // message.
          throw new IllegalArgumentException("The tag for activity_dynamic_detail_for_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICDETAILFORVIDEO: {
          if("layout/activity_dynamic_detail_for_video_0".equals(tag)) {
            return new ActivityDynamicDetailForVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_detail_for_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAGEVIDEO: {
          if("layout/activity_page_video_0".equals(tag)) {
            return new ActivityPageVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_page_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIAZZAPOSTIMAGE: {
          if("layout/activity_piazza_post_image_0".equals(tag)) {
            return new ActivityPiazzaPostImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piazza_post_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIAZZAPOSTLOCATION: {
          if("layout/activity_piazza_post_location_0".equals(tag)) {
            return new ActivityPiazzaPostLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piazza_post_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIAZZAPOSTTOPIC: {
          if("layout/activity_piazza_post_topic_0".equals(tag)) {
            return new ActivityPiazzaPostTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piazza_post_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIAZZAPOSTVIDEO: {
          if("layout/activity_piazza_post_video_0".equals(tag)) {
            return new ActivityPiazzaPostVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piazza_post_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPIAZZA: {
          if("layout/activity_user_piazza_0".equals(tag)) {
            return new ActivityUserPiazzaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_piazza is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENTLIST: {
          if("layout/dialog_comment_list_0".equals(tag)) {
            return new DialogCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENTLONGCLICK: {
          if("layout/dialog_comment_long_click_0".equals(tag)) {
            return new DialogCommentLongClickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment_long_click is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOPOSTCOMMENTINPUT: {
          if("layout/dialog_video_post_comment_input_0".equals(tag)) {
            return new DialogVideoPostCommentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_post_comment_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIAZZADYNAMICLIST: {
          if("layout/fragment_piazza_dynamic_list_0".equals(tag)) {
            return new FragmentPiazzaDynamicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piazza_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIAZZAFOLLOWED: {
          if("layout/fragment_piazza_followed_0".equals(tag)) {
            return new FragmentPiazzaFollowedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piazza_followed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIAZZARECOMMENDDYNAMICLIST: {
          if("layout/fragment_piazza_recommend_dynamic_list_0".equals(tag)) {
            return new FragmentPiazzaRecommendDynamicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_piazza_recommend_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPIAZZA: {
          if("layout/fragment_search_piazza_0".equals(tag)) {
            return new FragmentSearchPiazzaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_piazza is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTPARENT: {
          if("layout/item_comment_parent_0".equals(tag)) {
            return new ItemCommentParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTSUBSET: {
          if("layout/item_comment_subset_0".equals(tag)) {
            return new ItemCommentSubsetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_subset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEVIDEO: {
          if("layout/item_page_video_0".equals(tag)) {
            return new ItemPageVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_page_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPIAZZAFOLLOWEDHEAD: {
          if("layout/layout_piazza_followed_head_0".equals(tag)) {
            return new LayoutPiazzaFollowedHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_piazza_followed_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPIAZZAFOLLOWEDLISTBOTTOM: {
          if("layout/layout_piazza_followed_list_bottom_0".equals(tag)) {
            return new LayoutPiazzaFollowedListBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_piazza_followed_list_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPIAZZAFOLLOWEDLISTHEAD: {
          if("layout/layout_piazza_followed_list_head_0".equals(tag)) {
            return new LayoutPiazzaFollowedListHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_piazza_followed_list_head is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root counterpart of the method above. It returns null for a null or empty array. For a
   * registered layout it reads only the first view's tag and throws if that tag is null. The
   * switch has no cases, so every input that does not throw ends in null; for example, a tagged
   * first view with R.layout.item_page_video returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This has to run before views[0] is read, or an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null tag and an unknown tag both
   * give 0, the same absence value the forward table uses. For example,
   * "layout/item_comment_subset_0" returns R.layout.item_comment_subset.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also give null and thus 0. Returning early here also skips loading
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access here runs the static initializer of InnerLayoutIdLookup, so that map is
    // built only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Only id 0 is registered, and it gives "_all", matching BR._all. Any other id returns null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with fresh instances on every call, in a fixed order: the base-adapters
   * mapper first, then five from other packages. The initial capacity matches the six entries
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.telrenex.amap.DataBinderMapperImpl());
    result.add(new com.norsavel.base.DataBinderMapperImpl());
    result.add(new com.norsavel.base.common.DataBinderMapperImpl());
    result.add(new com.norsavel.base.medial.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table, kept in its own nested class so the table is created only
   * when convertBrIdToString first reads it. A capacity of 1 matches the single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static  {
            sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId, created on first access just like
   * InnerBrLookup. It holds one entry for each of the 22 layouts in INTERNAL_LAYOUT_ID_LOOKUP, and
   * its keys are the same strings getDataBinder expects as tags.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static  {
            // Each key is paired with the R.layout id of the same name. A repeated key would
            // replace the earlier entry, since HashMap.put overwrites.
            sKeys.put("layout/activity_dynamic_detail_for_image_0", R.layout.activity_dynamic_detail_for_image);
            sKeys.put("layout/activity_dynamic_detail_for_video_0", R.layout.activity_dynamic_detail_for_video);
            sKeys.put("layout/activity_page_video_0", R.layout.activity_page_video);
            sKeys.put("layout/activity_piazza_post_image_0", R.layout.activity_piazza_post_image);
            sKeys.put("layout/activity_piazza_post_location_0", R.layout.activity_piazza_post_location);
            sKeys.put("layout/activity_piazza_post_topic_0", R.layout.activity_piazza_post_topic);
            sKeys.put("layout/activity_piazza_post_video_0", R.layout.activity_piazza_post_video);
            sKeys.put("layout/activity_report_0", R.layout.activity_report);
            sKeys.put("layout/activity_user_piazza_0", R.layout.activity_user_piazza);
            sKeys.put("layout/dialog_comment_list_0", R.layout.dialog_comment_list);
            sKeys.put("layout/dialog_comment_long_click_0", R.layout.dialog_comment_long_click);
            sKeys.put("layout/dialog_video_post_comment_input_0", R.layout.dialog_video_post_comment_input);
            sKeys.put("layout/fragment_piazza_dynamic_list_0", R.layout.fragment_piazza_dynamic_list);
            sKeys.put("layout/fragment_piazza_followed_0", R.layout.fragment_piazza_followed);
            sKeys.put("layout/fragment_piazza_recommend_dynamic_list_0", R.layout.fragment_piazza_recommend_dynamic_list);
            sKeys.put("layout/fragment_search_piazza_0", R.layout.fragment_search_piazza);
            sKeys.put("layout/item_comment_parent_0", R.layout.item_comment_parent);
            sKeys.put("layout/item_comment_subset_0", R.layout.item_comment_subset);
            sKeys.put("layout/item_page_video_0", R.layout.item_page_video);
            sKeys.put("layout/layout_piazza_followed_head_0", R.layout.layout_piazza_followed_head);
            sKeys.put("layout/layout_piazza_followed_list_bottom_0", R.layout.layout_piazza_followed_list_bottom);
            sKeys.put("layout/layout_piazza_followed_list_head_0", R.layout.layout_piazza_followed_list_head);
    }
  }
}
