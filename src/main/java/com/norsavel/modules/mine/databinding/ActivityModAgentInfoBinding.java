/*
 * Exposes the one view of the activity_mod_agent_info layout that carries an id, an RTextView.
 * Access comes either from inflating the layout or from attaching to a view already inflated from
 * it. Every factory ends in the library's inflateInternal or bind with this layout id. Overloads
 * without a component fetch the default one, and those without a parent inflate a detached root.
 */
package com.norsavel.modules.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.modules.mine.R;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityModAgentInfoBinding extends ViewDataBinding {
  @NonNull
  public final RTextView tvOk;

  /**
   * The subclass passes the view already found in the tree; the local field count is handed to the
   * base class unchanged.
   */
  protected ActivityModAgentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
  }

  @NonNull
  public static ActivityModAgentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default binding component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModAgentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The hierarchy is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityModAgentInfoBinding>inflateInternal(inflater, R.layout.activity_mod_agent_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModAgentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModAgentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<ActivityModAgentInfoBinding>inflateInternal(inflater, R.layout.activity_mod_agent_info, null, false, component);
  }

  public static ActivityModAgentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModAgentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_mod_agent_info.
    return (ActivityModAgentInfoBinding)bind(component, view, R.layout.activity_mod_agent_info);
  }
}
