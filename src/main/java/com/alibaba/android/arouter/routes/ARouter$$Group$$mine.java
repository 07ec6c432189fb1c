/*
 * Registers the route table for the mine group. loadInto writes one RouteMeta per path into a map
 * that the caller owns: 24 ACTIVITY routes for screens and one PROVIDER route backed by
 * MineServiceImp. Navigation then finds a target by exact lookup of the key string. Every entry
 * carries the same group, priority and extra values, so entries differ only in key, route type,
 * target class and stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.modules.mine.MineServiceImp;
import com.norsavel.modules.mine.view.AddAddressActivity;
import com.norsavel.modules.mine.view.AddBankCardActivity;
import com.norsavel.modules.mine.view.AgentListActivity;
import com.norsavel.modules.mine.view.CompanyAgentActivity;
import com.norsavel.modules.mine.view.CompanyAgentQrActivity;
import com.norsavel.modules.mine.view.EditUserInfoActivity;
import com.norsavel.modules.mine.view.ExtendUserDetailsActivity;
import com.norsavel.modules.mine.view.JoinCompanyActivity;
import com.norsavel.modules.mine.view.JoinUserActivity;
import com.norsavel.modules.mine.view.MineAddressListActivity;
import com.norsavel.modules.mine.view.MineExtendActivity;
import com.norsavel.modules.mine.view.MineQRCodeActivity;
import com.norsavel.modules.mine.view.ModAgentInfoActivity;
import com.norsavel.modules.mine.view.MyUsersActivity;
import com.norsavel.modules.mine.view.ProfitBankActivity;
import com.norsavel.modules.mine.view.UpdateAddressActivity;
import com.norsavel.modules.mine.view.WithdrawalActivity;
import com.norsavel.modules.mine.view.WithdrawalRecordActivity;
import com.norsavel.modules.mine.view.clinic.AccompanySubscribeInfoActivity;
import com.norsavel.modules.mine.view.clinic.ApplicantActivity;
import com.norsavel.modules.mine.view.clinic.ClinicDetailsActivity;
import com.norsavel.modules.mine.view.clinic.ClinicListActivity;
import com.norsavel.modules.mine.view.clinic.SubscribeInfoActivity;
import com.norsavel.modules.mine.view.clinic.SubscribeRecordActivity;

import java.util.Map;

/**
 * Holds no fields. Calling loadInto again writes the same 25 entries, and each put replaces the
 * value already stored under that key.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * The atlas is changed in place and nothing is returned. All keys here are distinct, so the
   * order of the puts does not change the result. A key that the caller's map already holds would
   * be overwritten by the entry here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the route type, destination class, path, group,
    // parameter-type map, priority and extra. Every entry here passes null for the parameter-type
    // map, -1 for priority and Integer.MIN_VALUE for extra.
    atlas.put("/mine/AccompanySubscribeInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AccompanySubscribeInfoActivity.class, "/mine/accompanysubscribeinfoactivity", "mine", null, -1, Integer.MIN_VALUE));
    // The key keeps the class-name casing, but the stored path is all lowercase. For example, key
    // /mine/AddAddressActivity carries path /mine/addaddressactivity. Map lookup is
    // case-sensitive, so callers must pass the mixed-case key.
    atlas.put("/mine/AddAddressActivity", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/mine/addaddressactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/AddBankCardActivity", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/mine/addbankcardactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/AgentListActivity", RouteMeta.build(RouteType.ACTIVITY, AgentListActivity.class, "/mine/agentlistactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ApplicantActivity", RouteMeta.build(RouteType.ACTIVITY, ApplicantActivity.class, "/mine/applicantactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ClinicDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ClinicDetailsActivity.class, "/mine/clinicdetailsactivity", "mine", null, -1, Integer.MIN_VALUE));
    // Classes from the clinic subpackage, such as ClinicListActivity here, are registered under
    // the same flat /mine/ prefix as the rest. The route path carries no package segments.
    atlas.put("/mine/ClinicListActivity", RouteMeta.build(RouteType.ACTIVITY, ClinicListActivity.class, "/mine/cliniclistactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/CompanyAgentActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyAgentActivity.class, "/mine/companyagentactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/CompanyAgentQrActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyAgentQrActivity.class, "/mine/companyagentqractivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/EditUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, EditUserInfoActivity.class, "/mine/edituserinfoactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ExtendUserDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ExtendUserDetailsActivity.class, "/mine/extenduserdetailsactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/JoinCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, JoinCompanyActivity.class, "/mine/joincompanyactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/JoinUserActivity", RouteMeta.build(RouteType.ACTIVITY, JoinUserActivity.class, "/mine/joinuseractivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MineAddressListActivity", RouteMeta.build(RouteType.ACTIVITY, MineAddressListActivity.class, "/mine/mineaddresslistactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MineExtendActivity", RouteMeta.build(RouteType.ACTIVITY, MineExtendActivity.class, "/mine/mineextendactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MineQRCodeActivity", RouteMeta.build(RouteType.ACTIVITY, MineQRCodeActivity.class, "/mine/mineqrcodeactivity", "mine", null, -1, Integer.MIN_VALUE));
    // This is the only PROVIDER entry in the group. Resolving /mine/MineService yields a
    // MineServiceImp service object instead of launching a screen.
    atlas.put("/mine/MineService", RouteMeta.build(RouteType.PROVIDER, MineServiceImp.class, "/mine/mineservice", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ModAgentInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ModAgentInfoActivity.class, "/mine/modagentinfoactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MyUsersActivity", RouteMeta.build(RouteType.ACTIVITY, MyUsersActivity.class, "/mine/myusersactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ProfitBankActivity", RouteMeta.build(RouteType.ACTIVITY, ProfitBankActivity.class, "/mine/profitbankactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SubscribeInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeInfoActivity.class, "/mine/subscribeinfoactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SubscribeRecordActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeRecordActivity.class, "/mine/subscriberecordactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/UpdateAddressActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateAddressActivity.class, "/mine/updateaddressactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/WithdrawalActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawalActivity.class, "/mine/withdrawalactivity", "mine", null, -1, Integer.MIN_VALUE));
    // To add a screen, add one more put with a distinct key under /mine/. Reusing an existing key
    // would replace that earlier entry without any error, because Map.put keeps only the last
    // value.
    atlas.put("/mine/WithdrawalRecordActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawalRecordActivity.class, "/mine/withdrawalrecordactivity", "mine", null, -1, Integer.MIN_VALUE));
  }
}
