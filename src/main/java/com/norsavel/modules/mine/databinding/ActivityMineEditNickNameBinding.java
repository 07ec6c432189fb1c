/*
 * Exposes the single input field of the activity_mine_edit_nick_name layout. Access comes either
 * from inflating the layout or from attaching to a view already inflated from it. All factories
 * reach the library's inflateInternal or bind with the same layout id. The overloads without a
 * component fetch the default one, and those without a parent inflate the hierarchy unattached.
 */
package com.norsavel.modules.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.modules.mine.R;

public abstract class ActivityMineEditNickNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  /**
   * Called by the subclass with the field already found in the tree. The local field count is
   * handed to the base class unchanged.
   */
  protected ActivityMineEditNickNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
  }

  @NonNull
  public static ActivityMineEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default binding component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout params, and the hierarchy is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityMineEditNickNameBinding>inflateInternal(inflater, R.layout.activity_mine_edit_nick_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no parent layout params.
    return ViewDataBinding.<ActivityMineEditNickNameBinding>inflateInternal(inflater, R.layout.activity_mine_edit_nick_name, null, false, component);
  }

  public static ActivityMineEditNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineEditNickNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_mine_edit_nick_name.
    return (ActivityMineEditNickNameBinding)bind(component, view, R.layout.activity_mine_edit_nick_name);
  }
}
