/*
 * Holds typed references to the views of the activity_doctor_apply_verify layout and creates
 * instances through static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). What comes back is a concrete subclass, which reads the
 * views from the tree and passes them to the protected constructor, where each final field is set
 * once.
 */
package com.norsavel.components.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.medicine.R;

public abstract class ActivityDoctorApplyVerifyBinding extends ViewDataBinding {
    /**
     * All thirteen view fields are final and marked non-null; they are assigned only in the
     * constructor and never change afterwards.
     */
    @NonNull
    public final TextView tvAchievement;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvHospital;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvJobName;
    @NonNull
    public final TextView tvLicense;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final LinearLayout vCityLayout;
    @NonNull
    public final LinearLayout vHospitalLayout;
    @NonNull
    public final LinearLayout vPermitLayout;
    @NonNull
    public final FrameLayout vStatus;

    /**
     * Nine of the thirteen view parameters are TextViews, so a caller that swaps two of them still
     * compiles but binds the wrong views; arguments must follow this exact order.
     */
    protected ActivityDoctorApplyVerifyBinding(Object bindingComponent, View root, int localFieldCount,
                                               TextView tvAchievement, TextView tvCity, TextView tvDepartment,
                                               TextView tvHospital, TextView tvIntro, TextView tvJobName,
                                               TextView tvLicense, TextView tvName, TextView tvStatus,
                                               LinearLayout vCityLayout, LinearLayout vHospitalLayout,
                                               LinearLayout vPermitLayout, FrameLayout vStatus) {
        // Must run first; the base class keeps the root view and the number of local observable
        // fields it is to track.
        super(bindingComponent, root, localFieldCount);
        this.tvAchievement = tvAchievement;
        this.tvCity = tvCity;
        this.tvDepartment = tvDepartment;
        this.tvHospital = tvHospital;
        this.tvIntro = tvIntro;
        this.tvJobName = tvJobName;
        this.tvLicense = tvLicense;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.vCityLayout = vCityLayout;
        this.vHospitalLayout = vHospitalLayout;
        this.vPermitLayout = vPermitLayout;
        this.vStatus = vStatus;
    }

    @NonNull
    public static ActivityDoctorApplyVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoctorApplyVerifyBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object bindingComponent) {
        // The cast holds only if the layout's binding is a subtype of this class, otherwise it
        // throws ClassCastException. With attachToRoot false, root only supplies layout
        // parameters.
        return (ActivityDoctorApplyVerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_doctor_apply_verify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDoctorApplyVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDoctorApplyVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root gets no parent layout parameters and is not
        // attached anywhere.
        return (ActivityDoctorApplyVerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_doctor_apply_verify, null, false, bindingComponent);
    }
    public static ActivityDoctorApplyVerifyBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDoctorApplyVerifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding to build for the view.
        return (ActivityDoctorApplyVerifyBinding)bind(bindingComponent, view, R.layout.activity_doctor_apply_verify);
    }
}
