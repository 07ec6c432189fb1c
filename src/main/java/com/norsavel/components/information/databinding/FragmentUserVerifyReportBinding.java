/*
 * Holds the views of the user verification report fragment layout, four TextView fields and an
 * LxcRecyclerView list, each set once in the protected constructor. The inflate overloads all
 * reach inflateInternal with fragment_user_verify_report, using the default component when none is
 * given, and bind returns the binding of a view already inflated from that layout.
 */
package com.norsavel.components.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.information.R;

public abstract class FragmentUserVerifyReportBinding extends ViewDataBinding {
    @NonNull
    public final LxcRecyclerView rvList;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView tvNoteName;
    @NonNull
    public final TextView tvPlanName;
    /**
     * Parameters arrive in field-name order, rvList first, whatever slot each view held in the
     * subclass's array.
     */
    protected FragmentUserVerifyReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LxcRecyclerView rvList
        , TextView tvAge
        , TextView tvMobile
        , TextView tvNoteName
        , TextView tvPlanName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvAge = tvAge;
        this.tvMobile = tvMobile;
        this.tvNoteName = tvNoteName;
        this.tvPlanName = tvPlanName;
    }
    @NonNull
    public static FragmentUserVerifyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserVerifyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_user_verify_report; with attachToRoot false the view stays detached
        // and takes only root's layout params.
        return ViewDataBinding.<FragmentUserVerifyReportBinding>inflateInternal(inflater, R.layout.fragment_user_verify_report, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserVerifyReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentUserVerifyReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so no parent params are applied and the view is returned
        // detached.
        return ViewDataBinding.<FragmentUserVerifyReportBinding>inflateInternal(inflater, R.layout.fragment_user_verify_report, null, false, component);
    }
    public static FragmentUserVerifyReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserVerifyReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns any binding already stored on view, else builds one; the cast expects a view
        // inflated from fragment_user_verify_report.
        return (FragmentUserVerifyReportBinding)bind(component, view, R.layout.fragment_user_verify_report);
    }
}
