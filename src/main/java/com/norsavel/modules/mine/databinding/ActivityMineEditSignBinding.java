/*
 * Exposes the text input and the count label of the activity_mine_edit_sign layout. Access comes
 * either from inflating the layout or from attaching to an existing view inflated from it. All
 * factory paths end in the library's inflateInternal or bind with that layout id. They differ only
 * in which binding component is used and in whether a parent is given.
 */
package com.norsavel.modules.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.modules.mine.R;

public abstract class ActivityMineEditSignBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCount;

  /**
   * Receives both views already resolved by the subclass; this class looks nothing up itself.
   */
  protected ActivityMineEditSignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInput, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ActivityMineEditSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which the nullable parameter of the next overload allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineEditSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The hierarchy is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMineEditSignBinding>inflateInternal(inflater, R.layout.activity_mine_edit_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineEditSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineEditSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ActivityMineEditSignBinding>inflateInternal(inflater, R.layout.activity_mine_edit_sign, null, false, component);
  }

  public static ActivityMineEditSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineEditSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_mine_edit_sign.
    return (ActivityMineEditSignBinding)bind(component, view, R.layout.activity_mine_edit_sign);
  }
}
