/*
 * Gives typed access to the three identified views of the dialog_comment_long_click layout: a
 * list, a content label and a cancel label. The static inflate and bind methods pass
 * R.layout.dialog_comment_long_click to ViewDataBinding helpers, which return
 * DialogCommentLongClickBindingImpl. That subclass fills the final fields through the protected
 * constructor.
 */
package com.norsavel.components.piazza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.piazza.R;

public abstract class DialogCommentLongClickBinding extends ViewDataBinding {
  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TextView tvCancelItem;

  @NonNull
  public final TextView tvContent;

  /**
   * DialogCommentLongClickBindingImpl calls this with 0 observed fields and views cast from slots
   * 2, 3 and 1, in that order.
   */
  protected DialogCommentLongClickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LxcRecyclerView rvList, TextView tvCancelItem, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvCancelItem = tvCancelItem;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogCommentLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is not attached anywhere, and its layout_ attributes are not
    // resolved against a container.
    return ViewDataBinding.<DialogCommentLongClickBinding>inflateInternal(inflater, R.layout.dialog_comment_long_click, null, false, component);
  }

  @NonNull
  public static DialogCommentLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root immediately.
    return ViewDataBinding.<DialogCommentLongClickBinding>inflateInternal(inflater, R.layout.dialog_comment_long_click, root, attachToRoot, component);
  }

  public static DialogCommentLongClickBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_comment_long_click instead of inflating a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentLongClickBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast to this type.
    return (DialogCommentLongClickBinding)bind(component, view, R.layout.dialog_comment_long_click);
  }
}
