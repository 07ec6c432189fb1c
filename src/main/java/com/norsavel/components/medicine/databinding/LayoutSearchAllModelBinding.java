/*
 * Binds the layout_search_all_model layout, whose root is a LinearLayout exposed as rootView,
 * together with an LxcRecyclerView, two TextViews and a plain View. The static inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * component-taking twins. Those twins call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.layout_search_all_model.
 */
package com.norsavel.components.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.medicine.R;

public abstract class LayoutSearchAllModelBinding extends ViewDataBinding {
  /**
   * Holds the view in slot 0 of the mapped array, the layout's root, so code can reach the root
   * through this field as well as through the binding's root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  /**
   * The view parameters follow alphabetical field order, so tvMore comes before tvTitle; a
   * subclass must pass them in that order or the two TextViews swap silently.
   */
  protected LayoutSearchAllModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView, LxcRecyclerView rvList, TextView tvMore, TextView tvTitle,
      View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  @NonNull
  public static LayoutSearchAllModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchAllModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated LinearLayout is added to root.
    return ViewDataBinding.<LayoutSearchAllModelBinding>inflateInternal(inflater, R.layout.layout_search_all_model, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchAllModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchAllModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the root view gets no layout params from a container and must be attached
    // by the caller.
    return ViewDataBinding.<LayoutSearchAllModelBinding>inflateInternal(inflater, R.layout.layout_search_all_model, null, false, component);
  }

  public static LayoutSearchAllModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchAllModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so view must come from layout_search_all_model.
    return (LayoutSearchAllModelBinding)bind(component, view, R.layout.layout_search_all_model);
  }
}
