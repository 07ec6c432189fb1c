/*
 * Exposes 22 typed, final view references for the activity_doctor_detail_intro layout, with no
 * nested bindings and no observed data of its own. A concrete subclass reads the views from the
 * inflated tree and supplies them to the protected constructor, which assigns each field once. The
 * static inflate overloads create instances through ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads wrap an existing view of the same layout. Overloads that take
 * no component pass the default component of DataBindingUtil.
 */
package com.norsavel.components.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.medicine.R;

/**
 * 医生信息
 */
public abstract class ActivityDoctorDetailIntroBinding extends ViewDataBinding {
    /**
     * All view fields are non-null and final, fixed at construction.
     */
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Typed as CornerRoundView despite the field name.
     */
    @NonNull
    public final CornerRoundView cornerFrameLayout;
    @NonNull
    public final CornerImageView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHeadBg;
    /**
     * Declared as LxcRecyclerView, so callers reach its own methods without a cast.
     */
    @NonNull
    public final LxcRecyclerView rvTag;
    @NonNull
    public final Toolbar toolTitleBarLayout;
    @NonNull
    public final TextView tvAchievementIntro;
    @NonNull
    public final TextView tvAchievementTitle;
    @NonNull
    public final TextView tvHospital;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvIntroTitle;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvProfession;
    @NonNull
    public final TextView tvSection;
    @NonNull
    public final TextView tvTagHint;
    @NonNull
    public final TextView tvTitleCenter;
    @NonNull
    public final ConstraintLayout vHeadLayout;
    @NonNull
    public final LinearLayout vNameLayout;
    /**
     * Declared as plain View, so only View methods are available on these two fields without a
     * cast.
     */
    @NonNull
    public final View vTitleFlag;
    @NonNull
    public final View vTitleFlag2;

    /**
     * Ten TextView parameters sit in one run, and two plain View parameters end the list. Swapping
     * any two of the same type still compiles but points fields at the wrong views, so the order
     * must match the subclass call.
     */
    protected ActivityDoctorDetailIntroBinding(Object bindingComponent, View root, int localFieldCount,
                                               AppBarLayout appbar,
                                               CollapsingToolbarLayout collapsingToolbar,
                                               CornerRoundView cornerFrameLayout,
                                               CornerImageView ivAvatar, ImageView ivBack,
                                               ImageView ivHeadBg, LxcRecyclerView rvTag,
                                               Toolbar toolTitleBarLayout, TextView tvAchievementIntro,
                                               TextView tvAchievementTitle, TextView tvHospital,
                                               TextView tvIntro, TextView tvIntroTitle,
                                               TextView tvName, TextView tvProfession,
                                               TextView tvSection, TextView tvTagHint,
                                               TextView tvTitleCenter, ConstraintLayout vHeadLayout,
                                               LinearLayout vNameLayout, View vTitleFlag,
                                               View vTitleFlag2) {
        // Runs before any field is set, as Java requires, and records the root and the count of
        // local fields to observe.
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.cornerFrameLayout = cornerFrameLayout;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivHeadBg = ivHeadBg;
        this.rvTag = rvTag;
        this.toolTitleBarLayout = toolTitleBarLayout;
        this.tvAchievementIntro = tvAchievementIntro;
        this.tvAchievementTitle = tvAchievementTitle;
        this.tvHospital = tvHospital;
        this.tvIntro = tvIntro;
        this.tvIntroTitle = tvIntroTitle;
        this.tvName = tvName;
        this.tvProfession = tvProfession;
        this.tvSection = tvSection;
        this.tvTagHint = tvTagHint;
        this.tvTitleCenter = tvTitleCenter;
        this.vHeadLayout = vHeadLayout;
        this.vNameLayout = vNameLayout;
        this.vTitleFlag = vTitleFlag;
        this.vTitleFlag2 = vTitleFlag2;
    }

    @NonNull
    public static ActivityDoctorDetailIntroBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoctorDetailIntroBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object bindingComponent) {
        // Cast to this type; it fails with ClassCastException if the layout's binding does not
        // extend this class.
        return (ActivityDoctorDetailIntroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_doctor_detail_intro, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDoctorDetailIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoctorDetailIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and no attach, so the caller decides where the root view goes.
        return (ActivityDoctorDetailIntroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_doctor_detail_intro, null, false, bindingComponent);
    }
    public static ActivityDoctorDetailIntroBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDoctorDetailIntroBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding the base class builds for the view.
        return (ActivityDoctorDetailIntroBinding)bind(bindingComponent, view, R.layout.activity_doctor_detail_intro);
    }
}
