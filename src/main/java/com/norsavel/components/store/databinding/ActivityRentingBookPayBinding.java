/*
 * Gives typed access to the views of the activity_renting_book_pay layout: a rounded frame, two
 * text inputs, a price text and a pay-info title. It also holds two payment rows (vWechatPay and
 * vAlipay), each with an image, a spacer and a rounded check view. Two included layouts are
 * exposed as nested binding objects rather than plain views. The constructor stores the views and
 * also links each nested binding to this one. The static inflate and bind methods delegate to the
 * base data-binding helpers, which create the concrete subclass and pass in both the views and the
 * included bindings.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ActivityRentingBookPayBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundView cbBtnAlipay;

  @NonNull
  public final CornerRoundView cbBtnWx;

  @NonNull
  public final CornerFrameLayout cornerFrameLayout4;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  /**
   * A whole binding of its own, not a view. Its views are reached through this object, and its
   * pending work is run from this binding's rebind.
   */
  @NonNull
  public final LayoutRantingAddressTipsBinding includeAddressTip;

  @NonNull
  public final LayoutRentingDetailBottomBinding includeBottom;

  @NonNull
  public final TextView tvPayInfoTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ConstraintLayout vAlipay;

  @NonNull
  public final Space vSp;

  @NonNull
  public final Space vSp1;

  @NonNull
  public final ConstraintLayout vWechatPay;

  /**
   * Parameters follow field declaration order. cbBtnAlipay and cbBtnWx share a type, as do etName
   * and etPhone, so a subclass must keep each argument in its exact position.
   */
  protected ActivityRentingBookPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerRoundView cbBtnAlipay, CornerRoundView cbBtnWx,
      CornerFrameLayout cornerFrameLayout4, EditText etName, EditText etPhone, ImageView imageView5,
      ImageView imageView6, LayoutRantingAddressTipsBinding includeAddressTip,
      LayoutRentingDetailBottomBinding includeBottom, TextView tvPayInfoTitle, TextView tvPrice,
      ConstraintLayout vAlipay, Space vSp, Space vSp1, ConstraintLayout vWechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBtnAlipay = cbBtnAlipay;
    this.cbBtnWx = cbBtnWx;
    this.cornerFrameLayout4 = cornerFrameLayout4;
    this.etName = etName;
    this.etPhone = etPhone;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.includeAddressTip = includeAddressTip;
    // Registers this binding as the container of the include, so a rebind request from the
    // included binding is routed through this one. The same is done for includeBottom just below.
    setContainedBinding(this.includeAddressTip);
    this.includeBottom = includeBottom;
    setContainedBinding(this.includeBottom);
    this.tvPayInfoTitle = tvPayInfoTitle;
    this.tvPrice = tvPrice;
    this.vAlipay = vAlipay;
    this.vSp = vSp;
    this.vSp1 = vSp1;
    this.vWechatPay = vWechatPay;
  }

  @NonNull
  public static ActivityRentingBookPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, and differs from the inflater-only overload only in
    // having a parent for layout parameters and optional attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentingBookPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base helper inflates this layout id and constructs the concrete binding, including both
    // nested bindings, in one step.
    return ViewDataBinding.<ActivityRentingBookPayBinding>inflateInternal(inflater, R.layout.activity_renting_book_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRentingBookPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRentingBookPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityRentingBookPayBinding>inflateInternal(inflater, R.layout.activity_renting_book_pay, null, false, component);
  }

  public static ActivityRentingBookPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentingBookPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding class by layout id. The cast therefore holds only for a
    // view inflated from activity_renting_book_pay.
    return (ActivityRentingBookPayBinding)bind(component, view, R.layout.activity_renting_book_pay);
  }
}
