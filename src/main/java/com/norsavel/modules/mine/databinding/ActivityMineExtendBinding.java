/*
 * Gives typed access to the nineteen views of the activity_mine_extend layout that carry ids.
 * Access comes either from inflating the layout or from attaching to a view already inflated from
 * it. Three of the field types are widgets from the app's own base module, and two fields use the
 * RTextView library widget. The fields are final and set once in the constructor, so each keeps
 * referring to the same view for the binding's whole life. All factories route to the library's
 * inflateInternal or bind with the same layout id. The overloads differ only in which binding
 * component is used and in whether the hierarchy gets a parent.
 */
package com.norsavel.modules.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.base.medial.widget.LxcSwipeRefreshLayout;
import com.norsavel.modules.mine.R;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityMineExtendBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LxcRecyclerView rvMineExtend;

  @NonNull
  public final TextView tvAccumulate;

  @NonNull
  public final RTextView tvApplyForAgencyDialog;

  @NonNull
  public final TextView tvCitySort;

  @NonNull
  public final TextView tvExtend;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvTimeSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAccumulate;

  @NonNull
  public final RTextView tvWithdrawalMineExtend;

  @NonNull
  public final CornerRoundView vSearchLayout;

  @NonNull
  public final LinearLayout vSelectTab;

  @NonNull
  public final LxcSwipeRefreshLayout vSrl;

  @NonNull
  public final ConstraintLayout vTitleBar;

  /**
   * Parameters follow field order, which is alphabetical by field name rather than the order of
   * slots in the tree. The subclass must pass each view in the matching position. Many of them
   * share the type TextView, so a swap would still compile but put the wrong view in a field.
   */
  protected ActivityMineExtendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView imageView, ImageView ivBack, ImageView ivQrCode,
      LxcRecyclerView rvMineExtend, TextView tvAccumulate, RTextView tvApplyForAgencyDialog,
      TextView tvCitySort, TextView tvExtend, TextView tvMsg, TextView tvProfit,
      TextView tvTimeSort, TextView tvTitle, TextView tvTotalAccumulate,
      RTextView tvWithdrawalMineExtend, CornerRoundView vSearchLayout, LinearLayout vSelectTab,
      LxcSwipeRefreshLayout vSrl, ConstraintLayout vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.rvMineExtend = rvMineExtend;
    this.tvAccumulate = tvAccumulate;
    this.tvApplyForAgencyDialog = tvApplyForAgencyDialog;
    this.tvCitySort = tvCitySort;
    this.tvExtend = tvExtend;
    this.tvMsg = tvMsg;
    this.tvProfit = tvProfit;
    this.tvTimeSort = tvTimeSort;
    this.tvTitle = tvTitle;
    this.tvTotalAccumulate = tvTotalAccumulate;
    this.tvWithdrawalMineExtend = tvWithdrawalMineExtend;
    this.vSearchLayout = vSearchLayout;
    this.vSelectTab = vSelectTab;
    this.vSrl = vSrl;
    this.vTitleBar = vTitleBar;
  }

  @NonNull
  public static ActivityMineExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default binding component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, and the hierarchy is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityMineExtendBinding>inflateInternal(inflater, R.layout.activity_mine_extend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineExtendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ActivityMineExtendBinding>inflateInternal(inflater, R.layout.activity_mine_extend, null, false, component);
  }

  public static ActivityMineExtendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineExtendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_mine_extend.
    return (ActivityMineExtendBinding)bind(component, view, R.layout.activity_mine_extend);
  }
}
