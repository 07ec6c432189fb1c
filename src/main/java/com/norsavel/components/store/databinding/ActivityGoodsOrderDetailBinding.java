/*
 * Holds typed references to twenty-five views of R.layout.activity_goods_order_detail, with static
 * factories that inflate that layout or bind a view already inflated from it. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts. Those counterparts hand the layout id to ViewDataBinding, which creates the
 * binding. Its constructor then fills every field once. Callers only read the fields afterwards,
 * since this class declares no variables and no observable state.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public abstract class ActivityGoodsOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final CornerFrameLayout btnOrderCancel;

  @NonNull
  public final CornerFrameLayout btnOrderCheckLogistics;

  @NonNull
  public final CornerFrameLayout btnOrderObtain;

  @NonNull
  public final CornerFrameLayout btnOrderToPay;

  @NonNull
  public final ImageView ivAddressLogo;

  @NonNull
  public final View line2;

  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderAddress;

  @NonNull
  public final TextView tvOrderAddressValue;

  @NonNull
  public final TextView tvOrderCheckLogistics;

  @NonNull
  public final TextView tvOrderInfoTitle;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumValue;

  @NonNull
  public final TextView tvOrderObtain;

  @NonNull
  public final TextView tvOrderObtainValue;

  @NonNull
  public final TextView tvOrderShipTime;

  @NonNull
  public final TextView tvOrderShipTimeValue;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeValue;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ConstraintLayout vAddressLayout;

  @NonNull
  public final LinearLayout vBtnLayout;

  /**
   * Each parameter is stored in the field of the same name. The subclass passes views by position,
   * so the parameter order is the contract between them. Swapping two parameters of the same type,
   * such as two of the many TextViews, would still compile but point fields at the wrong views.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks.
   */
  protected ActivityGoodsOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerFrameLayout btnOrderCancel, CornerFrameLayout btnOrderCheckLogistics,
      CornerFrameLayout btnOrderObtain, CornerFrameLayout btnOrderToPay, ImageView ivAddressLogo,
      View line2, LxcRecyclerView rvList, TextView tvAddress, TextView tvName,
      TextView tvOrderAddress, TextView tvOrderAddressValue, TextView tvOrderCheckLogistics,
      TextView tvOrderInfoTitle, TextView tvOrderNum, TextView tvOrderNumValue, TextView tvOrderObtain,
      TextView tvOrderObtainValue, TextView tvOrderShipTime, TextView tvOrderShipTimeValue,
      TextView tvOrderTime, TextView tvOrderTimeValue, TextView tvPhone, TextView tvPrice,
      ConstraintLayout vAddressLayout, LinearLayout vBtnLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderCancel = btnOrderCancel;
    this.btnOrderCheckLogistics = btnOrderCheckLogistics;
    this.btnOrderObtain = btnOrderObtain;
    this.btnOrderToPay = btnOrderToPay;
    this.ivAddressLogo = ivAddressLogo;
    this.line2 = line2;
    this.rvList = rvList;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderAddressValue = tvOrderAddressValue;
    this.tvOrderCheckLogistics = tvOrderCheckLogistics;
    this.tvOrderInfoTitle = tvOrderInfoTitle;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumValue = tvOrderNumValue;
    this.tvOrderObtain = tvOrderObtain;
    this.tvOrderObtainValue = tvOrderObtainValue;
    this.tvOrderShipTime = tvOrderShipTime;
    this.tvOrderShipTimeValue = tvOrderShipTimeValue;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeValue = tvOrderTimeValue;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.vAddressLayout = vAddressLayout;
    this.vBtnLayout = vBtnLayout;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, root becomes the parent of the
   * inflated view; when it is false, root only supplies the layout parameters.
   */
  @NonNull
  public static ActivityGoodsOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and may be null. It is passed unchanged to inflateInternal,
   * together with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsOrderDetailBinding>inflateInternal(inflater, R.layout.activity_goods_order_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root comes back detached and has no parent to resolve its
   * layout parameters against.
   */
  @NonNull
  public static ActivityGoodsOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the caller to add binding.getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityGoodsOrderDetailBinding>inflateInternal(inflater, R.layout.activity_goods_order_detail, null, false, component);
  }

  /**
   * Wraps a view that is already the inflated root of activity_goods_order_detail, rather than
   * inflating a new one.
   */
  public static ActivityGoodsOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the lookup is keyed by this layout's id, which selects this
    // binding type.
    return (ActivityGoodsOrderDetailBinding)bind(component, view, R.layout.activity_goods_order_detail);
  }
}
