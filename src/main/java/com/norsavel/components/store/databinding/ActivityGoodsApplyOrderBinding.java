/*
 * Exposes the eighteen id-bearing views of the activity_goods_apply_order layout as typed final
 * fields. These cover an address block, a goods list, two option rows each with an image, a Space
 * and a CornerRoundView, and a bottom FrameLayout. The static factories either inflate the layout
 * or bind an already inflated view. The overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated ones, which call ViewDataBinding with
 * R.layout.activity_goods_apply_order. The subclass supplies every view through the protected
 * constructor, so references are fixed for the binding's lifetime.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public abstract class ActivityGoodsApplyOrderBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundView cbBtnAlipay;

  @NonNull
  public final CornerRoundView cbBtnWx;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivAddressLogo;

  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayInfoTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ConstraintLayout vAddressLayout;

  @NonNull
  public final ConstraintLayout vAlipay;

  @NonNull
  public final FrameLayout vBottomLayout;

  @NonNull
  public final CornerFrameLayout vGoodsLayout;

  @NonNull
  public final Space vSp;

  @NonNull
  public final Space vSp1;

  @NonNull
  public final ConstraintLayout vWechatPay;

  /**
   * Views are assigned strictly by position. Several parameters share a type (ConstraintLayout,
   * ImageView, Space, TextView), so a wrong order compiles but mislabels views.
   */
  protected ActivityGoodsApplyOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerRoundView cbBtnAlipay, CornerRoundView cbBtnWx,
      ImageView imageView5, ImageView imageView6, ImageView ivAddressLogo, LxcRecyclerView rvList,
      TextView tvAddress, TextView tvAddressHint, TextView tvName, TextView tvPayInfoTitle,
      TextView tvPhone, ConstraintLayout vAddressLayout, ConstraintLayout vAlipay,
      FrameLayout vBottomLayout, CornerFrameLayout vGoodsLayout, Space vSp, Space vSp1,
      ConstraintLayout vWechatPay) {
    // The base class receives the count of observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBtnAlipay = cbBtnAlipay;
    this.cbBtnWx = cbBtnWx;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivAddressLogo = ivAddressLogo;
    this.rvList = rvList;
    this.tvAddress = tvAddress;
    this.tvAddressHint = tvAddressHint;
    this.tvName = tvName;
    this.tvPayInfoTitle = tvPayInfoTitle;
    this.tvPhone = tvPhone;
    this.vAddressLayout = vAddressLayout;
    this.vAlipay = vAlipay;
    this.vBottomLayout = vBottomLayout;
    this.vGoodsLayout = vGoodsLayout;
    this.vSp = vSp;
    this.vSp1 = vSp1;
    this.vWechatPay = vWechatPay;
  }

  @NonNull
  public static ActivityGoodsApplyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null; it is passed through unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsApplyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Keeps parent and attachToParent and adds only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsApplyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates against parent and returns the root's binding; the view joins
    // parent only when attachToParent is true.
    return (ActivityGoodsApplyOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_apply_order, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsApplyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root whose XML layout params are not applied to
    // any container.
    return (ActivityGoodsApplyOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_apply_order, null, false, component);
  }

  public static ActivityGoodsApplyOrderBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsApplyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, which is the binding tied to this layout id for that view.
    return (ActivityGoodsApplyOrderBinding)bind(component, view, R.layout.activity_goods_apply_order);
  }
}
