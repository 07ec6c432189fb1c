/*
 * Gives typed access to the one identified TextView of the layout_doctor_question_empty layout,
 * either by inflating that layout or by binding a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the matching
 * overload that takes one. Every path therefore ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource id.
 */
package com.norsavel.components.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.medicine.R;

public abstract class LayoutDoctorQuestionEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGoQuestion;

  /**
   * Only subclasses construct this, and they must pass the TextView already found in the inflated
   * tree, because the final field is set once here and not looked up again.
   */
  protected LayoutDoctorQuestionEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvGoQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoQuestion = tvGoQuestion;
  }

  @NonNull
  public static LayoutDoctorQuestionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoctorQuestionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new tree is added to root follows attachToRoot; root may be null, and then
    // nothing is attached.
    return ViewDataBinding.<LayoutDoctorQuestionEmptyBinding>inflateInternal(inflater, R.layout.layout_doctor_question_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDoctorQuestionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoctorQuestionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<LayoutDoctorQuestionEmptyBinding>inflateInternal(inflater, R.layout.layout_doctor_question_empty, null, false, component);
  }

  public static LayoutDoctorQuestionEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDoctorQuestionEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the bind call which layout the view is expected to come from, and the
    // result is cast to this binding type.
    return (LayoutDoctorQuestionEmptyBinding)bind(component, view, R.layout.layout_doctor_question_empty);
  }
}
