/*
 * Exposes the seven id-bearing views of item_goods_my_order_child_list as final fields, together
 * with static factories to inflate that layout or bind a view inflated from it. The fields are a
 * CornerImageView, five text views and a CornerFrameLayout named btnComment, all supplied once by
 * the subclass through the constructor. Every factory reaches ViewDataBinding keyed by this layout
 * id, and overloads lacking a component take DataBindingUtil's default.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.components.store.R;

public abstract class ItemGoodsMyOrderChildListBinding extends ViewDataBinding {
  /**
   * Typed as CornerFrameLayout, so widget-specific calls need no cast.
   */
  @NonNull
  public final CornerFrameLayout btnComment;

  @NonNull
  public final CornerImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkuCount;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Parameters are in field-name order. Five TextViews run in a row, so a swapped pair would
   * compile yet show text in the wrong view.
   */
  protected ItemGoodsMyOrderChildListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerFrameLayout btnComment, CornerImageView ivImage, TextView tvName,
      TextView tvOrderStatus, TextView tvPrice, TextView tvSkuCount, TextView tvSkuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComment = btnComment;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
    this.tvSkuCount = tvSkuCount;
    this.tvSkuName = tvSkuName;
  }

  @NonNull
  public static ItemGoodsMyOrderChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the item that parent's layout parameters
    // without adding it; true adds it as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsMyOrderChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsMyOrderChildListBinding>inflateInternal(inflater, R.layout.item_goods_my_order_child_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsMyOrderChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsMyOrderChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view that has no parent layout parameters.
    return ViewDataBinding.<ItemGoodsMyOrderChildListBinding>inflateInternal(inflater, R.layout.item_goods_my_order_child_list, null, false, component);
  }

  public static ItemGoodsMyOrderChildListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsMyOrderChildListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflation of this layout for the lookup by layout id and the
    // cast to succeed.
    return (ItemGoodsMyOrderChildListBinding)bind(component, view, R.layout.item_goods_my_order_child_list);
  }
}
