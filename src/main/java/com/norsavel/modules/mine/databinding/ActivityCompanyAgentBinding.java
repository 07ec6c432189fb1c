/*
 * Exposes the twelve id-bearing views of the activity_company_agent layout as typed, non-null
 * fields: four EditTexts for company, contact, mobile and SMS code, an SMS request text, a company
 * logo, an upload area with its image and label, a status image and a confirm button. Static
 * factories inflate that layout or bind an existing view, and every path reaches the
 * ViewDataBinding base class, which fills these final fields once through the protected
 * constructor. Overloads without a component use DataBindingUtil's default component, and the ones
 * taking a component are deprecated.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.modules.mine.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityCompanyAgentBinding extends ViewDataBinding {
  /**
   * The four EditTexts hold user input; the binding only exposes them and neither reads nor writes
   * their text.
   */
  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etSms;

  /**
   * ivCompanyLogo is a ruffian RImageView and llInfo, llUploadImgBg and tvOk are ruffian widgets,
   * so the layout must use those exact classes under the matching ids.
   */
  @NonNull
  public final RImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivUploadImg;

  @NonNull
  public final RLinearLayout llInfo;

  @NonNull
  public final RLinearLayout llUploadImgBg;

  @NonNull
  public final RTextView tvOk;

  @NonNull
  public final TextView tvSmsGet;

  @NonNull
  public final TextView tvUploadText;

  /**
   * Parameters follow alphabetical field order rather than layout order; _localFieldCount counts
   * the observable fields the base class watches.
   */
  protected ActivityCompanyAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCompany, EditText etContact, EditText etMobile, EditText etSms,
      RImageView ivCompanyLogo, ImageView ivStatus, ImageView ivUploadImg, RLinearLayout llInfo,
      RLinearLayout llUploadImgBg, RTextView tvOk, TextView tvSmsGet, TextView tvUploadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCompany = etCompany;
    this.etContact = etContact;
    this.etMobile = etMobile;
    this.etSms = etSms;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivStatus = ivStatus;
    this.ivUploadImg = ivUploadImg;
    this.llInfo = llInfo;
    this.llUploadImgBg = llUploadImgBg;
    this.tvOk = tvOk;
    this.tvSmsGet = tvSmsGet;
    this.tvUploadText = tvUploadText;
  }

  @NonNull
  public static ActivityCompanyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root may be null and only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyAgentBinding>inflateInternal(inflater, R.layout.activity_company_agent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the root view to its
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyAgentBinding>inflateInternal(inflater, R.layout.activity_company_agent, null, false, component);
  }

  public static ActivityCompanyAgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyAgentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_company_agent, since the base class
    // picks the binding class by that layout id.
    return (ActivityCompanyAgentBinding)bind(component, view, R.layout.activity_company_agent);
  }
}
