package com.norsavel.components.store;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.databinding.ActivityAccompanyOrderDetailBindingImpl;
import com.norsavel.components.store.databinding.ActivityApplySuccessBindingImpl;
import com.norsavel.components.store.databinding.ActivityGoodsApplyOrderBindingImpl;
import com.norsavel.components.store.databinding.ActivityGoodsCommentListBindingImpl;
import com.norsavel.components.store.databinding.ActivityGoodsDetailBindingImpl;
import com.norsavel.components.store.databinding.ActivityGoodsOrderCheckLogisticsDetailBindingImpl;
import com.norsavel.components.store.databinding.ActivityGoodsOrderDetailBindingImpl;
import com.norsavel.components.store.databinding.ActivityGoodsOrderSearchBindingImpl;
import com.norsavel.components.store.databinding.ActivityGoodsPostCommentBindingImpl;
import com.norsavel.components.store.databinding.ActivityGoodsSearchBindingImpl;
import com.norsavel.components.store.databinding.ActivityHospitalListBindingImpl;
import com.norsavel.components.store.databinding.ActivityHospitalSearchBindingImpl;
import com.norsavel.components.store.databinding.ActivityMineIndentBindingImpl;
import com.norsavel.components.store.databinding.ActivityPayShortcutBindingImpl;
import com.norsavel.components.store.databinding.ActivityPolicyServiceBindingImpl;
import com.norsavel.components.store.databinding.ActivityPostDynamicSelectGoodsBindingImpl;
import com.norsavel.components.store.databinding.ActivityPostDynamicSelectedGoodsBindingImpl;
import com.norsavel.components.store.databinding.ActivityPricingCreatePetitionerBindingImpl;
import com.norsavel.components.store.databinding.ActivityPricingDetailBindingImpl;
import com.norsavel.components.store.databinding.ActivityPricingPayInfoBindingImpl;
import com.norsavel.components.store.databinding.ActivityPricingPaySuccessBindingImpl;
import com.norsavel.components.store.databinding.ActivityPricingPetitionerListBindingImpl;
import com.norsavel.components.store.databinding.ActivityPricingServiceBindingImpl;
import com.norsavel.components.store.databinding.ActivityRentingBookPayBindingImpl;
import com.norsavel.components.store.databinding.ActivityRentingCommentListBindingImpl;
import com.norsavel.components.store.databinding.ActivityRentingDetailBindingImpl;
import com.norsavel.components.store.databinding.ActivityRentingListBindingImpl;
import com.norsavel.components.store.databinding.ActivityRentingOrderDetailBindingImpl;
import com.norsavel.components.store.databinding.ActivityRentingPostCommentBindingImpl;
import com.norsavel.components.store.databinding.ActivityShortcutOrderDetailBindingImpl;
import com.norsavel.components.store.databinding.ActivityShortcutPaySuccessBindingImpl;
import com.norsavel.components.store.databinding.ActivityStoreGoodsHomeBindingImpl;
import com.norsavel.components.store.databinding.ActivityStoreMyOrderBindingImpl;
import com.norsavel.components.store.databinding.DialogGoodsSkuSelectBindingImpl;
import com.norsavel.components.store.databinding.DialogHotlineBindingImpl;
import com.norsavel.components.store.databinding.DialogQrWechatBindingImpl;
import com.norsavel.components.store.databinding.FragmentStoreHomeBindingImpl;
import com.norsavel.components.store.databinding.ItemGoodsMyOrderChildListBindingImpl;
import com.norsavel.components.store.databinding.ItemHospitalBindingImpl;
import com.norsavel.components.store.databinding.LayoutCartEmptyBindingImpl;
import com.norsavel.components.store.databinding.LayoutGoodsCartBottomBindingImpl;
import com.norsavel.components.store.databinding.LayoutPolicyServiceMenuHospitalBindingImpl;
import com.norsavel.components.store.databinding.LayoutPricingServiceMenuAgeBindingImpl;
import com.norsavel.components.store.databinding.LayoutPricingServiceMenuHospitalBindingImpl;
import com.norsavel.components.store.databinding.LayoutPricingServiceMenuInsuranceBindingImpl;
import com.norsavel.components.store.databinding.LayoutPricingServiceMenuStagesBindingImpl;
import com.norsavel.components.store.databinding.LayoutRantingAddressTipsBindingImpl;
import com.norsavel.components.store.databinding.LayoutRentingDetailBottomBindingImpl;
import com.norsavel.components.store.databinding.PopRentingListSortBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their binding classes, and tags back to layouts. Each
 * layout appears in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup. If
 * any one is missing, that layout either cannot be bound or cannot be resolved from its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. 0
   * therefore means the layout is not owned by this mapper. The ids must also stay distinct, since
   * each one selects exactly one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYACCOMPANYORDERDETAIL = 1;

  private static final int LAYOUT_ACTIVITYAPPLYSUCCESS = 2;

  private static final int LAYOUT_ACTIVITYGOODSAPPLYORDER = 3;

  private static final int LAYOUT_ACTIVITYGOODSCOMMENTLIST = 4;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 5;

  private static final int LAYOUT_ACTIVITYGOODSORDERCHECKLOGISTICSDETAIL = 6;

  private static final int LAYOUT_ACTIVITYGOODSORDERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYGOODSORDERSEARCH = 8;

  private static final int LAYOUT_ACTIVITYGOODSPOSTCOMMENT = 9;

  private static final int LAYOUT_ACTIVITYGOODSSEARCH = 10;

  private static final int LAYOUT_ACTIVITYHOSPITALLIST = 11;

  private static final int LAYOUT_ACTIVITYHOSPITALSEARCH = 12;

  private static final int LAYOUT_ACTIVITYMINEINDENT = 13;

  private static final int LAYOUT_ACTIVITYPAYSHORTCUT = 14;

  private static final int LAYOUT_ACTIVITYPOLICYSERVICE = 15;

  private static final int LAYOUT_ACTIVITYPOSTDYNAMICSELECTGOODS = 16;

  private static final int LAYOUT_ACTIVITYPOSTDYNAMICSELECTEDGOODS = 17;

  private static final int LAYOUT_ACTIVITYPRICINGCREATEPETITIONER = 18;

  private static final int LAYOUT_ACTIVITYPRICINGDETAIL = 19;

  private static final int LAYOUT_ACTIVITYPRICINGPAYINFO = 20;

  private static final int LAYOUT_ACTIVITYPRICINGPAYSUCCESS = 21;

  private static final int LAYOUT_ACTIVITYPRICINGPETITIONERLIST = 22;

  private static final int LAYOUT_ACTIVITYPRICINGSERVICE = 23;

  private static final int LAYOUT_ACTIVITYRENTINGBOOKPAY = 24;

  private static final int LAYOUT_ACTIVITYRENTINGCOMMENTLIST = 25;

  private static final int LAYOUT_ACTIVITYRENTINGDETAIL = 26;

  private static final int LAYOUT_ACTIVITYRENTINGLIST = 27;

  private static final int LAYOUT_ACTIVITYRENTINGORDERDETAIL = 28;

  private static final int LAYOUT_ACTIVITYRENTINGPOSTCOMMENT = 29;

  private static final int LAYOUT_ACTIVITYSHORTCUTORDERDETAIL = 30;

  private static final int LAYOUT_ACTIVITYSHORTCUTPAYSUCCESS = 31;

  private static final int LAYOUT_ACTIVITYSTOREGOODSHOME = 32;

  private static final int LAYOUT_ACTIVITYSTOREMYORDER = 33;

  private static final int LAYOUT_DIALOGGOODSSKUSELECT = 34;

  private static final int LAYOUT_DIALOGHOTLINE = 35;

  private static final int LAYOUT_DIALOGQRWECHAT = 36;

  private static final int LAYOUT_FRAGMENTSTOREHOME = 37;

  private static final int LAYOUT_ITEMGOODSMYORDERCHILDLIST = 38;

  private static final int LAYOUT_ITEMHOSPITAL = 39;

  private static final int LAYOUT_LAYOUTCARTEMPTY = 40;

  private static final int LAYOUT_LAYOUTGOODSCARTBOTTOM = 41;

  private static final int LAYOUT_LAYOUTPOLICYSERVICEMENUHOSPITAL = 42;

  private static final int LAYOUT_LAYOUTPRICINGSERVICEMENUAGE = 43;

  private static final int LAYOUT_LAYOUTPRICINGSERVICEMENUHOSPITAL = 44;

  private static final int LAYOUT_LAYOUTPRICINGSERVICEMENUINSURANCE = 45;

  private static final int LAYOUT_LAYOUTPRICINGSERVICEMENUSTAGES = 46;

  private static final int LAYOUT_LAYOUTRANTINGADDRESSTIPS = 47;

  private static final int LAYOUT_LAYOUTRENTINGDETAILBOTTOM = 48;

  /**
   * The highest local id equals the number of layouts, 49, which is also the initial capacity of
   * both lookup tables. A new layout would take 50. The tables still grow if their capacity is
   * left unchanged; it only sizes the first allocation.
   */
  private static final int LAYOUT_POPRENTINGLISTSORT = 49;

  /**
   * Keys are R.layout values, which in a library module are not compile-time constants and so
   * cannot be case labels. This table turns them into the final LAYOUT_ constants that the switch
   * in getDataBinder can use. For example, whatever integer R.layout.activity_apply_success holds
   * at run time maps to 2.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put pairs one resource with one local id. A repeated resource key would overwrite the
    // earlier entry without error, leaving that earlier case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_accompany_order_detail, LAYOUT_ACTIVITYACCOMPANYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_apply_success, LAYOUT_ACTIVITYAPPLYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_goods_apply_order, LAYOUT_ACTIVITYGOODSAPPLYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_goods_comment_list, LAYOUT_ACTIVITYGOODSCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_goods_order_check_logistics_detail, LAYOUT_ACTIVITYGOODSORDERCHECKLOGISTICSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_goods_order_detail, LAYOUT_ACTIVITYGOODSORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_goods_order_search, LAYOUT_ACTIVITYGOODSORDERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_goods_post_comment, LAYOUT_ACTIVITYGOODSPOSTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_goods_search, LAYOUT_ACTIVITYGOODSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_hospital_list, LAYOUT_ACTIVITYHOSPITALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_hospital_search, LAYOUT_ACTIVITYHOSPITALSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_mine_indent, LAYOUT_ACTIVITYMINEINDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_pay_shortcut, LAYOUT_ACTIVITYPAYSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_policy_service, LAYOUT_ACTIVITYPOLICYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_post_dynamic_select_goods, LAYOUT_ACTIVITYPOSTDYNAMICSELECTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_post_dynamic_selected_goods, LAYOUT_ACTIVITYPOSTDYNAMICSELECTEDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_pricing_create_petitioner, LAYOUT_ACTIVITYPRICINGCREATEPETITIONER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_pricing_detail, LAYOUT_ACTIVITYPRICINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_pricing_pay_info, LAYOUT_ACTIVITYPRICINGPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_pricing_pay_success, LAYOUT_ACTIVITYPRICINGPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_pricing_petitioner_list, LAYOUT_ACTIVITYPRICINGPETITIONERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_pricing_service, LAYOUT_ACTIVITYPRICINGSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_renting_book_pay, LAYOUT_ACTIVITYRENTINGBOOKPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_renting_comment_list, LAYOUT_ACTIVITYRENTINGCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_renting_detail, LAYOUT_ACTIVITYRENTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_renting_list, LAYOUT_ACTIVITYRENTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_renting_order_detail, LAYOUT_ACTIVITYRENTINGORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_renting_post_comment, LAYOUT_ACTIVITYRENTINGPOSTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_shortcut_order_detail, LAYOUT_ACTIVITYSHORTCUTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_shortcut_pay_success, LAYOUT_ACTIVITYSHORTCUTPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_store_goods_home, LAYOUT_ACTIVITYSTOREGOODSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.activity_store_my_order, LAYOUT_ACTIVITYSTOREMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.dialog_goods_sku_select, LAYOUT_DIALOGGOODSSKUSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.dialog_hotline, LAYOUT_DIALOGHOTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.dialog_qr_wechat, LAYOUT_DIALOGQRWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.fragment_store_home, LAYOUT_FRAGMENTSTOREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.item_goods_my_order_child_list, LAYOUT_ITEMGOODSMYORDERCHILDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.item_hospital, LAYOUT_ITEMHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.layout_cart_empty, LAYOUT_LAYOUTCARTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.layout_goods_cart_bottom, LAYOUT_LAYOUTGOODSCARTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.layout_policy_service_menu_hospital, LAYOUT_LAYOUTPOLICYSERVICEMENUHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.layout_pricing_service_menu_age, LAYOUT_LAYOUTPRICINGSERVICEMENUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.layout_pricing_service_menu_hospital, LAYOUT_LAYOUTPRICINGSERVICEMENUHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.layout_pricing_service_menu_insurance, LAYOUT_LAYOUTPRICINGSERVICEMENUINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.layout_pricing_service_menu_stages, LAYOUT_LAYOUTPRICINGSERVICEMENUSTAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.layout_ranting_address_tips, LAYOUT_LAYOUTRANTINGADDRESSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.layout_renting_detail_bottom, LAYOUT_LAYOUTRENTINGDETAILBOTTOM);
    // There are 49 puts, one per LAYOUT_ constant. A constant without a put can never be selected,
    // because nothing maps a resource id to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsavel.components.store.R.layout.pop_renting_list_sort, LAYOUT_POPRENTINGLISTSORT);
  }

  /**
   * Builds the binding for a layout with a single root view. Returns null when layoutId does not
   * belong to this module. Throws when the layout is known but the root view's tag is missing or
   * does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId not in the table yields 0, which fails the check below and falls through to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked once, before the switch. A known layout whose root has no tag therefore
      // always fails with RuntimeException, never with the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // Binding cannot tell which layout variant was inflated without the root tag, so a missing
        // tag is an error rather than a reason to return null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch works on the local constants rather than on R.layout values, for the reason
      // given at INTERNAL_LAYOUT_ID_LOOKUP.
      switch(localizedLayoutId) {
        // Every case follows the same rule: the root tag must equal "layout/<name>_0" exactly, as
        // a string. Any other tag, including one with a different numeric suffix, throws rather
        // than returning null, because the layout id has already shown that this mapper owns the
        // layout.
        case  LAYOUT_ACTIVITYACCOMPANYORDERDETAIL: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // instead of throwing ClassCastException.
          if("layout/activity_accompany_order_detail_0".equals(tag)) {
            return new ActivityAccompanyOrderDetailBindingImpl(component, view);
          }
          // The message includes the received tag, so it shows which inflated view disagreed with
          // the requested layout id.
          throw new IllegalArgumentException("The tag for activity_accompany_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYSUCCESS: {
          if("layout/activity_apply_success_0".equals(tag)) {
            return new ActivityApplySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSAPPLYORDER: {
          if("layout/activity_goods_apply_order_0".equals(tag)) {
            return new ActivityGoodsApplyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_apply_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSCOMMENTLIST: {
          if("layout/activity_goods_comment_list_0".equals(tag)) {
            return new ActivityGoodsCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSORDERCHECKLOGISTICSDETAIL: {
          if("layout/activity_goods_order_check_logistics_detail_0".equals(tag)) {
            return new ActivityGoodsOrderCheckLogisticsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_order_check_logistics_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSORDERDETAIL: {
          if("layout/activity_goods_order_detail_0".equals(tag)) {
            return new ActivityGoodsOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSORDERSEARCH: {
          if("layout/activity_goods_order_search_0".equals(tag)) {
            return new ActivityGoodsOrderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_order_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSPOSTCOMMENT: {
          if("layout/activity_goods_post_comment_0".equals(tag)) {
            return new ActivityGoodsPostCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_post_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSSEARCH: {
          if("layout/activity_goods_search_0".equals(tag)) {
            return new ActivityGoodsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSPITALLIST: {
          if("layout/activity_hospital_list_0".equals(tag)) {
            return new ActivityHospitalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hospital_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSPITALSEARCH: {
          if("layout/activity_hospital_search_0".equals(tag)) {
            return new ActivityHospitalSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hospital_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEINDENT: {
          if("layout/activity_mine_indent_0".equals(tag)) {
            return new ActivityMineIndentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_indent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSHORTCUT: {
          if("layout/activity_pay_shortcut_0".equals(tag)) {
            return new ActivityPayShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICYSERVICE: {
          if("layout/activity_policy_service_0".equals(tag)) {
            return new ActivityPolicyServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTDYNAMICSELECTGOODS: {
          if("layout/activity_post_dynamic_select_goods_0".equals(tag)) {
            return new ActivityPostDynamicSelectGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_dynamic_select_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTDYNAMICSELECTEDGOODS: {
          if("layout/activity_post_dynamic_selected_goods_0".equals(tag)) {
            return new ActivityPostDynamicSelectedGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_dynamic_selected_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRICINGCREATEPETITIONER: {
          if("layout/activity_pricing_create_petitioner_0".equals(tag)) {
            return new ActivityPricingCreatePetitionerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pricing_create_petitioner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRICINGDETAIL: {
          if("layout/activity_pricing_detail_0".equals(tag)) {
            return new ActivityPricingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pricing_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRICINGPAYINFO: {
          if("layout/activity_pricing_pay_info_0".equals(tag)) {
            return new ActivityPricingPayInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pricing_pay_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRICINGPAYSUCCESS: {
          if("layout/activity_pricing_pay_success_0".equals(tag)) {
            return new ActivityPricingPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pricing_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRICINGPETITIONERLIST: {
          if("layout/activity_pricing_petitioner_list_0".equals(tag)) {
            return new ActivityPricingPetitionerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pricing_petitioner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRICINGSERVICE: {
          if("layout/activity_pricing_service_0".equals(tag)) {
            return new ActivityPricingServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pricing_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTINGBOOKPAY: {
          if("layout/activity_renting_book_pay_0".equals(tag)) {
            return new ActivityRentingBookPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renting_book_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTINGCOMMENTLIST: {
          if("layout/activity_renting_comment_list_0".equals(tag)) {
            return new ActivityRentingCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renting_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTINGDETAIL: {
          if("layout/activity_renting_detail_0".equals(tag)) {
            return new ActivityRentingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renting_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTINGLIST: {
          if("layout/activity_renting_list_0".equals(tag)) {
            return new ActivityRentingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTINGORDERDETAIL: {
          if("layout/activity_renting_order_detail_0".equals(tag)) {
            return new ActivityRentingOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renting_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTINGPOSTCOMMENT: {
          if("layout/activity_renting_post_comment_0".equals(tag)) {
            return new ActivityRentingPostCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renting_post_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHORTCUTORDERDETAIL: {
          if("layout/activity_shortcut_order_detail_0".equals(tag)) {
            return new ActivityShortcutOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shortcut_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHORTCUTPAYSUCCESS: {
          if("layout/activity_shortcut_pay_success_0".equals(tag)) {
            return new ActivityShortcutPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shortcut_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREGOODSHOME: {
          if("layout/activity_store_goods_home_0".equals(tag)) {
            return new ActivityStoreGoodsHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_goods_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREMYORDER: {
          if("layout/activity_store_my_order_0".equals(tag)) {
            return new ActivityStoreMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_my_order is invalid. Received: " + tag);
        }
        // Dialog, fragment, item and popup layouts go through the same path as activities; only
        // the root tag and the layout id decide the outcome.
        case  LAYOUT_DIALOGGOODSSKUSELECT: {
          if("layout/dialog_goods_sku_select_0".equals(tag)) {
            return new DialogGoodsSkuSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_goods_sku_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOTLINE: {
          if("layout/dialog_hotline_0".equals(tag)) {
            return new DialogHotlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hotline is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQRWECHAT: {
          if("layout/dialog_qr_wechat_0".equals(tag)) {
            return new DialogQrWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qr_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREHOME: {
          if("layout/fragment_store_home_0".equals(tag)) {
            return new FragmentStoreHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSMYORDERCHILDLIST: {
          if("layout/item_goods_my_order_child_list_0".equals(tag)) {
            return new ItemGoodsMyOrderChildListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_my_order_child_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOSPITAL: {
          if("layout/item_hospital_0".equals(tag)) {
            return new ItemHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARTEMPTY: {
          if("layout/layout_cart_empty_0".equals(tag)) {
            return new LayoutCartEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGOODSCARTBOTTOM: {
          if("layout/layout_goods_cart_bottom_0".equals(tag)) {
            return new LayoutGoodsCartBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_goods_cart_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOLICYSERVICEMENUHOSPITAL: {
          if("layout/layout_policy_service_menu_hospital_0".equals(tag)) {
            return new LayoutPolicyServiceMenuHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_policy_service_menu_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRICINGSERVICEMENUAGE: {
          if("layout/layout_pricing_service_menu_age_0".equals(tag)) {
            return new LayoutPricingServiceMenuAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pricing_service_menu_age is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRICINGSERVICEMENUHOSPITAL: {
          if("layout/layout_pricing_service_menu_hospital_0".equals(tag)) {
            return new LayoutPricingServiceMenuHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pricing_service_menu_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRICINGSERVICEMENUINSURANCE: {
          if("layout/layout_pricing_service_menu_insurance_0".equals(tag)) {
            return new LayoutPricingServiceMenuInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pricing_service_menu_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRICINGSERVICEMENUSTAGES: {
          if("layout/layout_pricing_service_menu_stages_0".equals(tag)) {
            return new LayoutPricingServiceMenuStagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pricing_service_menu_stages is invalid. Received: " + tag);
        }
        // This layout's resource name, tag, constant and binding class all share the same
        // spelling, and they must stay identical for the lookups to meet.
        case  LAYOUT_LAYOUTRANTINGADDRESSTIPS: {
          if("layout/layout_ranting_address_tips_0".equals(tag)) {
            return new LayoutRantingAddressTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ranting_address_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRENTINGDETAILBOTTOM: {
          if("layout/layout_renting_detail_bottom_0".equals(tag)) {
            return new LayoutRentingDetailBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_renting_detail_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_POPRENTINGLISTSORT: {
          if("layout/pop_renting_list_sort_0".equals(tag)) {
            return new PopRentingListSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_renting_list_sort is invalid. Received: " + tag);
        }
      }
    }
    // A local id with no case would drop out of the switch and return null here. Every id from 1
    // to 49 has a case, so in practice null means only that layoutId is not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null before any lookup. For a layout known
   * here, only views[0] is examined, and only for whether it has a tag. Whatever the tag, the
   * method returns null, so no binding is built from a views array for any of these layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is dereferenced without a check, so a null first element throws
      // NullPointerException here.
      final Object tag = views[0].getTag();
      // The same missing-tag rule as the single-view method applies, but only to a layout this
      // mapper owns; an unknown layoutId skips the check entirely.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id. It returns 0 both for a null tag and
   * for an unknown one, so callers cannot tell the two apart. 0 works as "not found" because
   * Android never assigns 0 as a resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that class and fills its
    // map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly when the key is absent
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id back to its name. Only id 0 is registered; any other id
   * returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is passed straight through.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on. A new list is built on every call, with
   * capacity 8 to match the entries added. A module left out here is not reachable through this
   * list, so its layouts cannot be bound through it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Entries are returned in the order they are added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.telrenex.amap.DataBinderMapperImpl());
    result.add(new com.telrenex.thirdparty.DataBinderMapperImpl());
    result.add(new com.norsavel.base.DataBinderMapperImpl());
    result.add(new com.norsavel.base.common.DataBinderMapperImpl());
    result.add(new com.norsavel.base.medial.DataBinderMapperImpl());
    // medicine's mapper is out of the build for now; the app's mapper adds it by name once it is in.
    return result;
  }

  /**
   * Kept in a nested class so the table is built only when convertBrIdToString first runs, not
   * when the outer class loads. Java initializes it once, on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // "_all" under id 0 is the only variable name this module registers.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Its keys must be exactly the tag strings compared in getDataBinder. A tag spelled differently
   * in either place breaks the round trip from tag to layout id to binding. The map is built only
   * on the first getLayoutId call, because a nested class is initialized on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Worked example: the tag "layout/activity_apply_success_0" resolves to
      // R.layout.activity_apply_success. INTERNAL_LAYOUT_ID_LOOKUP maps that id to 2, which
      // selects the ActivityApplySuccessBindingImpl case.
      sKeys.put("layout/activity_accompany_order_detail_0", com.norsavel.components.store.R.layout.activity_accompany_order_detail);
      sKeys.put("layout/activity_apply_success_0", com.norsavel.components.store.R.layout.activity_apply_success);
      sKeys.put("layout/activity_goods_apply_order_0", com.norsavel.components.store.R.layout.activity_goods_apply_order);
      sKeys.put("layout/activity_goods_comment_list_0", com.norsavel.components.store.R.layout.activity_goods_comment_list);
      sKeys.put("layout/activity_goods_detail_0", com.norsavel.components.store.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_order_check_logistics_detail_0", com.norsavel.components.store.R.layout.activity_goods_order_check_logistics_detail);
      sKeys.put("layout/activity_goods_order_detail_0", com.norsavel.components.store.R.layout.activity_goods_order_detail);
      sKeys.put("layout/activity_goods_order_search_0", com.norsavel.components.store.R.layout.activity_goods_order_search);
      sKeys.put("layout/activity_goods_post_comment_0", com.norsavel.components.store.R.layout.activity_goods_post_comment);
      sKeys.put("layout/activity_goods_search_0", com.norsavel.components.store.R.layout.activity_goods_search);
      sKeys.put("layout/activity_hospital_list_0", com.norsavel.components.store.R.layout.activity_hospital_list);
      sKeys.put("layout/activity_hospital_search_0", com.norsavel.components.store.R.layout.activity_hospital_search);
      sKeys.put("layout/activity_mine_indent_0", com.norsavel.components.store.R.layout.activity_mine_indent);
      sKeys.put("layout/activity_pay_shortcut_0", com.norsavel.components.store.R.layout.activity_pay_shortcut);
      sKeys.put("layout/activity_policy_service_0", com.norsavel.components.store.R.layout.activity_policy_service);
      sKeys.put("layout/activity_post_dynamic_select_goods_0", com.norsavel.components.store.R.layout.activity_post_dynamic_select_goods);
      sKeys.put("layout/activity_post_dynamic_selected_goods_0", com.norsavel.components.store.R.layout.activity_post_dynamic_selected_goods);
      sKeys.put("layout/activity_pricing_create_petitioner_0", com.norsavel.components.store.R.layout.activity_pricing_create_petitioner);
      sKeys.put("layout/activity_pricing_detail_0", com.norsavel.components.store.R.layout.activity_pricing_detail);
      sKeys.put("layout/activity_pricing_pay_info_0", com.norsavel.components.store.R.layout.activity_pricing_pay_info);
      sKeys.put("layout/activity_pricing_pay_success_0", com.norsavel.components.store.R.layout.activity_pricing_pay_success);
      sKeys.put("layout/activity_pricing_petitioner_list_0", com.norsavel.components.store.R.layout.activity_pricing_petitioner_list);
      sKeys.put("layout/activity_pricing_service_0", com.norsavel.components.store.R.layout.activity_pricing_service);
      sKeys.put("layout/activity_renting_book_pay_0", com.norsavel.components.store.R.layout.activity_renting_book_pay);
      sKeys.put("layout/activity_renting_comment_list_0", com.norsavel.components.store.R.layout.activity_renting_comment_list);
      sKeys.put("layout/activity_renting_detail_0", com.norsavel.components.store.R.layout.activity_renting_detail);
      sKeys.put("layout/activity_renting_list_0", com.norsavel.components.store.R.layout.activity_renting_list);
      sKeys.put("layout/activity_renting_order_detail_0", com.norsavel.components.store.R.layout.activity_renting_order_detail);
      sKeys.put("layout/activity_renting_post_comment_0", com.norsavel.components.store.R.layout.activity_renting_post_comment);
      sKeys.put("layout/activity_shortcut_order_detail_0", com.norsavel.components.store.R.layout.activity_shortcut_order_detail);
      sKeys.put("layout/activity_shortcut_pay_success_0", com.norsavel.components.store.R.layout.activity_shortcut_pay_success);
      sKeys.put("layout/activity_store_goods_home_0", com.norsavel.components.store.R.layout.activity_store_goods_home);
      sKeys.put("layout/activity_store_my_order_0", com.norsavel.components.store.R.layout.activity_store_my_order);
      sKeys.put("layout/dialog_goods_sku_select_0", com.norsavel.components.store.R.layout.dialog_goods_sku_select);
      sKeys.put("layout/dialog_hotline_0", com.norsavel.components.store.R.layout.dialog_hotline);
      sKeys.put("layout/dialog_qr_wechat_0", com.norsavel.components.store.R.layout.dialog_qr_wechat);
      sKeys.put("layout/fragment_store_home_0", com.norsavel.components.store.R.layout.fragment_store_home);
      sKeys.put("layout/item_goods_my_order_child_list_0", com.norsavel.components.store.R.layout.item_goods_my_order_child_list);
      sKeys.put("layout/item_hospital_0", com.norsavel.components.store.R.layout.item_hospital);
      sKeys.put("layout/layout_cart_empty_0", com.norsavel.components.store.R.layout.layout_cart_empty);
      sKeys.put("layout/layout_goods_cart_bottom_0", com.norsavel.components.store.R.layout.layout_goods_cart_bottom);
      sKeys.put("layout/layout_policy_service_menu_hospital_0", com.norsavel.components.store.R.layout.layout_policy_service_menu_hospital);
      sKeys.put("layout/layout_pricing_service_menu_age_0", com.norsavel.components.store.R.layout.layout_pricing_service_menu_age);
      sKeys.put("layout/layout_pricing_service_menu_hospital_0", com.norsavel.components.store.R.layout.layout_pricing_service_menu_hospital);
      sKeys.put("layout/layout_pricing_service_menu_insurance_0", com.norsavel.components.store.R.layout.layout_pricing_service_menu_insurance);
      sKeys.put("layout/layout_pricing_service_menu_stages_0", com.norsavel.components.store.R.layout.layout_pricing_service_menu_stages);
      sKeys.put("layout/layout_ranting_address_tips_0", com.norsavel.components.store.R.layout.layout_ranting_address_tips);
      sKeys.put("layout/layout_renting_detail_bottom_0", com.norsavel.components.store.R.layout.layout_renting_detail_bottom);
      sKeys.put("layout/pop_renting_list_sort_0", com.norsavel.components.store.R.layout.pop_renting_list_sort);
    }
  }
}
