/*
 * Gives typed references to the seven views of the activity_renting_list layout: a search box
 * inside vSearchLayout with an ImageView, the city and sort selectors, their tab row and the
 * result list. Static inflate and bind methods obtain an instance, and
 * ActivityRentingListBindingImpl maps the views and fills the final fields through the protected
 * constructor.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public abstract class ActivityRentingListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final TextView tvCitySelect;

  @NonNull
  public final TextView tvSortSelect;

  @NonNull
  public final CornerRoundView vSearchLayout;

  @NonNull
  public final LinearLayout vSelectTab;

  /**
   * Sorted by field name; the subclass must pass its casts in this order, and tvCitySelect and
   * tvSortSelect share a type, so swapping them would compile unnoticed.
   */
  protected ActivityRentingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView imageView, LxcRecyclerView rvList, TextView tvCitySelect,
      TextView tvSortSelect, CornerRoundView vSearchLayout, LinearLayout vSelectTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imageView = imageView;
    this.rvList = rvList;
    this.tvCitySelect = tvCitySelect;
    this.tvSortSelect = tvSortSelect;
    this.vSearchLayout = vSearchLayout;
    this.vSelectTab = vSelectTab;
  }

  @NonNull
  public static ActivityRentingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; root, if given, supplies layout params, and
    // attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRentingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRentingListBinding>inflateInternal(inflater, R.layout.activity_renting_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRentingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent or attachment, so the returned root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRentingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRentingListBinding>inflateInternal(inflater, R.layout.activity_renting_list, null, false, component);
  }

  public static ActivityRentingListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_renting_list instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from activity_renting_list.
    return (ActivityRentingListBinding)bind(component, view, R.layout.activity_renting_list);
  }
}
