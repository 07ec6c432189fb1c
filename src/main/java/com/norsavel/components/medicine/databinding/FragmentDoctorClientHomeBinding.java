/*
 * Gives typed access to seven views of the fragment_doctor_client_home layout, among them a
 * banner, two images, two text views, a frame container and a rounded message frame. Callers get
 * an instance by inflating the layout or by binding a root view already inflated from it. Every
 * factory forwards to the base class with R.layout.fragment_doctor_client_home, and the concrete
 * subclass finds the views and fills these fields through the protected constructor. The
 * deprecated overloads differ only in taking the binding component typed as Object.
 */
package com.norsavel.components.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.banner.NormalBanner;
import com.norsavel.components.medicine.R;

public abstract class FragmentDoctorClientHomeBinding extends ViewDataBinding {
  @NonNull
  public final NormalBanner bvBanner;

  @NonNull
  public final FrameLayout fragLayout;

  @NonNull
  public final ImageView ivAskBtn;

  @NonNull
  public final ImageView ivDoctorNotice;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CornerFrameLayout vMsg;

  /**
   * The parameters follow the fields' alphabetical order, not the order of their ids in the
   * layout; the subclass must pass each view in this order, or views of the same type, such as the
   * two ImageViews, would swap silently.
   */
  protected FragmentDoctorClientHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NormalBanner bvBanner, FrameLayout fragLayout, ImageView ivAskBtn,
      ImageView ivDoctorNotice, TextView tvMsg, TextView tvTitle, CornerFrameLayout vMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvBanner = bvBanner;
    this.fragLayout = fragLayout;
    this.ivAskBtn = ivAskBtn;
    this.ivDoctorNotice = ivDoctorNotice;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.vMsg = vMsg;
  }

  /**
   * Passes the default component; with attachToRoot false, root only supplies layout params and
   * the caller adds the view later.
   */
  @NonNull
  public static FragmentDoctorClientHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDoctorClientHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDoctorClientHomeBinding>inflateInternal(inflater, R.layout.fragment_doctor_client_home, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent, so no layout params come from a container and the
   * caller must add the root view.
   */
  @NonNull
  public static FragmentDoctorClientHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDoctorClientHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDoctorClientHomeBinding>inflateInternal(inflater, R.layout.fragment_doctor_client_home, null, false, component);
  }

  /**
   * Expects the root view of a fragment_doctor_client_home inflation; the base result is cast to
   * this type.
   */
  @NonNull
  public static FragmentDoctorClientHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentDoctorClientHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDoctorClientHomeBinding)bind(component, view, R.layout.fragment_doctor_client_home);
  }
}
