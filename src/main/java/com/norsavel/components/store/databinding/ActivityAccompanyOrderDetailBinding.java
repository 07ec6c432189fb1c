/*
 * Gives typed access to the views of the activity_accompany_order_detail layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * field holds a final reference to one view that has an id. The overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads, which do the
 * work through ViewDataBinding. A concrete subclass finds each view and hands it to the protected
 * constructor, so every field is set once and never changes afterwards.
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

import com.norsavel.components.store.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityAccompanyOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAccompanyTime;

  @NonNull
  public final TextView tvAccompanyTimevalue;

  @NonNull
  public final TextView tvInfoHospitalValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderHospital;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumValue;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeValue;

  @NonNull
  public final TextView tvSetMeal;

  @NonNull
  public final RTextView tvStatus;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final RLinearLayout vCardLayout;

  /**
   * Takes views already found in the inflated tree, matched by argument position. Two swapped
   * TextView arguments would still compile but would point the fields at the wrong views.
   */
  protected ActivityAccompanyOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLocation, ImageView ivStatus, TextView tvAccompanyTime,
      TextView tvAccompanyTimevalue, TextView tvInfoHospitalValue, TextView tvName,
      TextView tvOrderHospital, TextView tvOrderNum, TextView tvOrderNumValue, TextView tvOrderTime,
      TextView tvOrderTimeValue, TextView tvSetMeal, RTextView tvStatus, TextView tvStatusHint,
      RLinearLayout vCardLayout) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocation = ivLocation;
    this.ivStatus = ivStatus;
    this.tvAccompanyTime = tvAccompanyTime;
    this.tvAccompanyTimevalue = tvAccompanyTimevalue;
    this.tvInfoHospitalValue = tvInfoHospitalValue;
    this.tvName = tvName;
    this.tvOrderHospital = tvOrderHospital;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumValue = tvOrderNumValue;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeValue = tvOrderTimeValue;
    this.tvSetMeal = tvSetMeal;
    this.tvStatus = tvStatus;
    this.tvStatusHint = tvStatusHint;
    this.vCardLayout = vCardLayout;
  }

  @NonNull
  public static ActivityAccompanyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which is null unless one has been set on
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccompanyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Same delegation as above, but keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccompanyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout against parent and returns the binding for its root; the
    // view is added to parent only when attachToParent is true.
    return (ActivityAccompanyOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_accompany_order_detail, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccompanyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params are not resolved against any container and the
    // view comes back detached.
    return (ActivityAccompanyOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_accompany_order_detail, null, false, component);
  }

  public static ActivityAccompanyOrderDetailBinding bind(@NonNull View view) {
    // Uses the default component for an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccompanyOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for a view inflated from this layout id, and the cast
    // narrows it to this type.
    return (ActivityAccompanyOrderDetailBinding)bind(component, view, R.layout.activity_accompany_order_detail);
  }
}
