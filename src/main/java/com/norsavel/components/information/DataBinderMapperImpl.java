/*
 * Resolves data-binding objects for this module's 36 layouts and answers the reverse lookups that
 * the androidx binding framework asks of a mapper. getDataBinder turns an Android layout resource
 * id into a local code from 1 to 36 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the
 * inflated root view carries the matching "layout/<name>_0" tag and builds the binding class for
 * that layout. getLayoutId goes the other way, from such a tag string to the resource id, using
 * InnerLayoutIdLookup, while convertBrIdToString answers from InnerBrLookup. All tables are static
 * and filled once by static initializers, so every instance shares them, and collectDependencies
 * hands back six mappers from other packages.
 */
package com.norsavel.components.information;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.information.databinding.ActivityContractDetailBindingImpl;
import com.norsavel.components.information.databinding.ActivityInfomationCardBindingImpl;
import com.norsavel.components.information.databinding.ActivityInformStateBindingImpl;
import com.norsavel.components.information.databinding.ActivityInformationPreviewBindingImpl;
import com.norsavel.components.information.databinding.ActivityMineConsultBindingImpl;
import com.norsavel.components.information.databinding.ActivityMineDynamicMsgBindingImpl;
import com.norsavel.components.information.databinding.ActivityMsgCenterBindingImpl;
import com.norsavel.components.information.databinding.ActivityPdfVerifyBindingImpl;
import com.norsavel.components.information.databinding.ActivityQuestionnaireBindingImpl;
import com.norsavel.components.information.databinding.ActivityReferToVerifyReportBindingImpl;
import com.norsavel.components.information.databinding.ActivityReportBookBindingImpl;
import com.norsavel.components.information.databinding.ActivitySubmitEndBindingImpl;
import com.norsavel.components.information.databinding.ActivitySubmitVerifyIdInfoBindingImpl;
import com.norsavel.components.information.databinding.ActivityTagProgressBindingImpl;
import com.norsavel.components.information.databinding.ActivityUpdateProgressBindingImpl;
import com.norsavel.components.information.databinding.ActivityUserVerifyReportBindingImpl;
import com.norsavel.components.information.databinding.ActivityVerifyInfoBindingImpl;
import com.norsavel.components.information.databinding.ActivityWritingBoardBindingImpl;
import com.norsavel.components.information.databinding.DailogQuestionnaireBindingImpl;
import com.norsavel.components.information.databinding.DialogAddTagBindingImpl;
import com.norsavel.components.information.databinding.DialogIdCardPreviewBindingImpl;
import com.norsavel.components.information.databinding.DialogReportPreviewBindingImpl;
import com.norsavel.components.information.databinding.FragmentChecklistBindingImpl;
import com.norsavel.components.information.databinding.FragmentPdfBindingImpl;
import com.norsavel.components.information.databinding.FragmentProgressBindingImpl;
import com.norsavel.components.information.databinding.FragmentUserVerifyReportBindingImpl;
import com.norsavel.components.information.databinding.FragmentVerifyIdBindingImpl;
import com.norsavel.components.information.databinding.FragmentVerifyPersonInfoBindingImpl;
import com.norsavel.components.information.databinding.FragmentVerifyReportBindingImpl;
import com.norsavel.components.information.databinding.ItemMsgCenterDefaultBindingImpl;
import com.norsavel.components.information.databinding.ItemProgressBindingImpl;
import com.norsavel.components.information.databinding.ItemVerifyReportBindingImpl;
import com.norsavel.components.information.databinding.LayoutInformationPreviewIdBindingImpl;
import com.norsavel.components.information.databinding.LayoutInformationPreviewImageBindingImpl;
import com.norsavel.components.information.databinding.LayoutInformationPreviewPersonBindingImpl;
import com.norsavel.components.information.databinding.LayoutVerifyEmptyViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps four parallel records of the same 36 layouts: the LAYOUT_ constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder and InnerLayoutIdLookup. Adding, renaming
 * or removing a layout means changing all four together. If a layout is in the lookup but missing
 * from the switch, it falls through to null. If a tag string differs between the switch and
 * InnerLayoutIdLookup, the two directions of lookup disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 36 with no gaps or repeats. They start at 1, not 0, because
   * SparseIntArray.get returns 0 for a missing key, so 0 must stay free to mean that a resource id
   * is not one of this module's layouts. A constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYCONTRACTDETAIL = 1;

  private static final int LAYOUT_ACTIVITYINFOMATIONCARD = 2;

  private static final int LAYOUT_ACTIVITYINFORMSTATE = 3;

  private static final int LAYOUT_ACTIVITYINFORMATIONPREVIEW = 4;

  private static final int LAYOUT_ACTIVITYMINECONSULT = 5;

  private static final int LAYOUT_ACTIVITYMINEDYNAMICMSG = 6;

  private static final int LAYOUT_ACTIVITYMSGCENTER = 7;

  private static final int LAYOUT_ACTIVITYPDFVERIFY = 8;

  private static final int LAYOUT_ACTIVITYQUESTIONNAIRE = 9;

  private static final int LAYOUT_ACTIVITYREFERTOVERIFYREPORT = 10;

  private static final int LAYOUT_ACTIVITYREPORTBOOK = 11;

  private static final int LAYOUT_ACTIVITYSUBMITEND = 12;

  private static final int LAYOUT_ACTIVITYSUBMITVERIFYIDINFO = 13;

  private static final int LAYOUT_ACTIVITYTAGPROGRESS = 14;

  private static final int LAYOUT_ACTIVITYUPDATEPROGRESS = 15;

  private static final int LAYOUT_ACTIVITYUSERVERIFYREPORT = 16;

  private static final int LAYOUT_ACTIVITYVERIFYINFO = 17;

  private static final int LAYOUT_ACTIVITYWRITINGBOARD = 18;

  private static final int LAYOUT_DAILOGQUESTIONNAIRE = 19;

  private static final int LAYOUT_DIALOGADDTAG = 20;

  private static final int LAYOUT_DIALOGIDCARDPREVIEW = 21;

  private static final int LAYOUT_DIALOGREPORTPREVIEW = 22;

  private static final int LAYOUT_FRAGMENTCHECKLIST = 23;

  private static final int LAYOUT_FRAGMENTPDF = 24;

  private static final int LAYOUT_FRAGMENTPROGRESS = 25;

  private static final int LAYOUT_FRAGMENTUSERVERIFYREPORT = 26;

  private static final int LAYOUT_FRAGMENTVERIFYID = 27;

  private static final int LAYOUT_FRAGMENTVERIFYPERSONINFO = 28;

  private static final int LAYOUT_FRAGMENTVERIFYREPORT = 29;

  private static final int LAYOUT_ITEMMSGCENTERDEFAULT = 30;

  private static final int LAYOUT_ITEMPROGRESS = 31;

  private static final int LAYOUT_ITEMVERIFYREPORT = 32;

  private static final int LAYOUT_LAYOUTINFORMATIONPREVIEWID = 33;

  private static final int LAYOUT_LAYOUTINFORMATIONPREVIEWIMAGE = 34;

  private static final int LAYOUT_LAYOUTINFORMATIONPREVIEWPERSON = 35;

  private static final int LAYOUT_LAYOUTVERIFYEMPTYVIEW = 36;

  /**
   * Maps R.layout resource ids to the local codes above, so the switch works on the compact range
   * 1 to 36. The initial capacity of 36 equals the number of entries put below, so the array does
   * not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Runs once when the class is initialized, before any instance method can run, so
    // getDataBinder never sees a half-filled table. Each line pairs a layout with the constant of
    // the same name. If two layouts were given the same constant, both would reach one switch
    // case, and one of them would always fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contract_detail, LAYOUT_ACTIVITYCONTRACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_infomation_card, LAYOUT_ACTIVITYINFOMATIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inform_state, LAYOUT_ACTIVITYINFORMSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_preview, LAYOUT_ACTIVITYINFORMATIONPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_consult, LAYOUT_ACTIVITYMINECONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_dynamic_msg, LAYOUT_ACTIVITYMINEDYNAMICMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_center, LAYOUT_ACTIVITYMSGCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_verify, LAYOUT_ACTIVITYPDFVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionnaire, LAYOUT_ACTIVITYQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer_to_verify_report, LAYOUT_ACTIVITYREFERTOVERIFYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_book, LAYOUT_ACTIVITYREPORTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_end, LAYOUT_ACTIVITYSUBMITEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_verify_id_info, LAYOUT_ACTIVITYSUBMITVERIFYIDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tag_progress, LAYOUT_ACTIVITYTAGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_progress, LAYOUT_ACTIVITYUPDATEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_verify_report, LAYOUT_ACTIVITYUSERVERIFYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_info, LAYOUT_ACTIVITYVERIFYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_writing_board, LAYOUT_ACTIVITYWRITINGBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dailog_questionnaire, LAYOUT_DAILOGQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_tag, LAYOUT_DIALOGADDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_id_card_preview, LAYOUT_DIALOGIDCARDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report_preview, LAYOUT_DIALOGREPORTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checklist, LAYOUT_FRAGMENTCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf, LAYOUT_FRAGMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_verify_report, LAYOUT_FRAGMENTUSERVERIFYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_id, LAYOUT_FRAGMENTVERIFYID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_person_info, LAYOUT_FRAGMENTVERIFYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_report, LAYOUT_FRAGMENTVERIFYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_center_default, LAYOUT_ITEMMSGCENTERDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress, LAYOUT_ITEMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_verify_report, LAYOUT_ITEMVERIFYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_information_preview_id, LAYOUT_LAYOUTINFORMATIONPREVIEWID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_information_preview_image, LAYOUT_LAYOUTINFORMATIONPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_information_preview_person, LAYOUT_LAYOUTINFORMATIONPREVIEWPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_verify_empty_view, LAYOUT_LAYOUTVERIFYEMPTYVIEW);
  }

  /**
   * Builds the binding for a single root view. The steps are: translate layoutId to a local code,
   * return null if it is not one of ours, demand a non-null tag on the view, then let the switch
   * compare the tag with the exact string expected for that layout. On a match it constructs the
   * binding class with the given component and view. For example, R.layout.fragment_pdf gives code
   * 24, and a view tagged "layout/fragment_pdf_0" yields a new FragmentPdfBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that the static block did not put here, such as a layout from another module,
    // yields 0. The method then returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours. A missing tag on a known
      // layout is an error, not a miss: it throws instead of returning null as an unknown layout
      // does.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and compares it with equals, so a tag of another
      // type or with other text fails. Every case either returns or throws, so no case falls
      // through to the next. For example, a view from activity_msg_center tagged
      // "layout/fragment_pdf_0" reaches code 7 and throws, reporting that the tag for
      // activity_msg_center is invalid.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTRACTDETAIL: {
          if ("layout/activity_contract_detail_0".equals(tag)) {
            return new ActivityContractDetailBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, so a non-string tag shows its toString text.
          throw new IllegalArgumentException("The tag for activity_contract_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOMATIONCARD: {
          if ("layout/activity_infomation_card_0".equals(tag)) {
            return new ActivityInfomationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_infomation_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMSTATE: {
          if ("layout/activity_inform_state_0".equals(tag)) {
            return new ActivityInformStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inform_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONPREVIEW: {
          if ("layout/activity_information_preview_0".equals(tag)) {
            return new ActivityInformationPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINECONSULT: {
          if ("layout/activity_mine_consult_0".equals(tag)) {
            return new ActivityMineConsultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_consult is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEDYNAMICMSG: {
          if ("layout/activity_mine_dynamic_msg_0".equals(tag)) {
            return new ActivityMineDynamicMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_dynamic_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGCENTER: {
          if ("layout/activity_msg_center_0".equals(tag)) {
            return new ActivityMsgCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVERIFY: {
          if ("layout/activity_pdf_verify_0".equals(tag)) {
            return new ActivityPdfVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONNAIRE: {
          if ("layout/activity_questionnaire_0".equals(tag)) {
            return new ActivityQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERTOVERIFYREPORT: {
          if ("layout/activity_refer_to_verify_report_0".equals(tag)) {
            return new ActivityReferToVerifyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refer_to_verify_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTBOOK: {
          if ("layout/activity_report_book_0".equals(tag)) {
            return new ActivityReportBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITEND: {
          if ("layout/activity_submit_end_0".equals(tag)) {
            return new ActivitySubmitEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITVERIFYIDINFO: {
          if ("layout/activity_submit_verify_id_info_0".equals(tag)) {
            return new ActivitySubmitVerifyIdInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_verify_id_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAGPROGRESS: {
          if ("layout/activity_tag_progress_0".equals(tag)) {
            return new ActivityTagProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tag_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPROGRESS: {
          if ("layout/activity_update_progress_0".equals(tag)) {
            return new ActivityUpdateProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERVERIFYREPORT: {
          if ("layout/activity_user_verify_report_0".equals(tag)) {
            return new ActivityUserVerifyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_verify_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYINFO: {
          if ("layout/activity_verify_info_0".equals(tag)) {
            return new ActivityVerifyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITINGBOARD: {
          if ("layout/activity_writing_board_0".equals(tag)) {
            return new ActivityWritingBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_writing_board is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILOGQUESTIONNAIRE: {
          if ("layout/dailog_questionnaire_0".equals(tag)) {
            return new DailogQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDTAG: {
          if ("layout/dialog_add_tag_0".equals(tag)) {
            return new DialogAddTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIDCARDPREVIEW: {
          if ("layout/dialog_id_card_preview_0".equals(tag)) {
            return new DialogIdCardPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_id_card_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORTPREVIEW: {
          if ("layout/dialog_report_preview_0".equals(tag)) {
            return new DialogReportPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKLIST: {
          if ("layout/fragment_checklist_0".equals(tag)) {
            return new FragmentChecklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDF: {
          if ("layout/fragment_pdf_0".equals(tag)) {
            return new FragmentPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESS: {
          if ("layout/fragment_progress_0".equals(tag)) {
            return new FragmentProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERVERIFYREPORT: {
          if ("layout/fragment_user_verify_report_0".equals(tag)) {
            return new FragmentUserVerifyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_verify_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYID: {
          if ("layout/fragment_verify_id_0".equals(tag)) {
            return new FragmentVerifyIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYPERSONINFO: {
          if ("layout/fragment_verify_person_info_0".equals(tag)) {
            return new FragmentVerifyPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYREPORT: {
          if ("layout/fragment_verify_report_0".equals(tag)) {
            return new FragmentVerifyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGCENTERDEFAULT: {
          if ("layout/item_msg_center_default_0".equals(tag)) {
            return new ItemMsgCenterDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_center_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESS: {
          if ("layout/item_progress_0".equals(tag)) {
            return new ItemProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERIFYREPORT: {
          if ("layout/item_verify_report_0".equals(tag)) {
            return new ItemVerifyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_verify_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORMATIONPREVIEWID: {
          if ("layout/layout_information_preview_id_0".equals(tag)) {
            return new LayoutInformationPreviewIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_information_preview_id is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORMATIONPREVIEWIMAGE: {
          if ("layout/layout_information_preview_image_0".equals(tag)) {
            return new LayoutInformationPreviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_information_preview_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORMATIONPREVIEWPERSON: {
          if ("layout/layout_information_preview_person_0".equals(tag)) {
            return new LayoutInformationPreviewPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_information_preview_person is invalid. Received: " + tag);
        }
        // Last of the 36 cases. The lookup only ever stores the constants 1 to 36, so any positive
        // code it returns has a case in this switch.
        case  LAYOUT_LAYOUTVERIFYEMPTYVIEW: {
          if ("layout/layout_verify_empty_view_0".equals(tag)) {
            return new LayoutVerifyEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_verify_empty_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because a known
    // layout always returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Handles bindings that span several root views. A null or empty array returns null before any
   * lookup. For a layout of this module, it only checks that the first view has a tag and throws
   * when it does not; otherwise it returns null, since no layout here has a multi-root case. For
   * any other layout it returns null without touching the views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags on the other views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the resource lookup, turning a tag such as "layout/item_progress_0" into
   * R.layout.item_progress. A null tag and any tag absent from InnerLayoutIdLookup both give 0,
   * the same value the resource lookup above yields for a miss.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup, so it initializes that nested class and
    // fills its map. The null test before returning is needed because unboxing a missing entry
    // would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding-variable id in InnerBrLookup. Only id 0 is stored, giving
   * "_all". Any other id returns null, which is what SparseArray.get gives for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of six other packages in a fixed order, creating a fresh instance of each on
   * every call. The list's initial capacity of 6 equals the number of adds, so it never resizes.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.norsavel.base.DataBinderMapperImpl());
    result.add(new com.norsavel.base.common.DataBinderMapperImpl());
    result.add(new com.norsavel.base.medial.DataBinderMapperImpl());
    result.add(new com.norsavel.components.piazza.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs only when sKeys is first read, under Java's
   * class-initialization rules. The cost of building the table therefore falls on the first
   * convertBrIdToString call rather than on loading the outer class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The single entry names id 0 "_all". No other ids are listed, so every other id converts to
      // null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Uses the same lazy holder pattern for the tag-to-resource map read by getLayoutId. Its keys
   * must match, character for character, the strings the switch in getDataBinder compares against.
   * Its values must be the same R.layout ids stored in INTERNAL_LAYOUT_ID_LOOKUP. A typo on either
   * side makes getLayoutId return 0 for a layout that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 36 up to a table of 64 buckets. At the default load
     * factor of 0.75 the resize threshold is 48, so the 36 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key is the layout's resource name with "layout/" in front and "_0" after, the same
      // tag that getDataBinder requires before building that layout's binding. HashMap.put
      // replaces on a repeated key, so a duplicate key would silently keep only the last value.
      sKeys.put("layout/activity_contract_detail_0", R.layout.activity_contract_detail);
      sKeys.put("layout/activity_infomation_card_0", R.layout.activity_infomation_card);
      sKeys.put("layout/activity_inform_state_0", R.layout.activity_inform_state);
      sKeys.put("layout/activity_information_preview_0", R.layout.activity_information_preview);
      sKeys.put("layout/activity_mine_consult_0", R.layout.activity_mine_consult);
      sKeys.put("layout/activity_mine_dynamic_msg_0", R.layout.activity_mine_dynamic_msg);
      sKeys.put("layout/activity_msg_center_0", R.layout.activity_msg_center);
      sKeys.put("layout/activity_pdf_verify_0", R.layout.activity_pdf_verify);
      sKeys.put("layout/activity_questionnaire_0", R.layout.activity_questionnaire);
      sKeys.put("layout/activity_refer_to_verify_report_0", R.layout.activity_refer_to_verify_report);
      sKeys.put("layout/activity_report_book_0", R.layout.activity_report_book);
      sKeys.put("layout/activity_submit_end_0", R.layout.activity_submit_end);
      sKeys.put("layout/activity_submit_verify_id_info_0", R.layout.activity_submit_verify_id_info);
      sKeys.put("layout/activity_tag_progress_0", R.layout.activity_tag_progress);
      sKeys.put("layout/activity_update_progress_0", R.layout.activity_update_progress);
      sKeys.put("layout/activity_user_verify_report_0", R.layout.activity_user_verify_report);
      sKeys.put("layout/activity_verify_info_0", R.layout.activity_verify_info);
      sKeys.put("layout/activity_writing_board_0", R.layout.activity_writing_board);
      sKeys.put("layout/dailog_questionnaire_0", R.layout.dailog_questionnaire);
      sKeys.put("layout/dialog_add_tag_0", R.layout.dialog_add_tag);
      sKeys.put("layout/dialog_id_card_preview_0", R.layout.dialog_id_card_preview);
      sKeys.put("layout/dialog_report_preview_0", R.layout.dialog_report_preview);
      sKeys.put("layout/fragment_checklist_0", R.layout.fragment_checklist);
      sKeys.put("layout/fragment_pdf_0", R.layout.fragment_pdf);
      sKeys.put("layout/fragment_progress_0", R.layout.fragment_progress);
      sKeys.put("layout/fragment_user_verify_report_0", R.layout.fragment_user_verify_report);
      sKeys.put("layout/fragment_verify_id_0", R.layout.fragment_verify_id);
      sKeys.put("layout/fragment_verify_person_info_0", R.layout.fragment_verify_person_info);
      sKeys.put("layout/fragment_verify_report_0", R.layout.fragment_verify_report);
      sKeys.put("layout/item_msg_center_default_0", R.layout.item_msg_center_default);
      sKeys.put("layout/item_progress_0", R.layout.item_progress);
      sKeys.put("layout/item_verify_report_0", R.layout.item_verify_report);
      sKeys.put("layout/layout_information_preview_id_0", R.layout.layout_information_preview_id);
      sKeys.put("layout/layout_information_preview_image_0", R.layout.layout_information_preview_image);
      sKeys.put("layout/layout_information_preview_person_0", R.layout.layout_information_preview_person);
      sKeys.put("layout/layout_verify_empty_view_0", R.layout.layout_verify_empty_view);
    }
  }
}
