/*
 * Holds typed references to the six id-bearing views of the activity_apply_success layout: three
 * TextViews, two RTextViews and the plain View view6. The static inflate and bind overloads
 * without a component supply DataBindingUtil's default component and delegate to the deprecated
 * forms, which call into ViewDataBinding with R.layout.activity_apply_success. Fields are final
 * and are filled only through the protected constructor.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityApplySuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvApplyHotline;

  @NonNull
  public final TextView tvApplyOnlineService;

  @NonNull
  public final TextView tvApplyQrWechat;

  @NonNull
  public final RTextView tvBackHome;

  @NonNull
  public final RTextView tvSeeGoods;

  @NonNull
  public final View view6;

  /**
   * Arguments are matched by position, not by name. view6 is typed as plain View, so it gets no
   * widget-specific calls through this field.
   */
  protected ActivityApplySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvApplyHotline, TextView tvApplyOnlineService, TextView tvApplyQrWechat,
      RTextView tvBackHome, RTextView tvSeeGoods, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvApplyHotline = tvApplyHotline;
    this.tvApplyOnlineService = tvApplyOnlineService;
    this.tvApplyQrWechat = tvApplyQrWechat;
    this.tvBackHome = tvBackHome;
    this.tvSeeGoods = tvSeeGoods;
    this.view6 = view6;
  }

  @NonNull
  public static ActivityApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which can be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding for the new root; attachToParent decides whether the view is added to
    // parent.
    return (ActivityApplySuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_success, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller gets a detached view and adds it to a
    // container itself.
    return (ActivityApplySuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_success, null, false, component);
  }

  public static ActivityApplySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type for a view already inflated from the apply-success
    // layout.
    return (ActivityApplySuccessBinding)bind(component, view, R.layout.activity_apply_success);
  }
}
