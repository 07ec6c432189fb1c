/*
 * Exposes typed references to the views of the dialog_comment_list layout and the static inflate
 * and bind entry points for it. Each entry point passes R.layout.dialog_comment_list to a
 * ViewDataBinding helper, which returns the concrete DialogCommentListBindingImpl. That subclass
 * supplies the views to the protected constructor, where they are stored in final public fields.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.norsavel.components.piazza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.piazza.R;

public abstract class DialogCommentListBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundView cornerRoundView2;

  @NonNull
  public final CornerImageView ivAvatar;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as LxcRecyclerView, so the view with id rv_list in the layout must be that class or a
   * subclass of it, or the subclass's cast fails.
   */
  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are in field-name order. DialogCommentListBindingImpl fills them from its bindings
   * array and passes 0 for _localFieldCount.
   */
  protected DialogCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerRoundView cornerRoundView2, CornerImageView ivAvatar, ImageView ivCollect,
      ImageView ivComment, ImageView ivShare, LxcRecyclerView rvList, TextView tvCollect,
      TextView tvComment, TextView tvCommentCount, TextView tvInput, TextView tvName,
      TextView tvShare, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerRoundView2 = cornerRoundView2;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.rvList = rvList;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvInput = tvInput;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DialogCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root to a
    // dialog or container itself.
    return ViewDataBinding.<DialogCommentListBinding>inflateInternal(inflater, R.layout.dialog_comment_list, null, false, component);
  }

  @NonNull
  public static DialogCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is @NonNull in this overload, even though the four-argument form accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<DialogCommentListBinding>inflateInternal(inflater, R.layout.dialog_comment_list, root, attachToRoot, component);
  }

  public static DialogCommentListBinding bind(@NonNull View view) {
    // For a view tree already inflated from dialog_comment_list. It builds a binding over that
    // tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is declared to return ViewDataBinding.
    return (DialogCommentListBinding)bind(component, view, R.layout.dialog_comment_list);
  }
}
