/*
 * Gives typed, non-null references to thirty-two views of the activity_renting_detail layout,
 * including a banner, a map, the facility list, date fields and the phone, map and booking
 * buttons, so screen code can fill and wire them without id lookups. Callers get an instance from
 * the static inflate or bind methods, which pass the layout resource to ViewDataBinding.
 * ActivityRentingDetailBindingImpl then maps the views and feeds them to the protected
 * constructor.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps2d.MapView;
import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.banner.NormalBanner;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public abstract class ActivityRentingDetailBinding extends ViewDataBinding {
  @NonNull
  public final CornerFrameLayout btnBook;

  @NonNull
  public final CardView btnMapGo;

  @NonNull
  public final CornerFrameLayout btnPhone;

  @NonNull
  public final ImageView ivNotImage;

  @NonNull
  public final ImageView ivPhone;

  /**
   * The line and view fields are typed as plain View, so only View methods such as setVisibility
   * are available on them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LxcRecyclerView rvFacility;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCheckInDate;

  @NonNull
  public final TextView tvCheckOutDate;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFacilityTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectDayCount;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final FrameLayout vBannerLayout;

  @NonNull
  public final LinearLayout vBtnLayout;

  /**
   * Only the reference is kept; nothing in this binding calls the map's lifecycle methods such as
   * onCreate or onResume, so the screen holding it has to forward them as this map library
   * expects.
   */
  @NonNull
  public final MapView vMap;

  @NonNull
  public final TextView vPrice;

  @NonNull
  public final TextView vScore;

  @NonNull
  public final View vSelectDateLayout;

  @NonNull
  public final CornerRoundView vSelectDayCount;

  @NonNull
  public final CornerRoundView vTabBg;

  @NonNull
  public final NormalBanner vbBanner;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  /**
   * Parameters are sorted by field name with capitals first, so vTabBg comes before vbBanner. The
   * subclass call must list its casts in this same order, and because many parameters are
   * TextView, a misplaced one would compile yet put the wrong view in a field.
   */
  protected ActivityRentingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CornerFrameLayout btnBook, CardView btnMapGo,
      CornerFrameLayout btnPhone, ImageView ivNotImage, ImageView ivPhone, View line1, View line2,
      View line3, LinearLayout linearLayout2, LxcRecyclerView rvFacility, TextView tvAddress,
      TextView tvAddressTitle, TextView tvCheckInDate, TextView tvCheckOutDate, TextView tvComment,
      TextView tvFacilityTitle, TextView tvName, TextView tvPrice, TextView tvSelectDayCount,
      TextView tvStarNum, FrameLayout vBannerLayout, LinearLayout vBtnLayout, MapView vMap,
      TextView vPrice, TextView vScore, View vSelectDateLayout, CornerRoundView vSelectDayCount,
      CornerRoundView vTabBg, NormalBanner vbBanner, View view11, View view12, View view13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBook = btnBook;
    this.btnMapGo = btnMapGo;
    this.btnPhone = btnPhone;
    this.ivNotImage = ivNotImage;
    this.ivPhone = ivPhone;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linearLayout2 = linearLayout2;
    this.rvFacility = rvFacility;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCheckInDate = tvCheckInDate;
    this.tvCheckOutDate = tvCheckOutDate;
    this.tvComment = tvComment;
    this.tvFacilityTitle = tvFacilityTitle;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSelectDayCount = tvSelectDayCount;
    this.tvStarNum = tvStarNum;
    this.vBannerLayout = vBannerLayout;
    this.vBtnLayout = vBtnLayout;
    this.vMap = vMap;
    this.vPrice = vPrice;
    this.vScore = vScore;
    this.vSelectDateLayout = vSelectDateLayout;
    this.vSelectDayCount = vSelectDayCount;
    this.vTabBg = vTabBg;
    this.vbBanner = vbBanner;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
  }

  @NonNull
  public static ActivityRentingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; a non-null root supplies layout params for the inflated
    // root, and attachToRoot decides whether it is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRentingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_renting_detail through DataBindingUtil and returns the
    // binding created for its root.
    return ViewDataBinding.<ActivityRentingDetailBinding>inflateInternal(inflater, R.layout.activity_renting_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRentingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached until the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRentingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRentingDetailBinding>inflateInternal(inflater, R.layout.activity_renting_detail, null, false, component);
  }

  public static ActivityRentingDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_renting_detail; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRentingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_renting_detail.
    return (ActivityRentingDetailBinding)bind(component, view, R.layout.activity_renting_detail);
  }
}
