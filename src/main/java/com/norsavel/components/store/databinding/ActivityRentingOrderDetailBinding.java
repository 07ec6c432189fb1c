/*
 * Gives typed references to the views of the activity_renting_order_detail layout, covering order
 * number, time, price, title, user name and phone text, plus the binding of an included
 * address-tips layout. Static inflate and bind methods obtain an instance through ViewDataBinding.
 * The protected constructor stores each view and registers the included binding as a child of this
 * one.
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

import com.norsavel.components.store.R;

public abstract class ActivityRentingOrderDetailBinding extends ViewDataBinding {
  /**
   * Holds the included layout's binding rather than a view, so that layout's own views are reached
   * through this field's fields.
   */
  @NonNull
  public final LayoutRantingAddressTipsBinding includeAddressTip;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters are sorted by field name; six TextView parameters sit next to each other, so a
   * swapped argument in the subclass would compile and misplace a view.
   */
  protected ActivityRentingOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutRantingAddressTipsBinding includeAddressTip,
      LinearLayout linearLayout3, TextView tvOrderSn, TextView tvOrderTime, TextView tvPhone,
      TextView tvPrice, TextView tvTitle, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAddressTip = includeAddressTip;
    // Marks includeAddressTip as contained in this binding, so a rebind requested by the included
    // binding is forwarded to this one instead of being scheduled separately.
    setContainedBinding(this.includeAddressTip);
    this.linearLayout3 = linearLayout3;
    this.tvOrderSn = tvOrderSn;
    this.tvOrderTime = tvOrderTime;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityRentingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root, if given, supplies layout params, and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRentingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRentingOrderDetailBinding>inflateInternal(inflater, R.layout.activity_renting_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRentingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRentingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRentingOrderDetailBinding>inflateInternal(inflater, R.layout.activity_renting_order_detail, null, false, component);
  }

  public static ActivityRentingOrderDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_renting_order_detail; the cast below assumes
    // that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentingOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRentingOrderDetailBinding)bind(component, view, R.layout.activity_renting_order_detail);
  }
}
