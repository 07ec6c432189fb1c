/*
 * Holds twelve typed view references for R.layout.activity_goods_search. They are a search
 * EditText inside a CornerRoundView, an ImageView, a back TextView, an LxcRecyclerView, and tab
 * views: tvTabAll, plus a TextView, an ImageView and a FrameLayout for each of Price and Sela. The
 * factories inflate the layout or bind an existing root. Those without a component use
 * DataBindingUtil.getDefaultComponent() and pass the layout id to ViewDataBinding.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public abstract class ActivityGoodsSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView fTabPrice;

  @NonNull
  public final ImageView fTabSela;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvTabPrice;

  @NonNull
  public final TextView tvTabSela;

  @NonNull
  public final CornerRoundView vSearchLayout;

  @NonNull
  public final FrameLayout vTabPrice;

  @NonNull
  public final FrameLayout vTabSela;

  /**
   * Each field is assigned straight from the parameter of the same name. The parameters come in
   * same-typed groups: three ImageViews, four TextViews and two FrameLayouts. So only the caller's
   * argument order decides whether fTabPrice or fTabSela receives a given icon, and whether
   * vTabPrice or vTabSela receives a given tab.
   */
  protected ActivityGoodsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView fTabPrice, ImageView fTabSela, ImageView imageView,
      LxcRecyclerView rvList, TextView tvBack, TextView tvTabAll, TextView tvTabPrice,
      TextView tvTabSela, CornerRoundView vSearchLayout, FrameLayout vTabPrice,
      FrameLayout vTabSela) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.fTabPrice = fTabPrice;
    this.fTabSela = fTabSela;
    this.imageView = imageView;
    this.rvList = rvList;
    this.tvBack = tvBack;
    this.tvTabAll = tvTabAll;
    this.tvTabPrice = tvTabPrice;
    this.tvTabSela = tvTabSela;
    this.vSearchLayout = vSearchLayout;
    this.vTabPrice = vTabPrice;
    this.vTabSela = vTabSela;
  }

  /**
   * When attachToRoot is true, root becomes the parent; when it is false, root only supplies the
   * layout parameters for the inflated view.
   */
  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed unchanged to inflateInternal, together with this
    // layout's id.
    return ViewDataBinding.<ActivityGoodsSearchBinding>inflateInternal(inflater, R.layout.activity_goods_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller adds it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is the detached form of the four-argument overload.
    return ViewDataBinding.<ActivityGoodsSearchBinding>inflateInternal(inflater, R.layout.activity_goods_search, null, false, component);
  }

  /**
   * The view must already be the inflated root of activity_goods_search; the default component is
   * supplied here.
   */
  public static ActivityGoodsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout's id.
    return (ActivityGoodsSearchBinding)bind(component, view, R.layout.activity_goods_search);
  }
}
