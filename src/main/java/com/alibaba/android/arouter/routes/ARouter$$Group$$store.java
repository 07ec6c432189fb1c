/*
 * Fills the routing library's table for the "store" group by pairing each path string with a
 * RouteMeta that names the screen class or service implementation to open for it. The one loadInto
 * call writes 35 entries into the map it is given: 34 of type ACTIVITY and one PROVIDER. The class
 * keeps no state, so calling loadInto twice writes the same entries again, and any value the
 * caller already held under one of these keys is replaced. Because the entries live in a Map, a
 * later lookup finds one only under the exact key string written here, so these keys must match
 * what callers pass.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsavel.components.store.StoreServiceImp;
import com.norsavel.components.store.view.PostDynamicSelectGoodsActivity;
import com.norsavel.components.store.view.PostDynamicSelectedGoodsActivity;
import com.norsavel.components.store.view.combo.PricingCreatePetitionerActivity;
import com.norsavel.components.store.view.combo.PricingOrderDetailActivity;
import com.norsavel.components.store.view.combo.PricingPayInfoActivity;
import com.norsavel.components.store.view.combo.PricingPaySuccessActivity;
import com.norsavel.components.store.view.combo.PricingPetitionerListActivity;
import com.norsavel.components.store.view.combo.PricingServiceActivity;
import com.norsavel.components.store.view.goods.GoodsApplyOrderActivity;
import com.norsavel.components.store.view.goods.GoodsCartActivity;
import com.norsavel.components.store.view.goods.GoodsCommentListActivity;
import com.norsavel.components.store.view.goods.GoodsDetailActivity;
import com.norsavel.components.store.view.goods.GoodsPostCommentActivity;
import com.norsavel.components.store.view.goods.GoodsSearchActivity;
import com.norsavel.components.store.view.goods.StoreGoodsHomeActivity;
import com.norsavel.components.store.view.indent.MineIndentActivity;
import com.norsavel.components.store.view.order.GoodsOrderCheckLogisticsDetailActivity;
import com.norsavel.components.store.view.order.GoodsOrderDetailActivity;
import com.norsavel.components.store.view.order.GoodsOrderSearchActivity;
import com.norsavel.components.store.view.order.StoreGoodsMyOrderActivity;
import com.norsavel.components.store.view.pay.AccompanyOrderDetailActivity;
import com.norsavel.components.store.view.pay.PayAccompanyActivity;
import com.norsavel.components.store.view.pay.PayShortcutActivity;
import com.norsavel.components.store.view.pay.ShortcutOrderDetailActivity;
import com.norsavel.components.store.view.pay.ShortcutPaySuccessActivity;
import com.norsavel.components.store.view.policy.ApplySuccessActivity;
import com.norsavel.components.store.view.policy.HospitalListActivity;
import com.norsavel.components.store.view.policy.PolicyServiceActivity;
import com.norsavel.components.store.view.renting.PostRentingCommentActivity;
import com.norsavel.components.store.view.renting.RentingCommentListActivity;
import com.norsavel.components.store.view.renting.RentingListActivity;
import com.norsavel.components.store.view.renting.StoreRentingBookActivity;
import com.norsavel.components.store.view.renting.StoreRentingDetailActivity;
import com.norsavel.components.store.view.renting.StoreRentingOrderDetailActivity;

import java.util.Map;

/**
 * Implements the group interface so the library can create it and hand it the map to fill. It
 * declares no fields and no constructor, so only the implicit no-argument constructor exists.
 */
public class ARouter$$Group$$store implements IRouteGroup {
  /**
   * Each put stores the RouteMeta for one key. The arguments to build are, in order, the route
   * type, the destination class, the path, the group name, the parameter-type map, the priority
   * and an extra int. Every entry here passes null for the parameter-type map, -1 for the priority
   * and Integer.MIN_VALUE for the extra value, so changing one entry's settings means editing only
   * that call.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the class-name casing, while the path stored inside RouteMeta is all lower
    // case. For example, the key "/store/AccompanyOrderDetailActivity" holds the path
    // "/store/accompanyorderdetailactivity", so code that reads the path back from RouteMeta sees
    // the lower-case form.
    atlas.put("/store/AccompanyOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AccompanyOrderDetailActivity.class, "/store/accompanyorderdetailactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/ApplySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ApplySuccessActivity.class, "/store/applysuccessactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/GoodsApplyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsApplyOrderActivity.class, "/store/goodsapplyorderactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/GoodsCartActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsCartActivity.class, "/store/goodscartactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/GoodsCommentListActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsCommentListActivity.class, "/store/goodscommentlistactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/GoodsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity.class, "/store/goodsdetailactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/GoodsOrderCheckLogisticsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsOrderCheckLogisticsDetailActivity.class, "/store/goodsorderchecklogisticsdetailactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/GoodsOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsOrderDetailActivity.class, "/store/goodsorderdetailactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/GoodsOrderSearchActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsOrderSearchActivity.class, "/store/goodsordersearchactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/GoodsPostCommentActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsPostCommentActivity.class, "/store/goodspostcommentactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/GoodsSearchActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsSearchActivity.class, "/store/goodssearchactivity", "store", null, -1, Integer.MIN_VALUE));
    // The group argument "store" matches the segment between the first two slashes of every key in
    // this method, and a new entry added here should keep that pairing.
    atlas.put("/store/HospitalListActivity", RouteMeta.build(RouteType.ACTIVITY, HospitalListActivity.class, "/store/hospitallistactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/MineIndentActivity", RouteMeta.build(RouteType.ACTIVITY, MineIndentActivity.class, "/store/mineindentactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/PayAccompanyActivity", RouteMeta.build(RouteType.ACTIVITY, PayAccompanyActivity.class, "/store/payaccompanyactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/PayShortcutActivity", RouteMeta.build(RouteType.ACTIVITY, PayShortcutActivity.class, "/store/payshortcutactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/PolicyServiceActivity", RouteMeta.build(RouteType.ACTIVITY, PolicyServiceActivity.class, "/store/policyserviceactivity", "store", null, -1, Integer.MIN_VALUE));
    // These two keys differ only by "Select" versus "Selected", and each opens its own activity
    // class, so a caller must spell the key exactly.
    atlas.put("/store/PostDynamicSelectGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, PostDynamicSelectGoodsActivity.class, "/store/postdynamicselectgoodsactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/PostDynamicSelectedGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, PostDynamicSelectedGoodsActivity.class, "/store/postdynamicselectedgoodsactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/PostRentingCommentActivity", RouteMeta.build(RouteType.ACTIVITY, PostRentingCommentActivity.class, "/store/postrentingcommentactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/PricingCreatePetitionerActivity", RouteMeta.build(RouteType.ACTIVITY, PricingCreatePetitionerActivity.class, "/store/pricingcreatepetitioneractivity", "store", null, -1, Integer.MIN_VALUE));
    // Here the key does not follow the class name: "/store/PricingDetailActivity" opens
    // PricingOrderDetailActivity. Renaming the class leaves this path as it is, and searching for
    // the class name will not turn up the route string.
    atlas.put("/store/PricingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PricingOrderDetailActivity.class, "/store/pricingdetailactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/PricingPayInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PricingPayInfoActivity.class, "/store/pricingpayinfoactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/PricingPaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PricingPaySuccessActivity.class, "/store/pricingpaysuccessactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/PricingPetitionerListActivity", RouteMeta.build(RouteType.ACTIVITY, PricingPetitionerListActivity.class, "/store/pricingpetitionerlistactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/PricingServiceActivity", RouteMeta.build(RouteType.ACTIVITY, PricingServiceActivity.class, "/store/pricingserviceactivity", "store", null, -1, Integer.MIN_VALUE));
    // Two keys under renting comments exist, a list at this line and a post screen earlier. Each
    // points to a different class in the renting package.
    atlas.put("/store/RentingCommentListActivity", RouteMeta.build(RouteType.ACTIVITY, RentingCommentListActivity.class, "/store/rentingcommentlistactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/RentingListActivity", RouteMeta.build(RouteType.ACTIVITY, RentingListActivity.class, "/store/rentinglistactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/ShortcutOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShortcutOrderDetailActivity.class, "/store/shortcutorderdetailactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/ShortcutPaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ShortcutPaySuccessActivity.class, "/store/shortcutpaysuccessactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/StoreGoodsHomeActivity", RouteMeta.build(RouteType.ACTIVITY, StoreGoodsHomeActivity.class, "/store/storegoodshomeactivity", "store", null, -1, Integer.MIN_VALUE));
    // As with the pricing detail entry, the key "/store/StoreMyOrderActivity" does not match its
    // class, StoreGoodsMyOrderActivity, so callers must use this path, not one built from the
    // class name.
    atlas.put("/store/StoreMyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, StoreGoodsMyOrderActivity.class, "/store/storemyorderactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/StoreRentingBookActivity", RouteMeta.build(RouteType.ACTIVITY, StoreRentingBookActivity.class, "/store/storerentingbookactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/StoreRentingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StoreRentingDetailActivity.class, "/store/storerentingdetailactivity", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/StoreRentingOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, StoreRentingOrderDetailActivity.class, "/store/storerentingorderdetailactivity", "store", null, -1, Integer.MIN_VALUE));
    // This is the only PROVIDER entry, so "/store/StoreService" resolves to the service class
    // StoreServiceImp rather than a screen. The same class is also registered in the store
    // provider table under a type-name key. That table uses the mixed-case path
    // "/store/StoreService" inside its RouteMeta, while this one stores "/store/storeservice".
    atlas.put("/store/StoreService", RouteMeta.build(RouteType.PROVIDER, StoreServiceImp.class, "/store/storeservice", "store", null, -1, Integer.MIN_VALUE));
  }
}
