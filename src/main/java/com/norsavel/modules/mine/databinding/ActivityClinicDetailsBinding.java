/*
 * Exposes the eight id-bearing views of the activity_clinic_details layout, including a calendar
 * view and its enclosing calendar layout, as typed, non-null fields. Each static factory either
 * inflates that layout or binds an existing view, and all of them end in the ViewDataBinding base
 * class, which fills these final fields once through the protected constructor. The inflate and
 * bind overloads without a component argument pass DataBindingUtil's default component, and the
 * ones that take a component are marked deprecated.
 */
package com.norsavel.modules.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.norsavel.modules.mine.R;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityClinicDetailsBinding extends ViewDataBinding {
  /**
   * calendarLayout and calendarView come from the haibin calendar library and tvSubscribe is a
   * ruffian RTextView, so the layout must declare those exact classes under the matching ids.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivBackOff;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RTextView tvSubscribe;

  /**
   * Parameters follow alphabetical field order, not the order the views appear in the layout;
   * _localFieldCount is how many observable fields the base class tracks.
   */
  protected ActivityClinicDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarLayout calendarLayout, CalendarView calendarView,
      ImageView ivBackOff, ImageView ivForward, TextView tvContent, TextView tvDate, TextView tvName,
      RTextView tvSubscribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivBackOff = ivBackOff;
    this.ivForward = ivForward;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSubscribe = tvSubscribe;
  }

  @NonNull
  public static ActivityClinicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClinicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and may be null.
    return ViewDataBinding.<ActivityClinicDetailsBinding>inflateInternal(inflater, R.layout.activity_clinic_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClinicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClinicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<ActivityClinicDetailsBinding>inflateInternal(inflater, R.layout.activity_clinic_details, null, false, component);
  }

  public static ActivityClinicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClinicDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_clinic_details, since the base class
    // chooses the binding class by that layout id.
    return (ActivityClinicDetailsBinding)bind(component, view, R.layout.activity_clinic_details);
  }
}
