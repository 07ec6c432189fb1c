/*
 * Exposes typed, non-null references to two views of the layout_piazza_followed_head layout: a
 * list view of type LxcRecyclerView and a CornerFrameLayout. Callers get an instance through one
 * of four inflate overloads or by wrapping an existing view with bind. The overloads without a
 * component argument pass DataBindingUtil's default component to the ones that take it. Both
 * fields are final and are set once in the constructor, which a concrete subclass calls after
 * locating the views.
 */
package com.norsavel.components.piazza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.piazza.R;

/**
 * The root view is not exposed as a field. Only the two views below are available.
 */
public abstract class LayoutPiazzaFollowedHeadBinding extends ViewDataBinding {
  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final CornerFrameLayout vFollowRecommend;

  /**
   * Stores both views as given. The subclass's argument order decides which located view becomes
   * rvList and which becomes vFollowRecommend.
   */
  protected LayoutPiazzaFollowedHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LxcRecyclerView rvList, CornerFrameLayout vFollowRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.vFollowRecommend = vFollowRecommend;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters. The default component is
   * null unless one has been set.
   */
  @NonNull
  public static LayoutPiazzaFollowedHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPiazzaFollowedHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPiazzaFollowedHeadBinding>inflateInternal(inflater, R.layout.layout_piazza_followed_head, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static LayoutPiazzaFollowedHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPiazzaFollowedHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPiazzaFollowedHeadBinding>inflateInternal(inflater, R.layout.layout_piazza_followed_head, null, false, component);
  }

  /**
   * Expects a view inflated from layout_piazza_followed_head, and wraps it instead of inflating a
   * new one.
   */
  public static LayoutPiazzaFollowedHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPiazzaFollowedHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed to bind matching this binding's own layout.
    return (LayoutPiazzaFollowedHeadBinding)bind(component, view, R.layout.layout_piazza_followed_head);
  }
}
