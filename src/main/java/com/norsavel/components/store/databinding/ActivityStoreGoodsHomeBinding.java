/*
 * Holds non-null references to the views of the activity_store_goods_home layout and offers static
 * ways to get them. Callers either inflate the layout through an inflate overload or wrap an
 * existing view tree with bind. Each path passes the same layout id to the library's
 * inflateInternal or bind, which returns an instance of this type whose fields point into that
 * tree. All fields are final and set once in the constructor, so an instance always refers to the
 * banner, list, tab strip, pager and toolbar views of the one tree it was made for.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.banner.NormalBanner;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

/**
 * Abstract: this type only stores the views and exposes the factories, while a subclass finds the
 * views in the tree and passes them in.
 */
public abstract class ActivityStoreGoodsHomeBinding extends ViewDataBinding {
  /**
   * Like every field here, assigned exactly once in the constructor and never changed afterwards.
   */
  @NonNull
  public final NormalBanner bvBanner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOrderMenu;

  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolTitleBarLayout;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final ImageView vCart;

  @NonNull
  public final ConstraintLayout vHeadLayout;

  @NonNull
  public final CornerFrameLayout vSearchLayout;

  @NonNull
  public final ConstraintLayout vToolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views arrive by position, so the argument order must match the assignments below; the three
   * ImageViews, three TextViews and two ConstraintLayouts could be swapped without any type error.
   */
  protected ActivityStoreGoodsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalBanner bvBanner, CollapsingToolbarLayout collapsingToolbar, TextView etSearch,
      ImageView ivBack, ImageView ivOrderMenu, LxcRecyclerView rvList, TabLayout tabLayout,
      Toolbar toolTitleBarLayout, TextView tvBannerTitle, TextView tvTitleCenter, ImageView vCart,
      ConstraintLayout vHeadLayout, CornerFrameLayout vSearchLayout, ConstraintLayout vToolbarLayout,
      ViewPager2 viewPager) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bvBanner = bvBanner;
    this.collapsingToolbar = collapsingToolbar;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivOrderMenu = ivOrderMenu;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.toolTitleBarLayout = toolTitleBarLayout;
    this.tvBannerTitle = tvBannerTitle;
    this.tvTitleCenter = tvTitleCenter;
    this.vCart = vCart;
    this.vHeadLayout = vHeadLayout;
    this.vSearchLayout = vSearchLayout;
    this.vToolbarLayout = vToolbarLayout;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityStoreGoodsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityStoreGoodsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id tells the library which layout to inflate and which binding type to
    // return.
    return ViewDataBinding.<ActivityStoreGoodsHomeBinding>inflateInternal(inflater, R.layout.activity_store_goods_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityStoreGoodsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityStoreGoodsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller must add getRoot() to a container or
    // set it as content itself.
    return ViewDataBinding.<ActivityStoreGoodsHomeBinding>inflateInternal(inflater, R.layout.activity_store_goods_home, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityStoreGoodsHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityStoreGoodsHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of activity_store_goods_home, since that layout id
    // decides which binding type is returned.
    return (ActivityStoreGoodsHomeBinding)bind(component, view, R.layout.activity_store_goods_home);
  }
}
