/*
 * Exposes typed, non-null references to the views of the subset comment layout: avatar, name, a
 * reply tag and reply user, time, content, like text and icon, and the root ConstraintLayout.
 * Callers get an instance by inflating the layout through one of four inflate overloads or by
 * wrapping an existing view with bind. The overloads without a component argument pass
 * DataBindingUtil's default component on. The parent comment binding holds two instances of this
 * type as nested bindings.
 */
package com.norsavel.components.piazza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.components.piazza.R;

/**
 * Unlike the parent binding, this one has no nested bindings and exposes its root view as vRoot.
 */
public abstract class ItemCommentSubsetBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyTag;

  @NonNull
  public final TextView tvReplyUser;

  @NonNull
  public final TextView tvTime;

  /**
   * Root of the layout. The concrete binding takes it from slot 0 and clears its tag.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Stores each view exactly as given. The concrete subclass fixes the argument order when it
   * reads them from its slot array.
   */
  protected ItemCommentSubsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CornerImageView ivAvatar, ImageView ivLike, TextView tvContent, TextView tvLike, TextView tvName,
      TextView tvReplyTag, TextView tvReplyUser, TextView tvTime, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvReplyTag = tvReplyTag;
    this.tvReplyUser = tvReplyUser;
    this.tvTime = tvTime;
    this.vRoot = vRoot;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters. The default component is
   * null unless one has been set.
   */
  @NonNull
  public static ItemCommentSubsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentSubsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the concrete binding class, which is why the result can be
    // typed as this class.
    return ViewDataBinding.<ItemCommentSubsetBinding>inflateInternal(inflater, R.layout.item_comment_subset, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ItemCommentSubsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentSubsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentSubsetBinding>inflateInternal(inflater, R.layout.item_comment_subset, null, false, component);
  }

  /**
   * Expects a view inflated from the item_comment_subset layout, and wraps it instead of inflating
   * a new one.
   */
  public static ItemCommentSubsetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentSubsetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentSubsetBinding)bind(component, view, R.layout.item_comment_subset);
  }
}
