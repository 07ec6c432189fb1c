/*
 * Maps this module's layout resource ids and view tags to their binding classes for the Android
 * data binding library. getDataBinder turns a layout id into a local number from 1 to 49 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag and builds
 * the matching binding. getLayoutId works in the other direction, from a tag string to a layout
 * id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The constants,
 * both tables and the switch all describe the same 49 layouts, so they must be kept in step.
 */
package com.norsavel.modules.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsavel.modules.mine.databinding.ActivityAccompanySubscribeInfoBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityAddAddressBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityAddBankCardBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityAgentListBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityApplicantBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityClinicDetailsBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityClinicListBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityCompanyAgentBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityCompanyAgentQrBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityEditUserInfoBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityExtendUserDetailsBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityJoinCompanyBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityJoinUserBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityMineEditNickNameBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityMineEditSignBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityMineExtendBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityModAgentInfoBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityMyUsersBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityProfitBankBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityQrCodeBindingImpl;
import com.norsavel.modules.mine.databinding.ActivitySubscribeInfoBindingImpl;
import com.norsavel.modules.mine.databinding.ActivitySubscribeRecordBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityUpdateAddressBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityWithdrawalBindingImpl;
import com.norsavel.modules.mine.databinding.ActivityWithdrawalRecordBindingImpl;
import com.norsavel.modules.mine.databinding.DialogApplyForAgencyBindingImpl;
import com.norsavel.modules.mine.databinding.DialogBanksBindingImpl;
import com.norsavel.modules.mine.databinding.DialogExtendExplainBindingImpl;
import com.norsavel.modules.mine.databinding.DialogInputBindingImpl;
import com.norsavel.modules.mine.databinding.DialogMyBanksBindingImpl;
import com.norsavel.modules.mine.databinding.DialogReplaceCardBindingImpl;
import com.norsavel.modules.mine.databinding.DialogSubscribeWheelBindingImpl;
import com.norsavel.modules.mine.databinding.FragmentMineBindingImpl;
import com.norsavel.modules.mine.databinding.ItemAgentBindingImpl;
import com.norsavel.modules.mine.databinding.ItemBankBindingImpl;
import com.norsavel.modules.mine.databinding.ItemClinicBindingImpl;
import com.norsavel.modules.mine.databinding.ItemExtendUserBindingImpl;
import com.norsavel.modules.mine.databinding.ItemExtendUserDetailsBindingImpl;
import com.norsavel.modules.mine.databinding.ItemMineExtendBindingImpl;
import com.norsavel.modules.mine.databinding.ItemMyBankBindingImpl;
import com.norsavel.modules.mine.databinding.ItemPopBindingImpl;
import com.norsavel.modules.mine.databinding.ItemReplaceCardBindingImpl;
import com.norsavel.modules.mine.databinding.ItemShareBindingImpl;
import com.norsavel.modules.mine.databinding.ItemSubscribeRecordBindingImpl;
import com.norsavel.modules.mine.databinding.ItemWithdrawalRecordBindingImpl;
import com.norsavel.modules.mine.databinding.LayoutMineAddressBottomBindingImpl;
import com.norsavel.modules.mine.databinding.LayoutSubscribeRecordEmptyViewBindingImpl;
import com.norsavel.modules.mine.databinding.LayoutSubscribeRecordHeadBindingImpl;
import com.norsavel.modules.mine.databinding.PopMineExtendSortBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static, read-only tables that are filled in class initializers. Instances keep no
 * state of their own, so any number of them may be created, and every method reads the same shared
 * tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 49. 0 is left unused because
   * SparseIntArray.get returns 0 for an absent key, so a result of 0 means the layout is not one
   * of this module's.
   */
  private static final int LAYOUT_ACTIVITYACCOMPANYSUBSCRIBEINFO = 1;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADDBANKCARD = 3;

  private static final int LAYOUT_ACTIVITYAGENTLIST = 4;

  private static final int LAYOUT_ACTIVITYAPPLICANT = 5;

  private static final int LAYOUT_ACTIVITYCLINICDETAILS = 6;

  private static final int LAYOUT_ACTIVITYCLINICLIST = 7;

  private static final int LAYOUT_ACTIVITYCOMPANYAGENT = 8;

  private static final int LAYOUT_ACTIVITYCOMPANYAGENTQR = 9;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 10;

  private static final int LAYOUT_ACTIVITYEXTENDUSERDETAILS = 11;

  private static final int LAYOUT_ACTIVITYJOINCOMPANY = 12;

  private static final int LAYOUT_ACTIVITYJOINUSER = 13;

  private static final int LAYOUT_ACTIVITYMINEEDITNICKNAME = 14;

  private static final int LAYOUT_ACTIVITYMINEEDITSIGN = 15;

  private static final int LAYOUT_ACTIVITYMINEEXTEND = 16;

  private static final int LAYOUT_ACTIVITYMODAGENTINFO = 17;

  private static final int LAYOUT_ACTIVITYMYUSERS = 18;

  private static final int LAYOUT_ACTIVITYPROFITBANK = 19;

  private static final int LAYOUT_ACTIVITYQRCODE = 20;

  private static final int LAYOUT_ACTIVITYSUBSCRIBEINFO = 21;

  private static final int LAYOUT_ACTIVITYSUBSCRIBERECORD = 22;

  private static final int LAYOUT_ACTIVITYUPDATEADDRESS = 23;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 24;

  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORD = 25;

  /**
   * Dialog layouts take 26 to 32. Numbers follow the alphabetical order of the layout names,
   * continuing directly after the activity layouts.
   */
  private static final int LAYOUT_DIALOGAPPLYFORAGENCY = 26;

  private static final int LAYOUT_DIALOGBANKS = 27;

  private static final int LAYOUT_DIALOGEXTENDEXPLAIN = 28;

  private static final int LAYOUT_DIALOGINPUT = 29;

  private static final int LAYOUT_DIALOGMYBANKS = 30;

  private static final int LAYOUT_DIALOGREPLACECARD = 31;

  private static final int LAYOUT_DIALOGSUBSCRIBEWHEEL = 32;

  /**
   * The single fragment layout takes 33, between the dialog and item groups.
   */
  private static final int LAYOUT_FRAGMENTMINE = 33;

  private static final int LAYOUT_ITEMAGENT = 34;

  private static final int LAYOUT_ITEMBANK = 35;

  private static final int LAYOUT_ITEMCLINIC = 36;

  private static final int LAYOUT_ITEMEXTENDUSER = 37;

  private static final int LAYOUT_ITEMEXTENDUSERDETAILS = 38;

  private static final int LAYOUT_ITEMMINEEXTEND = 39;

  private static final int LAYOUT_ITEMMYBANK = 40;

  private static final int LAYOUT_ITEMPOP = 41;

  private static final int LAYOUT_ITEMREPLACECARD = 42;

  private static final int LAYOUT_ITEMSHARE = 43;

  private static final int LAYOUT_ITEMSUBSCRIBERECORD = 44;

  private static final int LAYOUT_ITEMWITHDRAWALRECORD = 45;

  /**
   * The layout_ and pop_ layouts close the range at 46 to 49.
   */
  private static final int LAYOUT_LAYOUTMINEADDRESSBOTTOM = 46;

  private static final int LAYOUT_LAYOUTSUBSCRIBERECORDEMPTYVIEW = 47;

  private static final int LAYOUT_LAYOUTSUBSCRIBERECORDHEAD = 48;

  /**
   * 49 is the highest local number. Both lookup tables below are sized for 49 entries, so adding a
   * layout needs a new number here, a put in each table and a new case in the switch.
   */
  private static final int LAYOUT_POPMINEEXTENDSORT = 49;

  /**
   * Translates R.layout ids, which are large and not contiguous, into the small local numbers that
   * the switch in getDataBinder uses. Keys absent from the table read back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Filled once when the class is initialized, before any method can run. Each R.layout id
    // appears once; a repeated key would silently overwrite the earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accompany_subscribe_info, LAYOUT_ACTIVITYACCOMPANYSUBSCRIBEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bank_card, LAYOUT_ACTIVITYADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_list, LAYOUT_ACTIVITYAGENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_applicant, LAYOUT_ACTIVITYAPPLICANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clinic_details, LAYOUT_ACTIVITYCLINICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clinic_list, LAYOUT_ACTIVITYCLINICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_agent, LAYOUT_ACTIVITYCOMPANYAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_agent_qr, LAYOUT_ACTIVITYCOMPANYAGENTQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extend_user_details, LAYOUT_ACTIVITYEXTENDUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_company, LAYOUT_ACTIVITYJOINCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_user, LAYOUT_ACTIVITYJOINUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_edit_nick_name, LAYOUT_ACTIVITYMINEEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_edit_sign, LAYOUT_ACTIVITYMINEEDITSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_extend, LAYOUT_ACTIVITYMINEEXTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mod_agent_info, LAYOUT_ACTIVITYMODAGENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_users, LAYOUT_ACTIVITYMYUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profit_bank, LAYOUT_ACTIVITYPROFITBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_info, LAYOUT_ACTIVITYSUBSCRIBEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_record, LAYOUT_ACTIVITYSUBSCRIBERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_address, LAYOUT_ACTIVITYUPDATEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_record, LAYOUT_ACTIVITYWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_for_agency, LAYOUT_DIALOGAPPLYFORAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_banks, LAYOUT_DIALOGBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_extend_explain, LAYOUT_DIALOGEXTENDEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_banks, LAYOUT_DIALOGMYBANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_replace_card, LAYOUT_DIALOGREPLACECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscribe_wheel, LAYOUT_DIALOGSUBSCRIBEWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agent, LAYOUT_ITEMAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank, LAYOUT_ITEMBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clinic, LAYOUT_ITEMCLINIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extend_user, LAYOUT_ITEMEXTENDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extend_user_details, LAYOUT_ITEMEXTENDUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_extend, LAYOUT_ITEMMINEEXTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_bank, LAYOUT_ITEMMYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop, LAYOUT_ITEMPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_replace_card, LAYOUT_ITEMREPLACECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscribe_record, LAYOUT_ITEMSUBSCRIBERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdrawal_record, LAYOUT_ITEMWITHDRAWALRECORD);
    // The SparseIntArray keeps its keys sorted by resource id and searches them by bisection, so
    // the order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_address_bottom, LAYOUT_LAYOUTMINEADDRESSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscribe_record_empty_view, LAYOUT_LAYOUTSUBSCRIBERECORDEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscribe_record_head, LAYOUT_LAYOUTSUBSCRIBERECORDHEAD);
    // The last put gives the table its 49th entry, matching the capacity passed to its
    // constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_mine_extend_sort, LAYOUT_POPMINEEXTENDSORT);
  }

  /**
   * Builds the binding for one inflated root view. For R.layout.item_bank the table gives 35. A
   * root tag equal to "layout/item_bank_0" then yields a new ItemBankBindingImpl, while any other
   * tag, such as "layout/item_bank_1", throws IllegalArgumentException. A layout id not in the
   * table gives 0, and the method returns null without ever reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for ids that are not in the table, and the next check treats 0
    // as a layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view whose layout is not in the table may be
      // untagged without error.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error here, not a null result, because the
      // switch below needs the tag to pick and check the binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Each local number from 1 to 49 has its own case, and every
      // case either returns or throws, so a positive value from the table never falls out of the
      // switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOMPANYSUBSCRIBEINFO: {
          // Only the variant ending in _0 is accepted. The literal is the receiver of equals, so a
          // tag of another type, or a different String, fails the test and reaches the throw
          // rather than causing a NullPointerException.
          if ("layout/activity_accompany_subscribe_info_0".equals(tag)) {
            return new ActivityAccompanySubscribeInfoBindingImpl(component, view);
          }
          // The message carries the received tag, so the mismatching value shows up in the
          // exception itself.
          throw new IllegalArgumentException("The tag for activity_accompany_subscribe_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDADDRESS: {
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBANKCARD: {
          if ("layout/activity_add_bank_card_0".equals(tag)) {
            return new ActivityAddBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGENTLIST: {
          if ("layout/activity_agent_list_0".equals(tag)) {
            return new ActivityAgentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLICANT: {
          if ("layout/activity_applicant_0".equals(tag)) {
            return new ActivityApplicantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_applicant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLINICDETAILS: {
          if ("layout/activity_clinic_details_0".equals(tag)) {
            return new ActivityClinicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clinic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLINICLIST: {
          if ("layout/activity_clinic_list_0".equals(tag)) {
            return new ActivityClinicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clinic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYAGENT: {
          if ("layout/activity_company_agent_0".equals(tag)) {
            return new ActivityCompanyAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYAGENTQR: {
          if ("layout/activity_company_agent_qr_0".equals(tag)) {
            return new ActivityCompanyAgentQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_agent_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTENDUSERDETAILS: {
          if ("layout/activity_extend_user_details_0".equals(tag)) {
            return new ActivityExtendUserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extend_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINCOMPANY: {
          if ("layout/activity_join_company_0".equals(tag)) {
            return new ActivityJoinCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINUSER: {
          if ("layout/activity_join_user_0".equals(tag)) {
            return new ActivityJoinUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_user is invalid. Received: " + tag);
        }
        // The binding class name is the layout name in camel case with BindingImpl appended. For
        // example, activity_mine_edit_nick_name builds ActivityMineEditNickNameBindingImpl, and
        // every case follows this same pattern.
        case  LAYOUT_ACTIVITYMINEEDITNICKNAME: {
          if ("layout/activity_mine_edit_nick_name_0".equals(tag)) {
            return new ActivityMineEditNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_edit_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEEDITSIGN: {
          if ("layout/activity_mine_edit_sign_0".equals(tag)) {
            return new ActivityMineEditSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_edit_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEEXTEND: {
          if ("layout/activity_mine_extend_0".equals(tag)) {
            return new ActivityMineExtendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_extend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODAGENTINFO: {
          if ("layout/activity_mod_agent_info_0".equals(tag)) {
            return new ActivityModAgentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mod_agent_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYUSERS: {
          if ("layout/activity_my_users_0".equals(tag)) {
            return new ActivityMyUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFITBANK: {
          if ("layout/activity_profit_bank_0".equals(tag)) {
            return new ActivityProfitBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profit_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qr_code_0".equals(tag)) {
            return new ActivityQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBEINFO: {
          if ("layout/activity_subscribe_info_0".equals(tag)) {
            return new ActivitySubscribeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBERECORD: {
          if ("layout/activity_subscribe_record_0".equals(tag)) {
            return new ActivitySubscribeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEADDRESS: {
          if ("layout/activity_update_address_0".equals(tag)) {
            return new ActivityUpdateAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALRECORD: {
          if ("layout/activity_withdrawal_record_0".equals(tag)) {
            return new ActivityWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_record is invalid. Received: " + tag);
        }
        // Dialog cases follow the same check as the activity cases: one exact tag per layout, then
        // construction with the given component and view.
        case  LAYOUT_DIALOGAPPLYFORAGENCY: {
          if ("layout/dialog_apply_for_agency_0".equals(tag)) {
            return new DialogApplyForAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_apply_for_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBANKS: {
          if ("layout/dialog_banks_0".equals(tag)) {
            return new DialogBanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_banks is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXTENDEXPLAIN: {
          if ("layout/dialog_extend_explain_0".equals(tag)) {
            return new DialogExtendExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_extend_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYBANKS: {
          if ("layout/dialog_my_banks_0".equals(tag)) {
            return new DialogMyBanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_banks is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPLACECARD: {
          if ("layout/dialog_replace_card_0".equals(tag)) {
            return new DialogReplaceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_replace_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIBEWHEEL: {
          if ("layout/dialog_subscribe_wheel_0".equals(tag)) {
            return new DialogSubscribeWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscribe_wheel is invalid. Received: " + tag);
        }
        // fragment_mine, local number 33, is the only fragment layout handled by this switch.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGENT: {
          if ("layout/item_agent_0".equals(tag)) {
            return new ItemAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANK: {
          if ("layout/item_bank_0".equals(tag)) {
            return new ItemBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLINIC: {
          if ("layout/item_clinic_0".equals(tag)) {
            return new ItemClinicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clinic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTENDUSER: {
          if ("layout/item_extend_user_0".equals(tag)) {
            return new ItemExtendUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extend_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTENDUSERDETAILS: {
          if ("layout/item_extend_user_details_0".equals(tag)) {
            return new ItemExtendUserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extend_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEEXTEND: {
          if ("layout/item_mine_extend_0".equals(tag)) {
            return new ItemMineExtendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_extend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYBANK: {
          if ("layout/item_my_bank_0".equals(tag)) {
            return new ItemMyBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOP: {
          if ("layout/item_pop_0".equals(tag)) {
            return new ItemPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLACECARD: {
          if ("layout/item_replace_card_0".equals(tag)) {
            return new ItemReplaceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_replace_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARE: {
          if ("layout/item_share_0".equals(tag)) {
            return new ItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIBERECORD: {
          if ("layout/item_subscribe_record_0".equals(tag)) {
            return new ItemSubscribeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscribe_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWALRECORD: {
          if ("layout/item_withdrawal_record_0".equals(tag)) {
            return new ItemWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdrawal_record is invalid. Received: " + tag);
        }
        // Layout names that already begin with layout_ keep that word in their tag, so the tag is
        // "layout/layout_mine_address_bottom_0", with the prefix appearing twice.
        case  LAYOUT_LAYOUTMINEADDRESSBOTTOM: {
          if ("layout/layout_mine_address_bottom_0".equals(tag)) {
            return new LayoutMineAddressBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_address_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIBERECORDEMPTYVIEW: {
          if ("layout/layout_subscribe_record_empty_view_0".equals(tag)) {
            return new LayoutSubscribeRecordEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscribe_record_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIBERECORDHEAD: {
          if ("layout/layout_subscribe_record_head_0".equals(tag)) {
            return new LayoutSubscribeRecordHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscribe_record_head is invalid. Received: " + tag);
        }
        // The last case, 49, matches the highest constant.
        case  LAYOUT_POPMINEEXTENDSORT: {
          if ("layout/pop_mine_extend_sort_0".equals(tag)) {
            return new PopMineExtendSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_mine_extend_sort is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case inside
    // the switch either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views, with the first view carrying
   * the tag. No layout of this module builds a binding here. For a known layout the method throws
   * if the first view has no tag, and in every other case it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; reading it on an empty array
    // would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers always get null from this method.
    return null;
  }

  /**
   * Reverse of the binding lookup: it goes from a root tag string to its R.layout id.
   * "layout/dialog_input_0" returns R.layout.dialog_input, while "layout/dialog_input_1", any
   * unlisted tag or null each give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handles null up front and returns the same 0 that an unknown tag gets, so the map is only
    // ever queried with a real string.
    if (tag == null) {
      return 0;
    }
    // This is the first reference to InnerLayoutIdLookup.sKeys, so that nested class and its table
    // are initialized on the first call here rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present. Unboxing the null returned for an absent key would
    // throw NullPointerException, so an absent key maps to 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Only id 0 is present, paired
   * with "_all". Every other id returns null, because SparseArray.get gives null for keys it does
   * not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This first read of InnerBrLookup.sKeys triggers that holder's initializer, and it runs only
    // once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of seven other packages, one of them the data binding library's own base
   * adapters. Each call creates a new list and new mapper instances, and the list is an ordinary
   * mutable ArrayList.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 equals the number of adds below, so the list never grows while it
    // is filled; a new dependency needs one more add.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The returned list keeps the order of these adds, with the library's base adapters first and
    // this project's own base modules last.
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
   * Holds the one binding variable name this mapper can report, keyed by its id. As a nested
   * static class it is initialized only when first read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single put in the initializer below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry. convertBrIdToString returns "_all" for it unchanged.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each tag string accepted by the switch back to its R.layout id. Its keys must match the
   * literals in getDataBinder exactly; otherwise getLayoutId would report a layout whose tag
   * getDataBinder rejects, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 49 equals the number of puts in the initializer.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same form that getDataBinder
      // compares against.
      sKeys.put("layout/activity_accompany_subscribe_info_0", R.layout.activity_accompany_subscribe_info);
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_add_bank_card_0", R.layout.activity_add_bank_card);
      sKeys.put("layout/activity_agent_list_0", R.layout.activity_agent_list);
      sKeys.put("layout/activity_applicant_0", R.layout.activity_applicant);
      sKeys.put("layout/activity_clinic_details_0", R.layout.activity_clinic_details);
      sKeys.put("layout/activity_clinic_list_0", R.layout.activity_clinic_list);
      sKeys.put("layout/activity_company_agent_0", R.layout.activity_company_agent);
      sKeys.put("layout/activity_company_agent_qr_0", R.layout.activity_company_agent_qr);
      sKeys.put("layout/activity_edit_user_info_0", R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_extend_user_details_0", R.layout.activity_extend_user_details);
      sKeys.put("layout/activity_join_company_0", R.layout.activity_join_company);
      sKeys.put("layout/activity_join_user_0", R.layout.activity_join_user);
      sKeys.put("layout/activity_mine_edit_nick_name_0", R.layout.activity_mine_edit_nick_name);
      sKeys.put("layout/activity_mine_edit_sign_0", R.layout.activity_mine_edit_sign);
      sKeys.put("layout/activity_mine_extend_0", R.layout.activity_mine_extend);
      sKeys.put("layout/activity_mod_agent_info_0", R.layout.activity_mod_agent_info);
      sKeys.put("layout/activity_my_users_0", R.layout.activity_my_users);
      sKeys.put("layout/activity_profit_bank_0", R.layout.activity_profit_bank);
      sKeys.put("layout/activity_qr_code_0", R.layout.activity_qr_code);
      sKeys.put("layout/activity_subscribe_info_0", R.layout.activity_subscribe_info);
      sKeys.put("layout/activity_subscribe_record_0", R.layout.activity_subscribe_record);
      sKeys.put("layout/activity_update_address_0", R.layout.activity_update_address);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      sKeys.put("layout/activity_withdrawal_record_0", R.layout.activity_withdrawal_record);
      sKeys.put("layout/dialog_apply_for_agency_0", R.layout.dialog_apply_for_agency);
      sKeys.put("layout/dialog_banks_0", R.layout.dialog_banks);
      sKeys.put("layout/dialog_extend_explain_0", R.layout.dialog_extend_explain);
      sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout/dialog_my_banks_0", R.layout.dialog_my_banks);
      sKeys.put("layout/dialog_replace_card_0", R.layout.dialog_replace_card);
      sKeys.put("layout/dialog_subscribe_wheel_0", R.layout.dialog_subscribe_wheel);
      // fragment_mine is keyed like every other layout here; the key does not depend on whether
      // the layout is an activity, dialog, fragment or item.
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_agent_0", R.layout.item_agent);
      sKeys.put("layout/item_bank_0", R.layout.item_bank);
      sKeys.put("layout/item_clinic_0", R.layout.item_clinic);
      sKeys.put("layout/item_extend_user_0", R.layout.item_extend_user);
      sKeys.put("layout/item_extend_user_details_0", R.layout.item_extend_user_details);
      sKeys.put("layout/item_mine_extend_0", R.layout.item_mine_extend);
      sKeys.put("layout/item_my_bank_0", R.layout.item_my_bank);
      sKeys.put("layout/item_pop_0", R.layout.item_pop);
      sKeys.put("layout/item_replace_card_0", R.layout.item_replace_card);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/item_subscribe_record_0", R.layout.item_subscribe_record);
      sKeys.put("layout/item_withdrawal_record_0", R.layout.item_withdrawal_record);
      sKeys.put("layout/layout_mine_address_bottom_0", R.layout.layout_mine_address_bottom);
      sKeys.put("layout/layout_subscribe_record_empty_view_0", R.layout.layout_subscribe_record_empty_view);
      sKeys.put("layout/layout_subscribe_record_head_0", R.layout.layout_subscribe_record_head);
      // With this last put the map holds 49 distinct keys, so no put replaces an earlier one and
      // every layout in the switch can be found by its tag.
      sKeys.put("layout/pop_mine_extend_sort_0", R.layout.pop_mine_extend_sort);
    }
  }
}
