/*
 * Gives typed access to the two LxcRecyclerView views of the
 * fragment_medical_advice_questions_list layout, held as rvCate and rvList. Callers get an
 * instance either by inflating that layout or by binding a root view already inflated from it.
 * Every factory passes R.layout.fragment_medical_advice_questions_list to the base class, and the
 * concrete subclass finds both views and passes them to the protected constructor, rvCate first.
 */
package com.norsavel.components.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.medicine.R;

public abstract class FragmentMedicalAdviceQuestionsListBinding extends ViewDataBinding {
  @NonNull
  public final LxcRecyclerView rvCate;

  @NonNull
  public final LxcRecyclerView rvList;

  /**
   * Both parameters share one type, so passing them in the wrong order would compile yet swap the
   * two lists.
   */
  protected FragmentMedicalAdviceQuestionsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LxcRecyclerView rvCate, LxcRecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCate = rvCate;
    this.rvList = rvList;
  }

  /**
   * Passes the default component; root, when given, supplies layout params, and attachToRoot
   * decides whether the tree is added to it.
   */
  @NonNull
  public static FragmentMedicalAdviceQuestionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMedicalAdviceQuestionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMedicalAdviceQuestionsListBinding>inflateInternal(inflater, R.layout.fragment_medical_advice_questions_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached with a null parent, so the caller must place the returned root view itself.
   */
  @NonNull
  public static FragmentMedicalAdviceQuestionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentMedicalAdviceQuestionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMedicalAdviceQuestionsListBinding>inflateInternal(inflater, R.layout.fragment_medical_advice_questions_list, null, false, component);
  }

  /**
   * The view must be the root of this layout's inflation; the base-class result is cast to this
   * type.
   */
  @NonNull
  public static FragmentMedicalAdviceQuestionsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentMedicalAdviceQuestionsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMedicalAdviceQuestionsListBinding)bind(component, view, R.layout.fragment_medical_advice_questions_list);
  }
}
