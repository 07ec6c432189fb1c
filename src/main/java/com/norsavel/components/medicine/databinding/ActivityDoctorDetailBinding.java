/*
 * Exposes typed references to the views of the activity_doctor_detail layout, plus three nested
 * bindings for layouts it includes. A concrete subclass reads the views and nested bindings from
 * the inflated tree and passes them to the protected constructor. The constructor stores them and
 * registers each nested binding as contained in this one. The static inflate and bind overloads
 * all resolve to ViewDataBinding calls with the activity_doctor_detail layout id, using the
 * default component of DataBindingUtil when none is passed.
 */
package com.norsavel.components.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.medicine.R;

/**
 * 医生信息
 */
public abstract class ActivityDoctorDetailBinding extends ViewDataBinding {
    /**
     * Plain view references are non-null and final; only the three nested bindings below are
     * marked nullable.
     */
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final CornerFrameLayout btnRegistration;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Despite its name this field is a CornerRoundView; the CornerFrameLayout in this layout is
     * btnRegistration.
     */
    @NonNull
    public final CornerRoundView cornerFrameLayout;
    /**
     * A nested binding for an included layout rather than a view, so it has its own binding
     * passes, tied to this binding by setContainedBinding in the constructor.
     */
    @Nullable
    public final LayoutDoctorEvaluateBinding includeDoctorEvaluate;
    @Nullable
    public final LayoutDoctorHospitalBinding includeDoctorHospital;
    @Nullable
    public final LayoutDoctorIntroBinding includeDoctorIntro;
    @NonNull
    public final CornerImageView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHeadBg;
    @NonNull
    public final LxcRecyclerView rvAppointment;
    @NonNull
    public final Toolbar toolTitleBarLayout;
    @NonNull
    public final TextView tvHospital;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRegistration;
    @NonNull
    public final TextView tvTitleCenter;
    @NonNull
    public final ConstraintLayout vHeadLayout;

    /**
     * Views must arrive in this parameter order; the four TextView parameters would compile in any
     * order but would then point fields at the wrong views.
     */
    protected ActivityDoctorDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                          AppBarLayout appbar, CornerFrameLayout btnRegistration,
                                          CollapsingToolbarLayout collapsingToolbar,
                                          CornerRoundView cornerFrameLayout,
                                          LayoutDoctorEvaluateBinding includeDoctorEvaluate,
                                          LayoutDoctorHospitalBinding includeDoctorHospital,
                                          LayoutDoctorIntroBinding includeDoctorIntro,
                                          CornerImageView ivAvatar, ImageView ivBack, ImageView ivHeadBg,
                                          LxcRecyclerView rvAppointment, Toolbar toolTitleBarLayout,
                                          TextView tvHospital, TextView tvName, TextView tvRegistration,
                                          TextView tvTitleCenter, ConstraintLayout vHeadLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.btnRegistration = btnRegistration;
        this.collapsingToolbar = collapsingToolbar;
        this.cornerFrameLayout = cornerFrameLayout;
        this.includeDoctorEvaluate = includeDoctorEvaluate;
        // Marks this binding as the container of the nested one, so rebind requests from the
        // nested binding are routed through this binding.
        setContainedBinding(this.includeDoctorEvaluate);
        this.includeDoctorHospital = includeDoctorHospital;
        setContainedBinding(this.includeDoctorHospital);
        this.includeDoctorIntro = includeDoctorIntro;
        setContainedBinding(this.includeDoctorIntro);
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivHeadBg = ivHeadBg;
        this.rvAppointment = rvAppointment;
        this.toolTitleBarLayout = toolTitleBarLayout;
        this.tvHospital = tvHospital;
        this.tvName = tvName;
        this.tvRegistration = tvRegistration;
        this.tvTitleCenter = tvTitleCenter;
        this.vHeadLayout = vHeadLayout;
    }

    @NonNull
    public static ActivityDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object bindingComponent) {
        // inflateInternal returns the base type; the cast succeeds only when the layout's binding
        // class extends this one.
        return (ActivityDoctorDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_doctor_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDoctorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoctorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return (ActivityDoctorDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_doctor_detail, null, false, bindingComponent);
    }
    public static ActivityDoctorDetailBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_doctor_detail, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDoctorDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the base class pick and build the binding for this view.
        return (ActivityDoctorDetailBinding)bind(bindingComponent, view, R.layout.activity_doctor_detail);
    }
}
