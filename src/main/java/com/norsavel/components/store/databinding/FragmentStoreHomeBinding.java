/*
 * Declares one public final field per id-bearing view of fragment_store_home, so screen code can
 * reach them without findViewById. It also offers static factories to inflate the layout or bind
 * an existing copy of it. The fields cover a title and shortcut image; four parallel groups named
 * age, hospital, insurance and stages; a pricing text view; and two recycler views, each paired
 * with a "more" text view. Every factory delegates to ViewDataBinding keyed by
 * R.layout.fragment_store_home, and the overloads without a component use DataBindingUtil's
 * default.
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
import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public abstract class FragmentStoreHomeBinding extends ViewDataBinding {
  /**
   * Typed as the project's CornerRoundView widget, so its own methods are callable without a cast.
   */
  @NonNull
  public final CornerRoundView cornerRoundView;

  @NonNull
  public final ImageView ivAgeLogo;

  @NonNull
  public final ImageView ivAgeSelectTag;

  @NonNull
  public final ImageView ivHospitalLogo;

  @NonNull
  public final ImageView ivHospitalSelectTag;

  @NonNull
  public final ImageView ivInsuranceLogo;

  @NonNull
  public final ImageView ivInsuranceSelectTag;

  @NonNull
  public final ImageView ivShortcutGo;

  @NonNull
  public final ImageView ivStagesLogo;

  @NonNull
  public final ImageView ivStagesSelectTag;

  /**
   * Both lists are LxcRecyclerView. rvGoods pairs by name with vGoodsMore, and rvRenting with
   * vRentingMore.
   */
  @NonNull
  public final LxcRecyclerView rvGoods;

  @NonNull
  public final LxcRecyclerView rvRenting;

  @NonNull
  public final TextView tvAgeText;

  @NonNull
  public final TextView tvHospitalText;

  @NonNull
  public final TextView tvInsuranceText;

  @NonNull
  public final TextView tvPricingServiceDetailBtn;

  @NonNull
  public final TextView tvStagesText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAgeBg;

  /**
   * One of four CornerFrameLayout fields (age, hospital, insurance, stages). Each has a same-named
   * background View, logo ImageView, TextView and select-tag ImageView.
   */
  @NonNull
  public final CornerFrameLayout vAgeLayout;

  /**
   * Typed as TextView, like vRentingMore, so setText is available without a cast.
   */
  @NonNull
  public final TextView vGoodsMore;

  /**
   * Typed only as View, so just base View methods apply to it.
   */
  @NonNull
  public final View vGridCenter;

  @NonNull
  public final View vHospitalBg;

  @NonNull
  public final CornerFrameLayout vHospitalLayout;

  @NonNull
  public final View vInsuranceBg;

  @NonNull
  public final CornerFrameLayout vInsuranceLayout;

  @NonNull
  public final TextView vRentingMore;

  @NonNull
  public final View vStagesBg;

  @NonNull
  public final CornerFrameLayout vStagesLayout;

  /**
   * The 29 view parameters follow field-name order, not layout order. Many neighbours share a
   * type, so a subclass that swaps two of them still compiles but wires the wrong view.
   */
  protected FragmentStoreHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerRoundView cornerRoundView, ImageView ivAgeLogo, ImageView ivAgeSelectTag,
      ImageView ivHospitalLogo, ImageView ivHospitalSelectTag, ImageView ivInsuranceLogo,
      ImageView ivInsuranceSelectTag, ImageView ivShortcutGo, ImageView ivStagesLogo,
      ImageView ivStagesSelectTag, LxcRecyclerView rvGoods, LxcRecyclerView rvRenting,
      TextView tvAgeText, TextView tvHospitalText, TextView tvInsuranceText,
      TextView tvPricingServiceDetailBtn, TextView tvStagesText, TextView tvTitle, View vAgeBg,
      CornerFrameLayout vAgeLayout, TextView vGoodsMore, View vGridCenter, View vHospitalBg,
      CornerFrameLayout vHospitalLayout, View vInsuranceBg, CornerFrameLayout vInsuranceLayout,
      TextView vRentingMore, View vStagesBg, CornerFrameLayout vStagesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerRoundView = cornerRoundView;
    this.ivAgeLogo = ivAgeLogo;
    this.ivAgeSelectTag = ivAgeSelectTag;
    this.ivHospitalLogo = ivHospitalLogo;
    this.ivHospitalSelectTag = ivHospitalSelectTag;
    this.ivInsuranceLogo = ivInsuranceLogo;
    this.ivInsuranceSelectTag = ivInsuranceSelectTag;
    this.ivShortcutGo = ivShortcutGo;
    this.ivStagesLogo = ivStagesLogo;
    this.ivStagesSelectTag = ivStagesSelectTag;
    this.rvGoods = rvGoods;
    this.rvRenting = rvRenting;
    this.tvAgeText = tvAgeText;
    this.tvHospitalText = tvHospitalText;
    this.tvInsuranceText = tvInsuranceText;
    this.tvPricingServiceDetailBtn = tvPricingServiceDetailBtn;
    this.tvStagesText = tvStagesText;
    this.tvTitle = tvTitle;
    this.vAgeBg = vAgeBg;
    this.vAgeLayout = vAgeLayout;
    this.vGoodsMore = vGoodsMore;
    this.vGridCenter = vGridCenter;
    this.vHospitalBg = vHospitalBg;
    this.vHospitalLayout = vHospitalLayout;
    this.vInsuranceBg = vInsuranceBg;
    this.vInsuranceLayout = vInsuranceLayout;
    this.vRentingMore = vRentingMore;
    this.vStagesBg = vStagesBg;
    this.vStagesLayout = vStagesLayout;
  }

  @NonNull
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component from DataBindingUtil's process-wide default, which is null unless
    // setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentStoreHomeBinding>inflateInternal(inflater, R.layout.fragment_store_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container at hand; the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the caller adds getRoot() to a parent itself and no parent layout
    // parameters are applied.
    return ViewDataBinding.<FragmentStoreHomeBinding>inflateInternal(inflater, R.layout.fragment_store_home, null, false, component);
  }

  public static FragmentStoreHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class comes back, so the view must be the root of a
    // fragment_store_home inflation for the cast to hold.
    return (FragmentStoreHomeBinding)bind(component, view, R.layout.fragment_store_home);
  }
}
