/*
 * Exposes the twelve id-bearing views of the activity_applicant layout as typed, non-null fields,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in the ViewDataBinding base class, which builds the concrete binding
 * and fills the fields once through the protected constructor; the fields are final and never
 * change after that. The overloads without a component argument pass DataBindingUtil's default
 * component, and the overloads that take one are marked deprecated.
 */
package com.norsavel.modules.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.modules.mine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityApplicantBinding extends ViewDataBinding {
  /**
   * llAddInfo and llInfo are ruffian RLinearLayouts and tvOk is an RTextView, while the rest are
   * plain framework views, so each field's type must match the class of the view the layout
   * declares under that id.
   */
  @NonNull
  public final RLinearLayout llAddInfo;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final RLinearLayout llInfo;

  @NonNull
  public final TextView tvAddInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactMobile;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvIdcardNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RTextView tvOk;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReplaceCard;

  /**
   * Views arrive in alphabetical field order, not in layout order; _localFieldCount is the number
   * of observable fields the base class watches, and the subclass passes zero.
   */
  protected ActivityApplicantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearLayout llAddInfo, LinearLayout llAddress, RLinearLayout llInfo, TextView tvAddInfo,
      TextView tvAddress, TextView tvContactMobile, TextView tvContactName, TextView tvIdcardNumber,
      TextView tvName, RTextView tvOk, TextView tvPhone, TextView tvReplaceCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddInfo = llAddInfo;
    this.llAddress = llAddress;
    this.llInfo = llInfo;
    this.tvAddInfo = tvAddInfo;
    this.tvAddress = tvAddress;
    this.tvContactMobile = tvContactMobile;
    this.tvContactName = tvContactName;
    this.tvIdcardNumber = tvIdcardNumber;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvPhone = tvPhone;
    this.tvReplaceCard = tvReplaceCard;
  }

  @NonNull
  public static ActivityApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplicantBinding>inflateInternal(inflater, R.layout.activity_applicant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the new root view gets no container
    // layout parameters until a caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplicantBinding>inflateInternal(inflater, R.layout.activity_applicant, null, false, component);
  }

  public static ActivityApplicantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplicantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from activity_applicant, because the base class
    // picks the binding class by that layout id.
    return (ActivityApplicantBinding)bind(component, view, R.layout.activity_applicant);
  }
}
