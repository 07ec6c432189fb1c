/*
 * Gives typed access to three views of the doctor_ask_post_comment_input layout, which are a
 * rounded container, a text field and a send label, and offers static ways to get an instance. An
 * instance comes either from inflating that layout or from binding a view already inflated from
 * it. Each factory ends in a base-class call that carries R.layout.doctor_ask_post_comment_input,
 * and the concrete subclass looks up the views and passes them to the constructor.
 */
package com.norsavel.components.medicine.databinding;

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
import com.norsavel.components.medicine.R;

public abstract class DoctorAskPostCommentInputBinding extends ViewDataBinding {
  @NonNull
  public final CornerRoundView cornerRoundView;

  @NonNull
  public final EditText etSendCommend;

  @NonNull
  public final TextView tvBtnSend;

  /**
   * Takes the views already found by the subclass; the fields are final, so each stays the same
   * view for the life of this binding.
   */
  protected DoctorAskPostCommentInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerRoundView cornerRoundView, EditText etSendCommend,
      TextView tvBtnSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerRoundView = cornerRoundView;
    this.etSendCommend = etSendCommend;
    this.tvBtnSend = tvBtnSend;
  }

  /**
   * Uses the shared default component; attachToRoot true adds the inflated tree to root, while
   * false only uses root to build layout params.
   */
  @NonNull
  public static DoctorAskPostCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static DoctorAskPostCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DoctorAskPostCommentInputBinding>inflateInternal(inflater, R.layout.doctor_ask_post_comment_input, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned binding's root
   * view to a hierarchy itself.
   */
  @NonNull
  public static DoctorAskPostCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static DoctorAskPostCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DoctorAskPostCommentInputBinding>inflateInternal(inflater, R.layout.doctor_ask_post_comment_input, null, false, component);
  }

  /**
   * The view must be the root of an inflated doctor_ask_post_comment_input layout; the base call's
   * result is cast to this type.
   */
  @NonNull
  public static DoctorAskPostCommentInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static DoctorAskPostCommentInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DoctorAskPostCommentInputBinding)bind(component, view, R.layout.doctor_ask_post_comment_input);
  }
}
