/*
 * Holds typed references to the views of the activity_user_piazza layout and provides the static
 * entry points that either inflate that layout or attach to a view already inflated from it. Every
 * inflate or bind call ends in a ViewDataBinding helper that receives
 * R.layout.activity_user_piazza and returns an instance of the concrete subclass,
 * ActivityUserPiazzaBindingImpl. That subclass finds each view and passes it to the protected
 * constructor here, which stores it in a final public field. Callers then read fields such as
 * tvName directly instead of calling findViewById. The overloads without a component argument fall
 * back to DataBindingUtil.getDefaultComponent().
 */
package com.norsavel.components.piazza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.components.piazza.R;

public abstract class ActivityUserPiazzaBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CornerImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgCover;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFollowAdd;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolTitleBarLayout;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFollowTag;

  @NonNull
  public final TextView tvFollowedNum;

  @NonNull
  public final TextView tvFollowedTag;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLikeTag;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final ImageView vEdit;

  @NonNull
  public final FrameLayout vFollowBtn;

  @NonNull
  public final ConstraintLayout vHeadLayout;

  @NonNull
  public final ImageView vMore;

  @NonNull
  public final ImageView vNews;

  @NonNull
  public final ConstraintLayout vToolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow field-name order, not the order of views in the layout.
   * ActivityUserPiazzaBindingImpl casts each slot of its bindings array to the parameter type
   * before calling this constructor. If a view's class in the layout does not match that type, the
   * cast fails in the subclass.
   */
  protected ActivityUserPiazzaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, CornerImageView ivAvatar,
      ImageView ivBack, ImageView ivBgCover, ImageView ivChat, ImageView ivFollowAdd, View line1,
      TabLayout tabLayout, Toolbar toolTitleBarLayout, TextView tvFollow, TextView tvFollowNum,
      TextView tvFollowTag, TextView tvFollowedNum, TextView tvFollowedTag, TextView tvLikeNum,
      TextView tvLikeTag, TextView tvMsg, TextView tvName, TextView tvSign, TextView tvTitleCenter,
      TextView tvUserInfo, ImageView vEdit, FrameLayout vFollowBtn, ConstraintLayout vHeadLayout,
      ImageView vMore, ImageView vNews, ConstraintLayout vToolbarLayout, ViewPager2 viewPager) {
    // _localFieldCount sizes the base class's set of observed fields. The subclass passes 0, so
    // nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBgCover = ivBgCover;
    this.ivChat = ivChat;
    this.ivFollowAdd = ivFollowAdd;
    this.line1 = line1;
    this.tabLayout = tabLayout;
    this.toolTitleBarLayout = toolTitleBarLayout;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowTag = tvFollowTag;
    this.tvFollowedNum = tvFollowedNum;
    this.tvFollowedTag = tvFollowedTag;
    this.tvLikeNum = tvLikeNum;
    this.tvLikeTag = tvLikeTag;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvTitleCenter = tvTitleCenter;
    this.tvUserInfo = tvUserInfo;
    this.vEdit = vEdit;
    this.vFollowBtn = vFollowBtn;
    this.vHeadLayout = vHeadLayout;
    this.vMore = vMore;
    this.vNews = vNews;
    this.vToolbarLayout = vToolbarLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUserPiazzaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPiazzaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false. The root's layout_ attributes are therefore
    // not resolved against any container, and the caller must place the returned root itself, for
    // example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityUserPiazzaBinding>inflateInternal(inflater, R.layout.activity_user_piazza, null, false, component);
  }

  @NonNull
  public static ActivityUserPiazzaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Unlike the four-argument form, root is @NonNull here. When attachToRoot is false, the parent
    // only supplies layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserPiazzaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root as part of inflation. With false,
    // it is only measured against root's layout parameters.
    return ViewDataBinding.<ActivityUserPiazzaBinding>inflateInternal(inflater, R.layout.activity_user_piazza, root, attachToRoot, component);
  }

  public static ActivityUserPiazzaBinding bind(@NonNull View view) {
    // Use this form for a view tree that already came from activity_user_piazza, for instance one
    // set with setContentView and the layout id, rather than one built by inflate here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserPiazzaBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast. The layout id tells it which binding
    // to build for the view.
    return (ActivityUserPiazzaBinding)bind(component, view, R.layout.activity_user_piazza);
  }
}
