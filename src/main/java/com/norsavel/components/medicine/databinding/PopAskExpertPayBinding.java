/*
 * Holds typed references to eleven identified views of the pop_ask_expert_pay layout: two
 * CornerRoundView buttons, three ImageViews, a price TextView, two ConstraintLayout sections, a
 * CornerFrameLayout and two Space views. Instances are created only through the static inflate and
 * bind methods. Every overload without a component passes DataBindingUtil.getDefaultComponent()
 * on, ending in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.pop_ask_expert_pay.
 */
package com.norsavel.components.medicine.databinding;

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
import com.norsavel.components.medicine.R;

public abstract class PopAskExpertPayBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundView cbBtnAlipay;

  @NonNull
  public final CornerRoundView cbBtnWx;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ConstraintLayout vAlipay;

  @NonNull
  public final CornerFrameLayout vPayBtn;

  @NonNull
  public final Space vSp;

  @NonNull
  public final Space vSp1;

  @NonNull
  public final ConstraintLayout vWechatPay;

  /**
   * Eleven view parameters follow _localFieldCount in alphabetical field order; imageView5 and
   * imageView6, vSp and vSp1, and vAlipay and vWechatPay share types, so passing a pair in the
   * wrong order still compiles but binds the wrong views.
   */
  protected PopAskExpertPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerRoundView cbBtnAlipay, CornerRoundView cbBtnWx, ImageView imageView5,
      ImageView imageView6, ImageView ivBack, TextView tvPrice, ConstraintLayout vAlipay,
      CornerFrameLayout vPayBtn, Space vSp, Space vSp1, ConstraintLayout vWechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBtnAlipay = cbBtnAlipay;
    this.cbBtnWx = cbBtnWx;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.tvPrice = tvPrice;
    this.vAlipay = vAlipay;
    this.vPayBtn = vPayBtn;
    this.vSp = vSp;
    this.vSp1 = vSp1;
    this.vWechatPay = vWechatPay;
  }

  @NonNull
  public static PopAskExpertPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAskExpertPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root only happens when attachToRoot is true and root is not null.
    return ViewDataBinding.<PopAskExpertPayBinding>inflateInternal(inflater, R.layout.pop_ask_expert_pay, root, attachToRoot, component);
  }

  @NonNull
  public static PopAskExpertPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAskExpertPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent, so the caller must attach getRoot() wherever the layout is
    // shown.
    return ViewDataBinding.<PopAskExpertPayBinding>inflateInternal(inflater, R.layout.pop_ask_expert_pay, null, false, component);
  }

  public static PopAskExpertPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAskExpertPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this binding type, so the view must have been inflated from
    // pop_ask_expert_pay.
    return (PopAskExpertPayBinding)bind(component, view, R.layout.pop_ask_expert_pay);
  }
}
