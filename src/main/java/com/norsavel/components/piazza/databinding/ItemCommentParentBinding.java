/*
 * Exposes typed, non-null references to the views of a comment item layout: avatar, name, time,
 * like text and icon, content, a "more" row with its arrow, a divider, and a container holding two
 * nested bindings of the subset comment layout. Callers get an instance either by inflating the
 * layout through one of four inflate overloads or by wrapping an already inflated view with bind.
 * The overloads without a component argument pass DataBindingUtil's default component to the ones
 * that take it. All fields are final and are set once by the constructor, which a concrete
 * subclass calls after it has located every view.
 */
package com.norsavel.components.piazza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.components.piazza.R;

public abstract class ItemCommentParentBinding extends ViewDataBinding {
  /**
   * First nested binding. The constructor registers it as a contained binding, so its rebinds
   * follow this binding's passes.
   */
  @NonNull
  public final ItemCommentSubsetBinding includeCommentSunsetOne;

  @NonNull
  public final ItemCommentSubsetBinding includeCommentSunsetTwo;

  @NonNull
  public final CornerImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout vCommentMoreLayout;

  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vParentLayout;

  @NonNull
  public final LinearLayout vSunsetLayout;

  @NonNull
  public final ImageView vTvCommentMoreArrow;

  /**
   * Each argument is stored exactly as given. The subclass supplies them from its view array, so
   * this parameter order must match that call.
   */
  protected ItemCommentParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCommentSubsetBinding includeCommentSunsetOne, ItemCommentSubsetBinding includeCommentSunsetTwo,
      CornerImageView ivAvatar, ImageView ivLike, TextView tvCommentMore, TextView tvContent,
      TextView tvLike, TextView tvName, TextView tvTime, LinearLayout vCommentMoreLayout, View vLine,
      ConstraintLayout vParentLayout, LinearLayout vSunsetLayout, ImageView vTvCommentMoreArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCommentSunsetOne = includeCommentSunsetOne;
    // setContainedBinding makes this binding the parent of the nested one, so the nested binding's
    // rebind requests go through this binding instead of being scheduled on their own.
    setContainedBinding(this.includeCommentSunsetOne);
    this.includeCommentSunsetTwo = includeCommentSunsetTwo;
    setContainedBinding(this.includeCommentSunsetTwo);
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.tvCommentMore = tvCommentMore;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vCommentMoreLayout = vCommentMoreLayout;
    this.vLine = vLine;
    this.vParentLayout = vParentLayout;
    this.vSunsetLayout = vSunsetLayout;
    this.vTvCommentMoreArrow = vTvCommentMoreArrow;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned root view is
   * not added to it. The component comes from DataBindingUtil.getDefaultComponent, which is null
   * unless one has been set.
   */
  @NonNull
  public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding class is created. That is why the
    // result can be typed as this class.
    return ViewDataBinding.<ItemCommentParentBinding>inflateInternal(inflater, R.layout.item_comment_parent, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from any container.
   */
  @NonNull
  public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentParentBinding>inflateInternal(inflater, R.layout.item_comment_parent, null, false, component);
  }

  /**
   * Expects a view inflated from the item_comment_parent layout. It wraps that existing view
   * instead of inflating a new one.
   */
  public static ItemCommentParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only because the layout id given to bind is this binding's own layout.
    return (ItemCommentParentBinding)bind(component, view, R.layout.item_comment_parent);
  }
}
