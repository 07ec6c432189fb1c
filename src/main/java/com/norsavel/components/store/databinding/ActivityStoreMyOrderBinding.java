/*
 * Gives typed access to the tab strip and pager of the activity_store_my_order layout. The inflate
 * overloads build a new tree from that layout, and the bind overloads wrap a tree that already
 * exists. Each path hands the same layout id to the library, which returns an instance of this
 * type with both final fields pointing at the views of that one tree.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norsavel.components.store.R;

/**
 * Abstract: a subclass locates the two views and passes them up; this type keeps them and the
 * factories.
 */
public abstract class ActivityStoreMyOrderBinding extends ViewDataBinding {
  /**
   * Final and non-null, so it refers to the same TabLayout for the whole life of the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes the views in this order, tab strip first and pager second.
   */
  protected ActivityStoreMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true the new tree joins root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityStoreMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityStoreMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding type to return.
    return ViewDataBinding.<ActivityStoreMyOrderBinding>inflateInternal(inflater, R.layout.activity_store_my_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller decides where the root view goes.
   */
  @NonNull
  public static ActivityStoreMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityStoreMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach: the caller must add getRoot() to a container or set it as
    // content.
    return ViewDataBinding.<ActivityStoreMyOrderBinding>inflateInternal(inflater, R.layout.activity_store_my_order, null, false, component);
  }

  /**
   * Wraps an already inflated tree instead of creating a new one.
   */
  public static ActivityStoreMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityStoreMyOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of activity_store_my_order.
    return (ActivityStoreMyOrderBinding)bind(component, view, R.layout.activity_store_my_order);
  }
}
