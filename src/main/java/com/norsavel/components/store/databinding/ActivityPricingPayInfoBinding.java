/*
 * Gives typed access to 35 views of the activity_pricing_pay_info layout, and static factories
 * that inflate that layout or bind to a tree already inflated. The protected constructor receives
 * the views from a subclass and stores them in final public fields. Callers can change what the
 * views show, but never which view a field points to. The overloads without a component argument
 * read the default binding component and forward to the overloads that take one. Those overloads
 * pass the layout id to ViewDataBinding's common routines, so every path builds its binding the
 * same way.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norsavel.components.store.R;

/**
 * Each field is the view with the matching id in the layout, typed to match that view. The types
 * range from plain View and Space to ConstraintLayout and the CornerFrameLayout and
 * CornerRoundView widgets.
 */
public abstract class ActivityPricingPayInfoBinding extends ViewDataBinding {
  @NonNull
  public final CornerFrameLayout btnPay;

  /**
   * cbBtnAlipay and cbBtnWx share the type CornerRoundView. Each sits in its own ConstraintLayout,
   * vAlipay and vWechatPay, along with an ImageView and a Space.
   */
  @NonNull
  public final CornerRoundView cbBtnAlipay;

  @NonNull
  public final CornerRoundView cbBtnWx;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivLocation;

  /**
   * line1, line2 and line3 are typed only as View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * tvDeposit belongs to the vDeposit CornerFrameLayout in the layout's order, next to the
   * tvPricing fields.
   */
  @NonNull
  public final TextView tvDeposit;

  /**
   * Each tvInfoX label has a matching tvInfoXValue field, which keeps labels and values apart for
   * callers that fill in only the values.
   */
  @NonNull
  public final TextView tvInfoAge;

  @NonNull
  public final TextView tvInfoAgeValue;

  @NonNull
  public final TextView tvInfoDeposit;

  @NonNull
  public final TextView tvInfoDepositValue;

  @NonNull
  public final TextView tvInfoHospital;

  @NonNull
  public final TextView tvInfoHospitalValue;

  @NonNull
  public final TextView tvInfoInsurance;

  @NonNull
  public final TextView tvInfoInsuranceValue;

  @NonNull
  public final TextView tvInfoStages;

  @NonNull
  public final TextView tvInfoStagesValue;

  @NonNull
  public final TextView tvInfoTime;

  @NonNull
  public final TextView tvInfoTimeValue;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvPayInfoTitle;

  @NonNull
  public final TextView tvPetitionerInfo;

  @NonNull
  public final TextView tvPetitionerTitle;

  @NonNull
  public final TextView tvPricingMoney;

  @NonNull
  public final TextView tvPricingName;

  @NonNull
  public final TextView tvPricingType;

  @NonNull
  public final ConstraintLayout vAlipay;

  @NonNull
  public final CornerFrameLayout vDeposit;

  /**
   * vSp and vSp1 are Space widgets: they take up room in the layout and draw nothing.
   */
  @NonNull
  public final Space vSp;

  @NonNull
  public final Space vSp1;

  @NonNull
  public final ConstraintLayout vWechatPay;

  /**
   * The parameter order matches the field order. A subclass must pass views in exactly this
   * sequence, since many neighbouring parameters share the TextView type and a swap would not fail
   * to compile.
   */
  protected ActivityPricingPayInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerFrameLayout btnPay, CornerRoundView cbBtnAlipay,
      CornerRoundView cbBtnWx, ImageView imageView2, ImageView imageView5, ImageView imageView6,
      ImageView ivLocation, View line1, View line2, View line3, TextView tvDeposit,
      TextView tvInfoAge, TextView tvInfoAgeValue, TextView tvInfoDeposit,
      TextView tvInfoDepositValue, TextView tvInfoHospital, TextView tvInfoHospitalValue,
      TextView tvInfoInsurance, TextView tvInfoInsuranceValue, TextView tvInfoStages,
      TextView tvInfoStagesValue, TextView tvInfoTime, TextView tvInfoTimeValue,
      TextView tvInfoTitle, TextView tvPayInfoTitle, TextView tvPetitionerInfo,
      TextView tvPetitionerTitle, TextView tvPricingMoney, TextView tvPricingName,
      TextView tvPricingType, ConstraintLayout vAlipay, CornerFrameLayout vDeposit, Space vSp,
      Space vSp1, ConstraintLayout vWechatPay) {
    // _localFieldCount sets how many observable fields the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.cbBtnAlipay = cbBtnAlipay;
    this.cbBtnWx = cbBtnWx;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivLocation = ivLocation;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvDeposit = tvDeposit;
    this.tvInfoAge = tvInfoAge;
    this.tvInfoAgeValue = tvInfoAgeValue;
    this.tvInfoDeposit = tvInfoDeposit;
    this.tvInfoDepositValue = tvInfoDepositValue;
    this.tvInfoHospital = tvInfoHospital;
    this.tvInfoHospitalValue = tvInfoHospitalValue;
    this.tvInfoInsurance = tvInfoInsurance;
    this.tvInfoInsuranceValue = tvInfoInsuranceValue;
    this.tvInfoStages = tvInfoStages;
    this.tvInfoStagesValue = tvInfoStagesValue;
    this.tvInfoTime = tvInfoTime;
    this.tvInfoTimeValue = tvInfoTimeValue;
    this.tvInfoTitle = tvInfoTitle;
    this.tvPayInfoTitle = tvPayInfoTitle;
    this.tvPetitionerInfo = tvPetitionerInfo;
    this.tvPetitionerTitle = tvPetitionerTitle;
    this.tvPricingMoney = tvPricingMoney;
    this.tvPricingName = tvPricingName;
    this.tvPricingType = tvPricingType;
    this.vAlipay = vAlipay;
    this.vDeposit = vDeposit;
    this.vSp = vSp;
    this.vSp1 = vSp1;
    this.vWechatPay = vWechatPay;
  }

  @NonNull
  public static ActivityPricingPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null when none was set. Without a parent, the returned root is
    // not yet in any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPricingPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's layout parameters unresolved until
    // the caller adds the view somewhere.
    return ViewDataBinding.<ActivityPricingPayInfoBinding>inflateInternal(inflater, R.layout.activity_pricing_pay_info, null, false, component);
  }

  @NonNull
  public static ActivityPricingPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot decides whether the inflated tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPricingPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the overload above, both using
    // R.layout.activity_pricing_pay_info.
    return ViewDataBinding.<ActivityPricingPayInfoBinding>inflateInternal(inflater, R.layout.activity_pricing_pay_info, root, attachToRoot, component);
  }

  public static ActivityPricingPayInfoBinding bind(@NonNull View view) {
    // Uses the same default component lookup as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPricingPayInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_pricing_pay_info tree. The cast relies on
    // the binding for that layout id being of this type.
    return (ActivityPricingPayInfoBinding)bind(component, view, R.layout.activity_pricing_pay_info);
  }
}
