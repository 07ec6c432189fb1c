/*
 * Provides typed references to a comment input row in the dialog_video_post_comment_input layout:
 * a CornerRoundView, an EditText and a send label. Every static inflate or bind overload passes
 * R.layout.dialog_video_post_comment_input to a ViewDataBinding helper, and the returned binding
 * is cast to this type. Fields are filled once through the protected constructor. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.norsavel.components.piazza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.components.piazza.R;

public abstract class DialogVideoPostCommentInputBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundView cornerRoundView;

  @NonNull
  public final EditText etSendCommend;

  @NonNull
  public final TextView tvBtnSend;

  /**
   * Parameters follow field-name order. _localFieldCount tells the base class how many observable
   * fields to watch.
   */
  protected DialogVideoPostCommentInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerRoundView cornerRoundView, EditText etSendCommend,
      TextView tvBtnSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerRoundView = cornerRoundView;
    this.etSendCommend = etSendCommend;
    this.tvBtnSend = tvBtnSend;
  }

  @NonNull
  public static DialogVideoPostCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoPostCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return ViewDataBinding.<DialogVideoPostCommentInputBinding>inflateInternal(inflater, R.layout.dialog_video_post_comment_input, null, false, component);
  }

  @NonNull
  public static DialogVideoPostCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is @NonNull here, while the four-argument overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoPostCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the tree to root and only taking root's layout
    // parameters.
    return ViewDataBinding.<DialogVideoPostCommentInputBinding>inflateInternal(inflater, R.layout.dialog_video_post_comment_input, root, attachToRoot, component);
  }

  public static DialogVideoPostCommentInputBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from dialog_video_post_comment_input instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoPostCommentInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (DialogVideoPostCommentInputBinding)bind(component, view, R.layout.dialog_video_post_comment_input);
  }
}
