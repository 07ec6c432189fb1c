/*
 * Gives typed access to every id-tagged view of the activity_pricing_service layout, whose root is
 * a DrawerLayout. Alongside a main page, a drawer page, a close image, a confirm frame, an amount
 * text and title and web frames, it holds four parallel groups of fields (stages, insurance,
 * hospital, age). Each group is typed as a rounded frame, a linear row, an image and a text view.
 * Instances come only from the static inflate and bind methods, which delegate to the base
 * data-binding helpers. Those helpers build the concrete subclass and feed every view into the
 * protected constructor in a fixed parameter order. Because the fields are final, a binding refers
 * to the same view objects for its whole lifetime.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.components.store.R;

public abstract class ActivityPricingServiceBinding extends ViewDataBinding {
  /**
   * The root of the tree: the concrete subclass fills it from slot 0 of its view scan. Drawer
   * opening and closing therefore go through this field.
   */
  @NonNull
  public final DrawerLayout dlDrawer;

  @NonNull
  public final ImageView ivAgeLogo;

  @NonNull
  public final ImageView ivHospitalLogo;

  @NonNull
  public final ImageView ivInsuranceLogo;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivStagesLogo;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvAgeText;

  @NonNull
  public final TextView tvHospitalText;

  @NonNull
  public final TextView tvInsuranceText;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStagesText;

  @NonNull
  public final LinearLayout vAge;

  @NonNull
  public final CornerFrameLayout vAgeLayout;

  @NonNull
  public final ImageView vClose;

  @NonNull
  public final CornerFrameLayout vConfirm;

  @NonNull
  public final FrameLayout vDrawerPage;

  @NonNull
  public final LinearLayout vHospital;

  @NonNull
  public final CornerFrameLayout vHospitalLayout;

  @NonNull
  public final LinearLayout vInsurance;

  @NonNull
  public final CornerFrameLayout vInsuranceLayout;

  @NonNull
  public final ConstraintLayout vMainPage;

  @NonNull
  public final LinearLayout vStages;

  @NonNull
  public final CornerFrameLayout vStagesLayout;

  /**
   * Typed only as View, so anything beyond the base View methods needs a cast by the caller.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final FrameLayout webLayout;

  /**
   * Parameters follow the field declaration order. Runs of the same type, such as five ImageViews
   * in a row, mean that swapping two arguments still compiles but binds the wrong view, so a
   * subclass must pass each view in exactly this position.
   */
  protected ActivityPricingServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout dlDrawer, ImageView ivAgeLogo, ImageView ivHospitalLogo,
      ImageView ivInsuranceLogo, ImageView ivService, ImageView ivStagesLogo,
      FrameLayout titleLayout, TextView tvAgeText, TextView tvHospitalText,
      TextView tvInsuranceText, TextView tvMoney, TextView tvStagesText, LinearLayout vAge,
      CornerFrameLayout vAgeLayout, ImageView vClose, CornerFrameLayout vConfirm,
      FrameLayout vDrawerPage, LinearLayout vHospital, CornerFrameLayout vHospitalLayout,
      LinearLayout vInsurance, CornerFrameLayout vInsuranceLayout, ConstraintLayout vMainPage,
      LinearLayout vStages, CornerFrameLayout vStagesLayout, View view6, FrameLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlDrawer = dlDrawer;
    this.ivAgeLogo = ivAgeLogo;
    this.ivHospitalLogo = ivHospitalLogo;
    this.ivInsuranceLogo = ivInsuranceLogo;
    this.ivService = ivService;
    this.ivStagesLogo = ivStagesLogo;
    this.titleLayout = titleLayout;
    this.tvAgeText = tvAgeText;
    this.tvHospitalText = tvHospitalText;
    this.tvInsuranceText = tvInsuranceText;
    this.tvMoney = tvMoney;
    this.tvStagesText = tvStagesText;
    this.vAge = vAge;
    this.vAgeLayout = vAgeLayout;
    this.vClose = vClose;
    this.vConfirm = vConfirm;
    this.vDrawerPage = vDrawerPage;
    this.vHospital = vHospital;
    this.vHospitalLayout = vHospitalLayout;
    this.vInsurance = vInsurance;
    this.vInsuranceLayout = vInsuranceLayout;
    this.vMainPage = vMainPage;
    this.vStages = vStages;
    this.vStagesLayout = vStagesLayout;
    this.view6 = view6;
    this.webLayout = webLayout;
  }

  @NonNull
  public static ActivityPricingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. It differs from the inflater-only overload just in
    // using the given parent for layout parameters and optional attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPricingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the base helper with this layout's id. The helper inflates the tree and chooses
    // the concrete binding class for that id.
    return ViewDataBinding.<ActivityPricingServiceBinding>inflateInternal(inflater, R.layout.activity_pricing_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPricingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPricingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent layout parameters. The caller
    // attaches it, for example as an activity's content.
    return ViewDataBinding.<ActivityPricingServiceBinding>inflateInternal(inflater, R.layout.activity_pricing_service, null, false, component);
  }

  public static ActivityPricingServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPricingServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class from the layout id, so the cast only holds for a view
    // that was inflated from activity_pricing_service.
    return (ActivityPricingServiceBinding)bind(component, view, R.layout.activity_pricing_service);
  }
}
