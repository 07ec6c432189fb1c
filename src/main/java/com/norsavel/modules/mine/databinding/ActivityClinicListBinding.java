/*
 * Exposes the eleven id-bearing views of the activity_clinic_list layout: a toolbar with back,
 * title and action views, a rounded search box with an EditText, and a swipe-refresh container
 * around a recycler list, each as a typed, non-null field. Static factories inflate the layout or
 * bind an existing view, and all of them go through the ViewDataBinding base class, which sets
 * these final fields once via the protected constructor. The component-less overloads use
 * DataBindingUtil's default component, and the ones that take a component are deprecated.
 */
package com.norsavel.modules.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.base.medial.widget.LxcSwipeRefreshLayout;
import com.norsavel.modules.mine.R;

public abstract class ActivityClinicListBinding extends ViewDataBinding {
  /**
   * clRoot is a ConstraintLayout nested inside the LinearLayout root, so it is not the binding's
   * root view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivBack;

  /**
   * rvList, vSearchLayout and vSrl use the project's own widget classes, so a layout change to
   * another class breaks the cast in the subclass.
   */
  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final Toolbar tbToolbarLayout;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CornerRoundView vSearchLayout;

  @NonNull
  public final LxcSwipeRefreshLayout vSrl;

  /**
   * Arguments follow alphabetical field order; the subclass supplies them from array slots and
   * passes zero observable fields.
   */
  protected ActivityClinicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, EditText etSearch, ImageView imageView, ImageView ivAction,
      ImageView ivBack, LxcRecyclerView rvList, Toolbar tbToolbarLayout, TextView tvAction,
      TextView tvTitle, CornerRoundView vSearchLayout, LxcSwipeRefreshLayout vSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etSearch = etSearch;
    this.imageView = imageView;
    this.ivAction = ivAction;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tbToolbarLayout = tbToolbarLayout;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.vSearchLayout = vSearchLayout;
    this.vSrl = vSrl;
  }

  @NonNull
  public static ActivityClinicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated layout to root; false leaves it detached and
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClinicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClinicListBinding>inflateInternal(inflater, R.layout.activity_clinic_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClinicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned view is not in any
    // hierarchy yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClinicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClinicListBinding>inflateInternal(inflater, R.layout.activity_clinic_list, null, false, component);
  }

  public static ActivityClinicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClinicListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view inflated from activity_clinic_list, because the base class selects the
    // binding class by that layout id.
    return (ActivityClinicListBinding)bind(component, view, R.layout.activity_clinic_list);
  }
}
