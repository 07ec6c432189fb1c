/*
 * Gives typed access to the five views of the activity_renting_comment_list layout, among them the
 * two tab labels and the comment list, and offers static methods that either inflate that layout
 * or attach to a view already inflated from it. ActivityRentingCommentListBindingImpl resolves the
 * views and passes them to the protected constructor, which stores each one in a final field so
 * callers skip id lookups.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public abstract class ActivityRentingCommentListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvTabImage;

  @NonNull
  public final ConstraintLayout vTabLayout;

  /**
   * Parameters are sorted by field name, and the subclass must pass its casts in the same order;
   * tvTabAll and tvTabImage share a type, so swapping them would still compile.
   */
  protected ActivityRentingCommentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout4, LxcRecyclerView rvList, TextView tvTabAll,
      TextView tvTabImage, ConstraintLayout vTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout4 = linearLayout4;
    this.rvList = rvList;
    this.tvTabAll = tvTabAll;
    this.tvTabImage = tvTabImage;
    this.vTabLayout = vTabLayout;
  }

  @NonNull
  public static ActivityRentingCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; when root is non-null its layout params apply to the
    // inflated root, and attachToRoot decides whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRentingCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRentingCommentListBinding>inflateInternal(inflater, R.layout.activity_renting_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRentingCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root stays detached until the
    // caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRentingCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRentingCommentListBinding>inflateInternal(inflater, R.layout.activity_renting_comment_list, null, false, component);
  }

  public static ActivityRentingCommentListBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating; the cast in the
    // overload below assumes the view really came from activity_renting_comment_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentingCommentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRentingCommentListBinding)bind(component, view, R.layout.activity_renting_comment_list);
  }
}
