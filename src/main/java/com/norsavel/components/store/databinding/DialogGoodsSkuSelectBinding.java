/*
 * Gives typed access to the views of the dialog_goods_sku_select layout: an image, price and stock
 * texts, a list, plus and minus controls around a count, a confirm text and two plain View lines.
 * New trees come from the inflate overloads and existing trees are wrapped by bind, each passing
 * the same layout id to the library. The library returns an instance of this type whose final
 * fields point at the views of that single tree. Code that changes the count or reads the
 * selection works through these fields.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

/**
 * Abstract: a subclass locates the fourteen views, and this type stores them and exposes the
 * factories.
 */
public abstract class DialogGoodsSkuSelectBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView ivImage;

  /**
   * Typed only as View, so no methods beyond those of View are available on it through this field.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkuSelect;

  @NonNull
  public final TextView tvStandardTitle;

  @NonNull
  public final TextView tvSubtract;

  /**
   * The subclass passes views by position, and eleven of them are TextViews, so a wrong order here
   * would compile but point fields at the wrong views.
   */
  protected DialogGoodsSkuSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView ivImage, View line1, View line2, LxcRecyclerView rvList, TextView tvAdd,
      TextView tvCount, TextView tvCountTitle, TextView tvInventory, TextView tvOk,
      TextView tvOriginalPrice, TextView tvPrice, TextView tvSkuSelect, TextView tvStandardTitle,
      TextView tvSubtract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.line1 = line1;
    this.line2 = line2;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.tvInventory = tvInventory;
    this.tvOk = tvOk;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSkuSelect = tvSkuSelect;
    this.tvStandardTitle = tvStandardTitle;
    this.tvSubtract = tvSubtract;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogGoodsSkuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static DialogGoodsSkuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout to inflate and the binding type returned.
    return ViewDataBinding.<DialogGoodsSkuSelectBinding>inflateInternal(inflater, R.layout.dialog_goods_sku_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller places the root view, for example as a dialog's
   * content.
   */
  @NonNull
  public static DialogGoodsSkuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static DialogGoodsSkuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves adding getRoot() to the caller.
    return ViewDataBinding.<DialogGoodsSkuSelectBinding>inflateInternal(inflater, R.layout.dialog_goods_sku_select, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout instead of inflating again.
   */
  public static DialogGoodsSkuSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogGoodsSkuSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of dialog_goods_sku_select.
    return (DialogGoodsSkuSelectBinding)bind(component, view, R.layout.dialog_goods_sku_select);
  }
}
