/*
 * Gives typed access to the four views of the activity_join_user layout that carry ids. It builds
 * that access either by inflating the layout or by attaching to a view already inflated from it.
 * Every factory ends in the library's inflateInternal or bind call with
 * R.layout.activity_join_user. The overloads differ only in whether a binding component is passed
 * in or the default one is fetched, and in whether the new view hierarchy gets a parent.
 */
package com.norsavel.modules.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.modules.mine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityJoinUserBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout llInfo2;

  @NonNull
  public final TextView tvCompanyName2;

  @NonNull
  public final RTextView tvOk;

  @NonNull
  public final TextView tvUserName2;

  /**
   * Only a subclass calls this, passing views it has already looked up in the inflated tree. The
   * local field count goes straight to the base class, which uses it to size its tracking of
   * observed fields.
   */
  protected ActivityJoinUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearLayout llInfo2, TextView tvCompanyName2, RTextView tvOk, TextView tvUserName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInfo2 = llInfo2;
    this.tvCompanyName2 = tvCompanyName2;
    this.tvOk = tvOk;
    this.tvUserName2 = tvUserName2;
  }

  @NonNull
  public static ActivityJoinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default binding component, which may be null, and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, and LayoutInflater adds the hierarchy to it only when
    // attachToRoot is true and the parent is non-null.
    return ViewDataBinding.<ActivityJoinUserBinding>inflateInternal(inflater, R.layout.activity_join_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // params until the caller places it.
    return ViewDataBinding.<ActivityJoinUserBinding>inflateInternal(inflater, R.layout.activity_join_user, null, false, component);
  }

  public static ActivityJoinUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose hierarchy was inflated from activity_join_user.
    return (ActivityJoinUserBinding)bind(component, view, R.layout.activity_join_user);
  }
}
