/*
 * Gives typed access to five views of the activity_pricing_pay_success layout, and static
 * factories that inflate the layout or bind an existing tree. Each overload without a component
 * argument reads the default binding component and forwards to the one that takes it. That
 * overload passes the layout id to ViewDataBinding's shared routines. A subclass supplies the
 * views through the protected constructor, and the fields never change afterwards.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.components.store.R;

public abstract class ActivityPricingPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * vBack and vCheck are both CornerFrameLayout, so a caller can tell them apart only by field
   * name.
   */
  @NonNull
  public final CornerFrameLayout vBack;

  @NonNull
  public final CornerFrameLayout vCheck;

  /**
   * A subclass must pass the views in this parameter order. textView7 and textView9 share a type,
   * so swapping them would still compile.
   */
  protected ActivityPricingPaySuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView4, TextView textView7, TextView textView9,
      CornerFrameLayout vBack, CornerFrameLayout vCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.vBack = vBack;
    this.vCheck = vCheck;
  }

  @NonNull
  public static ActivityPricingPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null. The returned root has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPricingPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters on the root element are not applied until it
    // is added somewhere.
    return ViewDataBinding.<ActivityPricingPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pricing_pay_success, null, false, component);
  }

  @NonNull
  public static ActivityPricingPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the tree is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPricingPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPricingPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pricing_pay_success, root, attachToRoot, component);
  }

  public static ActivityPricingPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPricingPaySuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_pricing_pay_success tree for the cast to
    // hold.
    return (ActivityPricingPaySuccessBinding)bind(component, view, R.layout.activity_pricing_pay_success);
  }
}
