/*
 * Gives typed access to seventeen views of the fragment_medical_advice layout. The views include a
 * title and search area, a banner, two inquiry panels with image, title and button, a tab bar, a
 * list label and a ViewPager2. Callers obtain an instance either by inflating that layout or by
 * binding a root view already inflated from it. Each public factory hands
 * R.layout.fragment_medical_advice to the base class, whose concrete subclass locates the views
 * and passes them to the protected constructor in a fixed order. The deprecated overloads accept
 * the binding component typed as Object and are where all others end up.
 */
package com.norsavel.components.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.banner.NormalBanner;
import com.norsavel.components.medicine.R;

/**
 * Several fields share a type: three CornerRoundViews, three ImageViews, five TextViews and two
 * ConstraintLayouts. A wrong argument order in the constructor would therefore still compile while
 * pointing a field at the wrong view.
 */
public abstract class FragmentMedicalAdviceBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundView btnExpertInquiry;

  @NonNull
  public final CornerRoundView btnFastInquiry;

  @NonNull
  public final NormalBanner bvBanner;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivExpertImage;

  @NonNull
  public final ImageView ivFastImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDoctorList;

  @NonNull
  public final TextView tvExpertTitle;

  @NonNull
  public final TextView tvFastTitle;

  @NonNull
  public final TextView tvSearchText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vAskDoctorLayout;

  @NonNull
  public final ConstraintLayout vExpertDoctorLayout;

  /**
   * Held as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final CornerRoundView vSearchLayout;

  @NonNull
  public final ViewPager2 vpViewpager;

  /**
   * The seventeen parameters follow the fields' alphabetical order; the subclass must supply views
   * in exactly this order.
   */
  protected FragmentMedicalAdviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerRoundView btnExpertInquiry, CornerRoundView btnFastInquiry,
      NormalBanner bvBanner, ImageView imageView, ImageView ivExpertImage, ImageView ivFastImage,
      TabLayout tabLayout, TextView tvDoctorList, TextView tvExpertTitle, TextView tvFastTitle,
      TextView tvSearchText, TextView tvTitle, ConstraintLayout vAskDoctorLayout,
      ConstraintLayout vExpertDoctorLayout, View vLine, CornerRoundView vSearchLayout,
      ViewPager2 vpViewpager) {
    // Passes the local field count to the base class before any field is set; the subclass passes
    // 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpertInquiry = btnExpertInquiry;
    this.btnFastInquiry = btnFastInquiry;
    this.bvBanner = bvBanner;
    this.imageView = imageView;
    this.ivExpertImage = ivExpertImage;
    this.ivFastImage = ivFastImage;
    this.tabLayout = tabLayout;
    this.tvDoctorList = tvDoctorList;
    this.tvExpertTitle = tvExpertTitle;
    this.tvFastTitle = tvFastTitle;
    this.tvSearchText = tvSearchText;
    this.tvTitle = tvTitle;
    this.vAskDoctorLayout = vAskDoctorLayout;
    this.vExpertDoctorLayout = vExpertDoctorLayout;
    this.vLine = vLine;
    this.vSearchLayout = vSearchLayout;
    this.vpViewpager = vpViewpager;
  }

  /**
   * Uses the shared default component; attachToRoot decides whether root receives the inflated
   * tree or only lends layout params.
   */
  @NonNull
  public static FragmentMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMedicalAdviceBinding>inflateInternal(inflater, R.layout.fragment_medical_advice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMedicalAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMedicalAdviceBinding>inflateInternal(inflater, R.layout.fragment_medical_advice, null, false, component);
  }

  /**
   * The view passed in must be the root of a fragment_medical_advice inflation; the base-class
   * result is cast to this type.
   */
  @NonNull
  public static FragmentMedicalAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentMedicalAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMedicalAdviceBinding)bind(component, view, R.layout.fragment_medical_advice);
  }
}
