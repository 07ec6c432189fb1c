/*
 * Holds typed references to the views of the activity_goods_detail layout, among them an app bar
 * with a collapsing toolbar, a banner, a nested scroll view, a comment list, a WebView and the
 * text views around them. Each public final field is assigned once in the constructor and is never
 * reassigned. Instances come from an inflate overload, which inflates the layout, or from a bind
 * overload, which wraps an existing tree built from it. Both kinds of overload route through
 * ViewDataBinding, which creates the concrete subclass for the layout id. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated forms.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.banner.NormalBanner;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CornerFrameLayout cornerFrameLayout3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivNotImage;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final LxcRecyclerView rvComment;

  /**
   * A Space only takes up room in the layout and draws nothing.
   */
  @NonNull
  public final Space space3;

  /**
   * Toolbar from androidx.appcompat, not the framework Toolbar class.
   */
  @NonNull
  public final Toolbar toolTitleBarLayout;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvInSales;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPicIndex;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkusSelect;

  @NonNull
  public final TextView tvSkusSelectValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvWarningText;

  @NonNull
  public final ConstraintLayout vBtnLayout;

  @NonNull
  public final CornerFrameLayout vCartCount;

  @NonNull
  public final ConstraintLayout vHeadLayout;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final NestedScrollView vNsl;

  /**
   * Declared as a TextView, like vWarningText, even though most other fields with the v prefix are
   * containers or plain Views.
   */
  @NonNull
  public final TextView vViewMore;

  @NonNull
  public final TextView vWarningText;

  /**
   * NormalBanner view; nothing in this class feeds it pages.
   */
  @NonNull
  public final NormalBanner vbBanner;

  /**
   * WebView reference only; this class loads no content into it.
   */
  @NonNull
  public final WebView vbWeb;

  /**
   * Parameters are in alphabetical field order, and the subclass must pass views in exactly this
   * order, because each one is assigned to the field of the same position with no type check
   * beyond the declared types.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar, CornerFrameLayout cornerFrameLayout3,
      ImageView ivBack, ImageView ivCart, ImageView ivNotImage, ImageView ivService, ImageView ivShare,
      ImageView ivToTop, LxcRecyclerView rvComment, Space space3, Toolbar toolTitleBarLayout,
      TextView tvCartCount, TextView tvInSales, TextView tvInventory, TextView tvOk,
      TextView tvOriginalPrice, TextView tvPicIndex, TextView tvPrice, TextView tvSkusSelect,
      TextView tvSkusSelectValue, TextView tvTitle, TextView tvTitleCenter, TextView tvWarningText,
      ConstraintLayout vBtnLayout, CornerFrameLayout vCartCount, ConstraintLayout vHeadLayout, View vLine1,
      View vLine2, View vLine3, View vLine4, NestedScrollView vNsl, TextView vViewMore, TextView vWarningText,
      NormalBanner vbBanner, WebView vbWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.cornerFrameLayout3 = cornerFrameLayout3;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivNotImage = ivNotImage;
    this.ivService = ivService;
    this.ivShare = ivShare;
    this.ivToTop = ivToTop;
    this.rvComment = rvComment;
    this.space3 = space3;
    this.toolTitleBarLayout = toolTitleBarLayout;
    this.tvCartCount = tvCartCount;
    this.tvInSales = tvInSales;
    this.tvInventory = tvInventory;
    this.tvOk = tvOk;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPicIndex = tvPicIndex;
    this.tvPrice = tvPrice;
    this.tvSkusSelect = tvSkusSelect;
    this.tvSkusSelectValue = tvSkusSelectValue;
    this.tvTitle = tvTitle;
    this.tvTitleCenter = tvTitleCenter;
    this.tvWarningText = tvWarningText;
    this.vBtnLayout = vBtnLayout;
    this.vCartCount = vCartCount;
    this.vHeadLayout = vHeadLayout;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vNsl = vNsl;
    this.vViewMore = vViewMore;
    this.vWarningText = vWarningText;
    this.vbBanner = vbBanner;
    this.vbWeb = vbWeb;
  }

  /**
   * attachToRoot true adds the tree under root; false uses root only for layout parameters, and
   * root may then be null.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own binding component; the layout id is fixed to
   * activity_goods_detail.
   */
  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the caller must add the returned root to
   * a container.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_goods_detail, locating its children instead
   * of creating new ones.
   */
  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
