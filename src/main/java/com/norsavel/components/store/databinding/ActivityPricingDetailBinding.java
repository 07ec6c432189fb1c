/*
 * Gives typed access to the views of the activity_pricing_detail layout, and static factories that
 * either inflate that layout or attach to a view tree that is already inflated. Each inflate or
 * bind overload without a component argument fetches the default binding component and passes it
 * to the overload that takes one. That overload hands the layout id to ViewDataBinding's shared
 * inflation or binding routine. A subclass supplies the views through the protected constructor,
 * so every public field is assigned once and then stays fixed.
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

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract, so that callers work with these named fields while a subclass decides how each field
 * is found in the inflated tree.
 */
public abstract class ActivityPricingDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RLinearLayout llPayFlow;

  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorNameValue;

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
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderPriceValue;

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
   * Each view is stored exactly as passed. _localFieldCount tells the base class how many
   * observable fields it may need to track.
   */
  protected ActivityPricingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLocation, ImageView ivStatus, RLinearLayout llPayFlow, LxcRecyclerView rvList,
      TextView tvDoctorName, TextView tvDoctorNameValue, TextView tvInfoHospitalValue,
      TextView tvName, TextView tvOrderHospital, TextView tvOrderNum, TextView tvOrderNumValue,
      TextView tvOrderPrice, TextView tvOrderPriceValue, TextView tvOrderTime,
      TextView tvOrderTimeValue, TextView tvSetMeal, RTextView tvStatus, TextView tvStatusHint,
      RLinearLayout vCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLocation = ivLocation;
    this.ivStatus = ivStatus;
    this.llPayFlow = llPayFlow;
    this.rvList = rvList;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorNameValue = tvDoctorNameValue;
    this.tvInfoHospitalValue = tvInfoHospitalValue;
    this.tvName = tvName;
    this.tvOrderHospital = tvOrderHospital;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumValue = tvOrderNumValue;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderPriceValue = tvOrderPriceValue;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeValue = tvOrderTimeValue;
    this.tvSetMeal = tvSetMeal;
    this.tvStatus = tvStatus;
    this.tvStatusHint = tvStatusHint;
    this.vCardLayout = vCardLayout;
  }

  @NonNull
  public static ActivityPricingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null if none was set. With no parent, the caller must add the
    // returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPricingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root element's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<ActivityPricingDetailBinding>inflateInternal(inflater, R.layout.activity_pricing_detail, null, false, component);
  }

  @NonNull
  public static ActivityPricingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPricingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPricingDetailBinding>inflateInternal(inflater, R.layout.activity_pricing_detail, root, attachToRoot, component);
  }

  public static ActivityPricingDetailBinding bind(@NonNull View view) {
    // Same lookup of the default component as the inflate overloads, so bind and inflate behave
    // alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPricingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_pricing_detail tree. The cast assumes the
    // binding returned for that layout id is of this type.
    return (ActivityPricingDetailBinding)bind(component, view, R.layout.activity_pricing_detail);
  }
}
