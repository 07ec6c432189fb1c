/*
 * Holds typed references to the views of the activity_goods_order_check_logistics_detail layout: a
 * framed block of text views, a content LinearLayout, a list, a CornerRoundView and a text view.
 * Each public final field is set once in the constructor. An inflate overload builds a new tree
 * from the layout, and a bind overload wraps a tree already inflated from it. Both kinds of
 * overload go through ViewDataBinding, which creates the concrete subclass for the layout id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and call the deprecated
 * variants.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public abstract class ActivityGoodsOrderCheckLogisticsDetailBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundView cornerRoundView4;

  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShipText;

  @NonNull
  public final LinearLayout vContentLayout;

  @NonNull
  public final CornerFrameLayout vUserInfoLayout;

  /**
   * Fields are assigned in parameter order, so a subclass must pass each view at the position of
   * its field; the order is alphabetical by field name.
   */
  protected ActivityGoodsOrderCheckLogisticsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerRoundView cornerRoundView4, LxcRecyclerView rvList, TextView tvAddress,
      TextView tvName, TextView tvPhone, TextView tvShipText, LinearLayout vContentLayout,
      CornerFrameLayout vUserInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerRoundView4 = cornerRoundView4;
    this.rvList = rvList;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvShipText = tvShipText;
    this.vContentLayout = vContentLayout;
    this.vUserInfoLayout = vUserInfoLayout;
  }

  /**
   * With attachToRoot false, root only provides layout parameters; with true, the new tree becomes
   * a child of root.
   */
  @NonNull
  public static ActivityGoodsOrderCheckLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; the layout id passed on is always
   * activity_goods_order_check_logistics_detail.
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsOrderCheckLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsOrderCheckLogisticsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_order_check_logistics_detail, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the root view has no container and no parent-derived layout
   * parameters until the caller adds it.
   */
  @NonNull
  public static ActivityGoodsOrderCheckLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsOrderCheckLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsOrderCheckLogisticsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_order_check_logistics_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; its children are looked up, not recreated.
   */
  public static ActivityGoodsOrderCheckLogisticsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component first, as ViewDataBinding.bind expects, and casts the result to this
   * type.
   */
  @Deprecated
  public static ActivityGoodsOrderCheckLogisticsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGoodsOrderCheckLogisticsDetailBinding)bind(component, view, R.layout.activity_goods_order_check_logistics_detail);
  }
}
