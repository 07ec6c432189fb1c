/*
 * Wraps the activity_page_video layout, whose only named view is rvList, behind the same inflate
 * and bind entry points as the other bindings; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.norsavel.components.piazza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.piazza.R;

public abstract class ActivityPageVideoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.norsavel.base.common.widget.recyleView.LxcRecyclerView rvList;

  /**
   * Stores rvList once; the subclass passes 0 observable fields.
   */
  protected ActivityPageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LxcRecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityPageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the fixed layout id and returns the binding typed as this class.
    return ViewDataBinding.<ActivityPageVideoBinding>inflateInternal(inflater, R.layout.activity_page_video, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityPageVideoBinding>inflateInternal(inflater, R.layout.activity_page_video, null, false, component);
  }

  public static ActivityPageVideoBinding bind(@NonNull View view) {
    // The view must be a root inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPageVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to create; the result is cast to this type.
    return (ActivityPageVideoBinding)bind(component, view, R.layout.activity_page_video);
  }
}
