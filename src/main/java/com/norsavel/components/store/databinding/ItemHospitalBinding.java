/*
 * Holds the six id-bearing views of item_hospital: an image, a name text and four RTextView tags
 * numbered 1 to 4, all set once by the constructor. Static factories inflate the layout or bind an
 * existing view. All of them delegate to ViewDataBinding with R.layout.item_hospital and, where no
 * component is given, DataBindingUtil's default.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;
import com.ruffian.library.widget.RTextView;

public abstract class ItemHospitalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as RTextView, so that widget's own methods are available without a cast.
   */
  @NonNull
  public final RTextView tvTag1;

  @NonNull
  public final RTextView tvTag2;

  @NonNull
  public final RTextView tvTag3;

  @NonNull
  public final RTextView tvTag4;

  /**
   * Tag parameters run tvTag1 to tvTag4 in order. A subclass passing them out of order would
   * compile but put text on the wrong tag.
   */
  protected ItemHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPicture, TextView tvName, RTextView tvTag1, RTextView tvTag2, RTextView tvTag3,
      RTextView tvTag4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.tvName = tvName;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
  }

  @NonNull
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view joins root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHospitalBinding>inflateInternal(inflater, R.layout.item_hospital, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ItemHospitalBinding>inflateInternal(inflater, R.layout.item_hospital, null, false, component);
  }

  public static ItemHospitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHospitalBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is the root of an item_hospital inflation, since the binding is looked
    // up by that layout id.
    return (ItemHospitalBinding)bind(component, view, R.layout.item_hospital);
  }
}
