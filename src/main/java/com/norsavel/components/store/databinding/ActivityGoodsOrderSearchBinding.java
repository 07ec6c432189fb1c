/*
 * Holds five typed view references for R.layout.activity_goods_order_search: an EditText, an
 * ImageView, a TextView, a FrameLayout and a CornerRoundView. Every factory either inflates that
 * layout or binds an existing root of it. The overloads without a component delegate to the
 * deprecated ones with DataBindingUtil.getDefaultComponent(), and those pass the layout id to
 * ViewDataBinding.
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
import com.norsavel.components.store.R;

public abstract class ActivityGoodsOrderSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final FrameLayout vFragmentLayout;

  @NonNull
  public final CornerRoundView vSearchLayout;

  /**
   * The subclass passes views by position, so etSearch must receive the EditText slot and
   * vSearchLayout the CornerRoundView slot. Reordering these parameters would break that wiring.
   */
  protected ActivityGoodsOrderSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView imageView, TextView tvBack,
      FrameLayout vFragmentLayout, CornerRoundView vSearchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imageView = imageView;
    this.tvBack = tvBack;
    this.vFragmentLayout = vFragmentLayout;
    this.vSearchLayout = vSearchLayout;
  }

  /**
   * When attachToRoot is true, the inflated root is added to root; when it is false, root only
   * supplies the layout parameters.
   */
  @NonNull
  public static ActivityGoodsOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed unchanged to inflateInternal, together with this
    // layout's id.
    return ViewDataBinding.<ActivityGoodsOrderSearchBinding>inflateInternal(inflater, R.layout.activity_goods_order_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsOrderSearchBinding>inflateInternal(inflater, R.layout.activity_goods_order_search, null, false, component);
  }

  /**
   * The view must already be the inflated root of activity_goods_order_search.
   */
  public static ActivityGoodsOrderSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsOrderSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (ActivityGoodsOrderSearchBinding)bind(component, view, R.layout.activity_goods_order_search);
  }
}
