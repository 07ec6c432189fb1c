/*
 * Holds typed, non-null references to the views of the activity_dynamic_detail_for_image layout,
 * plus two nested bindings for its included layouts, so callers reach views without findViewById.
 * The static inflate methods build the view tree and return the concrete subclass through
 * ViewDataBinding.inflateInternal, while bind wraps a root that is already inflated. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). Every field is final and
 * assigned once by the protected constructor, which a subclass calls after locating each view.
 */
package com.norsavel.components.piazza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsavel.base.common.widget.banner.NormalBanner;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.piazza.R;

public abstract class ActivityDynamicDetailForImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.norsavel.base.common.widget.banner.NormalBanner bvBanner;

  @NonNull
  public final LayoutPiazzaFollowedListBottomBinding includeBottom;

  @NonNull
  public final LayoutPiazzaFollowedListHeadBinding includeUserInfo;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsLayout;

  @NonNull
  public final com.norsavel.base.common.widget.recyleView.LxcRecyclerView rvGood;

  @NonNull
  public final com.norsavel.base.common.widget.recyleView.LxcRecyclerView rvTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRelateTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineRelate;

  @NonNull
  public final LinearLayout vLocation;

  @NonNull
  public final com.google.android.material.tabs.TabLayout vTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpImages;

  /**
   * Arguments come in field order; _localFieldCount tells the base class how many observable slots
   * to reserve, and the subclass passes 2 for the two included bindings.
   */
  protected ActivityDynamicDetailForImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NormalBanner bvBanner, LayoutPiazzaFollowedListBottomBinding includeBottom,
      LayoutPiazzaFollowedListHeadBinding includeUserInfo, NestedScrollView nsLayout,
      LxcRecyclerView rvGood, LxcRecyclerView rvTag, TextView tvContent, TextView tvLocation,
      TextView tvRelateTitle, TextView tvTitle, View vLineRelate, LinearLayout vLocation,
      TabLayout vTabLayout, ViewPager vpImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvBanner = bvBanner;
    this.includeBottom = includeBottom;
    // Marks the included binding as contained by this one, so the base class treats it as a child
    // rather than a standalone binding; includeUserInfo gets the same treatment next.
    setContainedBinding(this.includeBottom);
    this.includeUserInfo = includeUserInfo;
    setContainedBinding(this.includeUserInfo);
    this.nsLayout = nsLayout;
    this.rvGood = rvGood;
    this.rvTag = rvTag;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvRelateTitle = tvRelateTitle;
    this.tvTitle = tvTitle;
    this.vLineRelate = vLineRelate;
    this.vLocation = vLocation;
    this.vTabLayout = vTabLayout;
    this.vpImages = vpImages;
  }

  @NonNull
  public static ActivityDynamicDetailForImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and the new root is added to it only when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailForImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument types the result as this class for the fixed layout id.
    return ViewDataBinding.<ActivityDynamicDetailForImageBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail_for_image, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDynamicDetailForImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout parameters nor attached; the
    // caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailForImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicDetailForImageBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail_for_image, null, false, component);
  }

  public static ActivityDynamicDetailForImageBinding bind(@NonNull View view) {
    // Wraps an existing hierarchy; the view passed must be the root inflated from this same
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailForImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDynamicDetailForImageBinding)bind(component, view, R.layout.activity_dynamic_detail_for_image);
  }
}
