/*
 * Maps this module's layout resources to their binding classes for the AndroidX data binding
 * library, and checks each root view's tag before building a binding. Two static tables list the
 * same 26 layouts. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a dense local number from 1
 * to 26, which drives the switch in getDataBinder. InnerLayoutIdLookup turns a tag string back
 * into an R.layout id. The single-view getDataBinder returns a binding only when the layout is
 * known here and the tag equals the expected string, while the view-array overload only checks
 * that a tag is present. collectDependencies supplies seven further mappers so layouts and
 * variables declared elsewhere can also be resolved.
 */
package com.norsavel.components.medicine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.medicine.databinding.ActivityAskDoctorQuicklyBindingImpl;
import com.norsavel.components.medicine.databinding.ActivityAskExpertBindingImpl;
import com.norsavel.components.medicine.databinding.ActivityDoctorApplyBindingImpl;
import com.norsavel.components.medicine.databinding.ActivityDoctorApplySelectPermitBindingImpl;
import com.norsavel.components.medicine.databinding.ActivityDoctorApplyVerifyBindingImpl;
import com.norsavel.components.medicine.databinding.ActivityDoctorDetailBindingImpl;
import com.norsavel.components.medicine.databinding.ActivityDoctorDetailIntroBindingImpl;
import com.norsavel.components.medicine.databinding.ActivityDoctorDetailOneBindingImpl;
import com.norsavel.components.medicine.databinding.ActivityDoctorListBindingImpl;
import com.norsavel.components.medicine.databinding.ActivityEvaluateListBindingImpl;
import com.norsavel.components.medicine.databinding.ActivityHospitalDetailBindingImpl;
import com.norsavel.components.medicine.databinding.ActivityMedicalAdviceQuestionsDetailBindingImpl;
import com.norsavel.components.medicine.databinding.ActivityMedicineSearchBindingImpl;
import com.norsavel.components.medicine.databinding.DialogAddHospitalInputBindingImpl;
import com.norsavel.components.medicine.databinding.DoctorAskPostCommentInputBindingImpl;
import com.norsavel.components.medicine.databinding.FragmentDoctorClientHomeBindingImpl;
import com.norsavel.components.medicine.databinding.FragmentMedicalAdviceBindingImpl;
import com.norsavel.components.medicine.databinding.FragmentMedicalAdviceQuestionsListBindingImpl;
import com.norsavel.components.medicine.databinding.FragmentMedicineSearchAllBindingImpl;
import com.norsavel.components.medicine.databinding.LayoutDoctorEvaluateBindingImpl;
import com.norsavel.components.medicine.databinding.LayoutDoctorHospitalBindingImpl;
import com.norsavel.components.medicine.databinding.LayoutDoctorIntroBindingImpl;
import com.norsavel.components.medicine.databinding.LayoutDoctorQuestionEmptyBindingImpl;
import com.norsavel.components.medicine.databinding.LayoutEvaluateListHeadBindingImpl;
import com.norsavel.components.medicine.databinding.LayoutSearchAllModelBindingImpl;
import com.norsavel.components.medicine.databinding.PopAskExpertPayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static, so every instance answers identically and no instance holds its
 * own state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run densely from 1 to 26, one per layout. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key. A new layout needs the next unused number, a
   * put in the static block, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYASKDOCTORQUICKLY = 1;

  private static final int LAYOUT_ACTIVITYASKEXPERT = 2;

  private static final int LAYOUT_ACTIVITYDOCTORAPPLY = 3;

  private static final int LAYOUT_ACTIVITYDOCTORAPPLYSELECTPERMIT = 4;

  private static final int LAYOUT_ACTIVITYDOCTORAPPLYVERIFY = 5;

  private static final int LAYOUT_ACTIVITYDOCTORDETAIL = 6;

  private static final int LAYOUT_ACTIVITYDOCTORDETAILINTRO = 7;

  private static final int LAYOUT_ACTIVITYDOCTORDETAILONE = 8;

  private static final int LAYOUT_ACTIVITYDOCTORLIST = 9;

  private static final int LAYOUT_ACTIVITYEVALUATELIST = 10;

  private static final int LAYOUT_ACTIVITYHOSPITALDETAIL = 11;

  private static final int LAYOUT_ACTIVITYMEDICALADVICEQUESTIONSDETAIL = 12;

  private static final int LAYOUT_ACTIVITYMEDICINESEARCH = 13;

  private static final int LAYOUT_DIALOGADDHOSPITALINPUT = 14;

  private static final int LAYOUT_DOCTORASKPOSTCOMMENTINPUT = 15;

  private static final int LAYOUT_FRAGMENTDOCTORCLIENTHOME = 16;

  private static final int LAYOUT_FRAGMENTMEDICALADVICE = 17;

  private static final int LAYOUT_FRAGMENTMEDICALADVICEQUESTIONSLIST = 18;

  private static final int LAYOUT_FRAGMENTMEDICINESEARCHALL = 19;

  private static final int LAYOUT_LAYOUTDOCTOREVALUATE = 20;

  private static final int LAYOUT_LAYOUTDOCTORHOSPITAL = 21;

  private static final int LAYOUT_LAYOUTDOCTORINTRO = 22;

  private static final int LAYOUT_LAYOUTDOCTORQUESTIONEMPTY = 23;

  private static final int LAYOUT_LAYOUTEVALUATELISTHEAD = 24;

  private static final int LAYOUT_LAYOUTSEARCHALLMODEL = 25;

  private static final int LAYOUT_POPASKEXPERTPAY = 26;

  /**
   * Capacity 26 matches the number of puts below. Keys are R.layout ids from this module's
   * resources and values are the local numbers above, so a layout id absent here yields 0 on
   * lookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put pairs a layout resource with its constant. If a put were missing, getDataBinder
    // would return null for that layout even though a case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_doctor_quickly, LAYOUT_ACTIVITYASKDOCTORQUICKLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_expert, LAYOUT_ACTIVITYASKEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_apply, LAYOUT_ACTIVITYDOCTORAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_apply_select_permit, LAYOUT_ACTIVITYDOCTORAPPLYSELECTPERMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_apply_verify, LAYOUT_ACTIVITYDOCTORAPPLYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_detail, LAYOUT_ACTIVITYDOCTORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_detail_intro, LAYOUT_ACTIVITYDOCTORDETAILINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_detail_one, LAYOUT_ACTIVITYDOCTORDETAILONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_list, LAYOUT_ACTIVITYDOCTORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_list, LAYOUT_ACTIVITYEVALUATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hospital_detail, LAYOUT_ACTIVITYHOSPITALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_advice_questions_detail, LAYOUT_ACTIVITYMEDICALADVICEQUESTIONSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medicine_search, LAYOUT_ACTIVITYMEDICINESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_hospital_input, LAYOUT_DIALOGADDHOSPITALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doctor_ask_post_comment_input, LAYOUT_DOCTORASKPOSTCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doctor_client_home, LAYOUT_FRAGMENTDOCTORCLIENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_advice, LAYOUT_FRAGMENTMEDICALADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medical_advice_questions_list, LAYOUT_FRAGMENTMEDICALADVICEQUESTIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medicine_search_all, LAYOUT_FRAGMENTMEDICINESEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_doctor_evaluate, LAYOUT_LAYOUTDOCTOREVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_doctor_hospital, LAYOUT_LAYOUTDOCTORHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_doctor_intro, LAYOUT_LAYOUTDOCTORINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_doctor_question_empty, LAYOUT_LAYOUTDOCTORQUESTIONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_evaluate_list_head, LAYOUT_LAYOUTEVALUATELISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_all_model, LAYOUT_LAYOUTSEARCHALLMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_ask_expert_pay, LAYOUT_POPASKEXPERTPAY);
  }

  /**
   * Builds a binding for a single root view. The result is null when layoutId is not one of this
   * module's layouts, so the caller can try other mappers. For a known layout it either returns a
   * new binding or throws, never null, because every value the table holds has a case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.activity_ask_expert gives 2, which selects the
    // LAYOUT_ACTIVITYASKEXPERT case, while an unrelated layout id gives 0 and skips straight to
    // the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, because every case compares it against a fixed
      // string. A view whose tag was never set or was cleared fails here with a RuntimeException
      // rather than inside a case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout path with suffix _0, and builds the matching
      // binding class from the caller's component and view. Any other tag value, including the tag
      // of a different layout, throws IllegalArgumentException naming the expected layout and the
      // received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYASKDOCTORQUICKLY: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw instead of causing a cast error.
          if ("layout/activity_ask_doctor_quickly_0".equals(tag)) {
            return new ActivityAskDoctorQuicklyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_doctor_quickly is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKEXPERT: {
          // Continuing the example, a view tagged layout/activity_ask_expert_0 yields an
          // ActivityAskExpertBindingImpl, whereas a view tagged layout/activity_ask_expert_1 would
          // reach the throw below.
          if ("layout/activity_ask_expert_0".equals(tag)) {
            return new ActivityAskExpertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_expert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORAPPLY: {
          if ("layout/activity_doctor_apply_0".equals(tag)) {
            return new ActivityDoctorApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORAPPLYSELECTPERMIT: {
          if ("layout/activity_doctor_apply_select_permit_0".equals(tag)) {
            return new ActivityDoctorApplySelectPermitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_apply_select_permit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORAPPLYVERIFY: {
          if ("layout/activity_doctor_apply_verify_0".equals(tag)) {
            return new ActivityDoctorApplyVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_apply_verify is invalid. Received: " + tag);
        }
        // The three doctor detail layouts have separate tags. A view inflated from
        // activity_doctor_detail_intro is rejected by this case even though the names share a
        // prefix, because the whole string must match.
        case  LAYOUT_ACTIVITYDOCTORDETAIL: {
          if ("layout/activity_doctor_detail_0".equals(tag)) {
            return new ActivityDoctorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORDETAILINTRO: {
          if ("layout/activity_doctor_detail_intro_0".equals(tag)) {
            return new ActivityDoctorDetailIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_detail_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORDETAILONE: {
          if ("layout/activity_doctor_detail_one_0".equals(tag)) {
            return new ActivityDoctorDetailOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_detail_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORLIST: {
          if ("layout/activity_doctor_list_0".equals(tag)) {
            return new ActivityDoctorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATELIST: {
          if ("layout/activity_evaluate_list_0".equals(tag)) {
            return new ActivityEvaluateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSPITALDETAIL: {
          if ("layout/activity_hospital_detail_0".equals(tag)) {
            return new ActivityHospitalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hospital_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICALADVICEQUESTIONSDETAIL: {
          if ("layout/activity_medical_advice_questions_detail_0".equals(tag)) {
            return new ActivityMedicalAdviceQuestionsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medical_advice_questions_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDICINESEARCH: {
          if ("layout/activity_medicine_search_0".equals(tag)) {
            return new ActivityMedicineSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medicine_search is invalid. Received: " + tag);
        }
        // Dialog, popup and partial layouts from here on pass the same single-tag check as the
        // activity layouts above, so a binding is only ever built for a view carrying exactly its
        // own layout's tag.
        case  LAYOUT_DIALOGADDHOSPITALINPUT: {
          if ("layout/dialog_add_hospital_input_0".equals(tag)) {
            return new DialogAddHospitalInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_hospital_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCTORASKPOSTCOMMENTINPUT: {
          if ("layout/doctor_ask_post_comment_input_0".equals(tag)) {
            return new DoctorAskPostCommentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doctor_ask_post_comment_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCTORCLIENTHOME: {
          if ("layout/fragment_doctor_client_home_0".equals(tag)) {
            return new FragmentDoctorClientHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doctor_client_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICALADVICE: {
          if ("layout/fragment_medical_advice_0".equals(tag)) {
            return new FragmentMedicalAdviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medical_advice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICALADVICEQUESTIONSLIST: {
          if ("layout/fragment_medical_advice_questions_list_0".equals(tag)) {
            return new FragmentMedicalAdviceQuestionsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medical_advice_questions_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICINESEARCHALL: {
          if ("layout/fragment_medicine_search_all_0".equals(tag)) {
            return new FragmentMedicineSearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medicine_search_all is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOCTOREVALUATE: {
          if ("layout/layout_doctor_evaluate_0".equals(tag)) {
            return new LayoutDoctorEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_doctor_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOCTORHOSPITAL: {
          if ("layout/layout_doctor_hospital_0".equals(tag)) {
            return new LayoutDoctorHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_doctor_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOCTORINTRO: {
          if ("layout/layout_doctor_intro_0".equals(tag)) {
            return new LayoutDoctorIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_doctor_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOCTORQUESTIONEMPTY: {
          if ("layout/layout_doctor_question_empty_0".equals(tag)) {
            return new LayoutDoctorQuestionEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_doctor_question_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEVALUATELISTHEAD: {
          if ("layout/layout_evaluate_list_head_0".equals(tag)) {
            return new LayoutEvaluateListHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_evaluate_list_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHALLMODEL: {
          if ("layout/layout_search_all_model_0".equals(tag)) {
            return new LayoutSearchAllModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_all_model is invalid. Received: " + tag);
        }
        // This is the last case, and 26 is the largest local number in the table, so no value
        // obtained from the lookup can fall out of the switch without a case.
        case  LAYOUT_POPASKEXPERTPAY: {
          if ("layout/pop_ask_expert_pay_0".equals(tag)) {
            return new PopAskExpertPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_ask_expert_pay is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null here tells the
    // caller that some other mapper has to handle the layout.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. No binding is built here for any layout of
   * this module: after validating its input it either returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to inspect, so it returns null before any lookup
    // takes place.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, where 0 means the layout is not declared in this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and only for layouts known here. A missing tag throws
      // just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    // Once the tag check passes, the result is null whether or not the layout is known.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as layout/activity_doctor_list_0 maps to
   * R.layout.activity_doctor_list. It returns 0 for a null or unknown tag, the same no-match value
   * that SparseIntArray gives in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value is kept as an Integer so a missing key can be detected, because unboxing a null
    // result directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. The table holds only id 0, so SparseArray.get returns
   * null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists mappers from other modules and libraries so that layouts and variables they declare can
   * be resolved alongside the ones here. Each call creates fresh mapper instances rather than
   * reusing shared ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The base adapters mapper comes from the data binding library itself. The remaining six come
    // from other modules and libraries on the classpath.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.telrenex.amap.DataBinderMapperImpl());
    result.add(new com.telrenex.thirdparty.DataBinderMapperImpl());
    result.add(new com.norsavel.base.DataBinderMapperImpl());
    result.add(new com.norsavel.base.common.DataBinderMapperImpl());
    result.add(new com.norsavel.base.medial.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initializes a class on first use, so this table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the data binding library's _all entry, which stands for a change to every
      // property. No other variable ids are registered in this module.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, built on first use by getLayoutId. Its keys must match the
   * tag strings compared in getDataBinder, because a tag accepted there but missing here would
   * make getLayoutId return 0.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 26 matches one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Values are qualified with this module's R class, the same class whose ids key
      // INTERNAL_LAYOUT_ID_LOOKUP, so both tables refer to identical layout ids.
      sKeys.put("layout/activity_ask_doctor_quickly_0", com.norsavel.components.medicine.R.layout.activity_ask_doctor_quickly);
      sKeys.put("layout/activity_ask_expert_0", com.norsavel.components.medicine.R.layout.activity_ask_expert);
      sKeys.put("layout/activity_doctor_apply_0", com.norsavel.components.medicine.R.layout.activity_doctor_apply);
      sKeys.put("layout/activity_doctor_apply_select_permit_0", com.norsavel.components.medicine.R.layout.activity_doctor_apply_select_permit);
      sKeys.put("layout/activity_doctor_apply_verify_0", com.norsavel.components.medicine.R.layout.activity_doctor_apply_verify);
      sKeys.put("layout/activity_doctor_detail_0", com.norsavel.components.medicine.R.layout.activity_doctor_detail);
      sKeys.put("layout/activity_doctor_detail_intro_0", com.norsavel.components.medicine.R.layout.activity_doctor_detail_intro);
      sKeys.put("layout/activity_doctor_detail_one_0", com.norsavel.components.medicine.R.layout.activity_doctor_detail_one);
      sKeys.put("layout/activity_doctor_list_0", com.norsavel.components.medicine.R.layout.activity_doctor_list);
      sKeys.put("layout/activity_evaluate_list_0", com.norsavel.components.medicine.R.layout.activity_evaluate_list);
      sKeys.put("layout/activity_hospital_detail_0", com.norsavel.components.medicine.R.layout.activity_hospital_detail);
      sKeys.put("layout/activity_medical_advice_questions_detail_0", com.norsavel.components.medicine.R.layout.activity_medical_advice_questions_detail);
      sKeys.put("layout/activity_medicine_search_0", com.norsavel.components.medicine.R.layout.activity_medicine_search);
      sKeys.put("layout/dialog_add_hospital_input_0", com.norsavel.components.medicine.R.layout.dialog_add_hospital_input);
      sKeys.put("layout/doctor_ask_post_comment_input_0", com.norsavel.components.medicine.R.layout.doctor_ask_post_comment_input);
      sKeys.put("layout/fragment_doctor_client_home_0", com.norsavel.components.medicine.R.layout.fragment_doctor_client_home);
      sKeys.put("layout/fragment_medical_advice_0", com.norsavel.components.medicine.R.layout.fragment_medical_advice);
      sKeys.put("layout/fragment_medical_advice_questions_list_0", com.norsavel.components.medicine.R.layout.fragment_medical_advice_questions_list);
      sKeys.put("layout/fragment_medicine_search_all_0", com.norsavel.components.medicine.R.layout.fragment_medicine_search_all);
      sKeys.put("layout/layout_doctor_evaluate_0", com.norsavel.components.medicine.R.layout.layout_doctor_evaluate);
      sKeys.put("layout/layout_doctor_hospital_0", com.norsavel.components.medicine.R.layout.layout_doctor_hospital);
      sKeys.put("layout/layout_doctor_intro_0", com.norsavel.components.medicine.R.layout.layout_doctor_intro);
      sKeys.put("layout/layout_doctor_question_empty_0", com.norsavel.components.medicine.R.layout.layout_doctor_question_empty);
      sKeys.put("layout/layout_evaluate_list_head_0", com.norsavel.components.medicine.R.layout.layout_evaluate_list_head);
      sKeys.put("layout/layout_search_all_model_0", com.norsavel.components.medicine.R.layout.layout_search_all_model);
      // After this last entry, each of the 26 tags accepted by getDataBinder has a reverse mapping
      // back to its layout id.
      sKeys.put("layout/pop_ask_expert_pay_0", com.norsavel.components.medicine.R.layout.pop_ask_expert_pay);
    }
  }
}
