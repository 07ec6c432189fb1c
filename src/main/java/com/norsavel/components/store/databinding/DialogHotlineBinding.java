/*
 * Gives typed access to the two views of the dialog_hotline layout, a TextView and an RTextView.
 * The inflate overloads create a new tree from that layout and the bind overloads wrap an existing
 * one; each passes the same layout id to the library. What the library returns is an instance of
 * this type whose final fields point at the two views of that tree.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract: a subclass finds both views, while this type holds them and the factories.
 */
public abstract class DialogHotlineBinding extends ViewDataBinding {
  /**
   * Final and non-null, so it always refers to the same RTextView of this tree.
   */
  @NonNull
  public final RTextView tvMakeACall;

  @NonNull
  public final TextView tvTel;

  /**
   * The subclass passes tvMakeACall first and tvTel second, the reverse of their slot order in the
   * tree table.
   */
  protected DialogHotlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView tvMakeACall, TextView tvTel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMakeACall = tvMakeACall;
    this.tvTel = tvTel;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogHotlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static DialogHotlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the layout to inflate and the binding type returned.
    return ViewDataBinding.<DialogHotlineBinding>inflateInternal(inflater, R.layout.dialog_hotline, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to place the root view, for example in a dialog.
   */
  @NonNull
  public static DialogHotlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static DialogHotlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the caller must add getRoot() somewhere itself.
    return ViewDataBinding.<DialogHotlineBinding>inflateInternal(inflater, R.layout.dialog_hotline, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout rather than inflating a new one.
   */
  public static DialogHotlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogHotlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of dialog_hotline.
    return (DialogHotlineBinding)bind(component, view, R.layout.dialog_hotline);
  }
}
