/*
 * Exposes six views of the layout_evaluate_list_head layout as final fields: a CornerImageView,
 * three TextViews, a Space and a plain View. Instances come only from the static inflate and bind
 * methods. Those methods resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_evaluate_list_head, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.norsavel.components.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.components.medicine.R;

public abstract class LayoutEvaluateListHeadBinding extends ViewDataBinding {
  @NonNull
  public final CornerImageView ivAvatar;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final Space vFlag;

  @NonNull
  public final View vLine;

  /**
   * The view parameters are ordered alphabetically by field name, not by position in the layout,
   * so a subclass must hand each view to the matching parameter; swapping tvName and tvHospital
   * would still compile but fill the wrong fields.
   */
  protected LayoutEvaluateListHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerImageView ivAvatar, TextView tvHospital, TextView tvName,
      TextView tvProfession, Space vFlag, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvProfession = tvProfession;
    this.vFlag = vFlag;
    this.vLine = vLine;
  }

  @NonNull
  public static LayoutEvaluateListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEvaluateListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the binding are left to ViewDataBinding; root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<LayoutEvaluateListHeadBinding>inflateInternal(inflater, R.layout.layout_evaluate_list_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEvaluateListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEvaluateListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root has no parent, so the caller adds getRoot() to a container later.
    return ViewDataBinding.<LayoutEvaluateListHeadBinding>inflateInternal(inflater, R.layout.layout_evaluate_list_head, null, false, component);
  }

  public static LayoutEvaluateListHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEvaluateListHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from
    // layout_evaluate_list_head.
    return (LayoutEvaluateListHeadBinding)bind(component, view, R.layout.layout_evaluate_list_head);
  }
}
