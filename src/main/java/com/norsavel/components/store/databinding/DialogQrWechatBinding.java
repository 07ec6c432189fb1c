/*
 * Gives typed access to the one image view of the dialog_qr_wechat layout. It also supplies static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding's inflateInternal or bind, keyed by R.layout.dialog_qr_wechat,
 * which return the concrete subclass for that layout. Overloads without a component argument
 * substitute DataBindingUtil's default component.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;

public abstract class DialogQrWechatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrWechat;

  /**
   * Takes the view already located by the subclass. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields with it.
   */
  protected DialogQrWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrWechat = ivQrWechat;
  }

  @NonNull
  public static DialogQrWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and null
    // if it was never called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQrWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only lends
    // layout parameters, and a null root lends none.
    return ViewDataBinding.<DialogQrWechatBinding>inflateInternal(inflater, R.layout.dialog_qr_wechat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQrWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQrWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<DialogQrWechatBinding>inflateInternal(inflater, R.layout.dialog_qr_wechat, null, false, component);
  }

  public static DialogQrWechatBinding bind(@NonNull View view) {
    // Same path as inflating, but for a view tree built elsewhere from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQrWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding class is chosen by this layout id.
    return (DialogQrWechatBinding)bind(component, view, R.layout.dialog_qr_wechat);
  }
}
