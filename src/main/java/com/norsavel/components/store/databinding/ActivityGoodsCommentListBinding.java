/*
 * Holds typed references to the views of the activity_goods_comment_list layout, one public final
 * field per view; the constructor assigns each field once. Callers get an instance from an inflate
 * overload, which builds a new view tree from the layout, or from a bind overload, which wraps a
 * tree already inflated from it. Both kinds of overload end in ViewDataBinding, which builds the
 * concrete subclass for the layout id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms.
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

import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.base.medial.widget.LxcSwipeRefreshLayout;
import com.norsavel.components.store.R;

public abstract class ActivityGoodsCommentListBinding extends ViewDataBinding {
  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final CornerRoundView vAll;

  @NonNull
  public final CornerRoundView vImage;

  @NonNull
  public final View vLine;

  @NonNull
  public final LxcSwipeRefreshLayout vSrl;

  /**
   * Stores the views in the order the subclass passes them; _localFieldCount tells the base class
   * how many observed fields it must track for change callbacks.
   */
  protected ActivityGoodsCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LxcRecyclerView rvList, TextView tvAll, TextView tvImage, TextView tvTotal,
      CornerRoundView vAll, CornerRoundView vImage, View vLine, LxcSwipeRefreshLayout vSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvAll = tvAll;
    this.tvImage = tvImage;
    this.tvTotal = tvTotal;
    this.vAll = vAll;
    this.vImage = vImage;
    this.vLine = vLine;
    this.vSrl = vSrl;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivityGoodsCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsCommentListBinding>inflateInternal(inflater, R.layout.activity_goods_comment_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view has no container
   * until the caller adds it.
   */
  @NonNull
  public static ActivityGoodsCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsCommentListBinding>inflateInternal(inflater, R.layout.activity_goods_comment_list, null, false, component);
  }

  /**
   * Wraps an existing view whose tree came from activity_goods_comment_list, finding its child
   * views instead of inflating them again.
   */
  public static ActivityGoodsCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodsCommentListBinding)bind(component, view, R.layout.activity_goods_comment_list);
  }
}
