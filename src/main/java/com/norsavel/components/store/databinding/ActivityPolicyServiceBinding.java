/*
 * Exposes typed, final references to the views of the activity_policy_service layout, along with
 * the static ways to obtain them. Each inflate overload without a component fetches
 * DataBindingUtil's default component and hands off to its sibling that takes one, which passes
 * the layout id to ViewDataBinding.inflateInternal. The bind overloads follow the same pattern for
 * a view that already exists. A subclass supplies the seven views through the protected
 * constructor, so each field is assigned once there.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norsavel.components.store.R;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract, so every instance is a subclass that passes in the seven views; the fields are final
 * and cannot be swapped afterwards.
 */
public abstract class ActivityPolicyServiceBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout dlDrawer;

    @NonNull
    public final LinearLayout llMainPage;

    @NonNull
    public final RTextView tvAddHospital;

    @NonNull
    public final RTextView tvApply;

    @NonNull
    public final ImageView vClose;

    @NonNull
    public final FrameLayout vDrawerPage;

    @NonNull
    public final FrameLayout webLayout;

    protected ActivityPolicyServiceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, DrawerLayout dlDrawer, LinearLayout llMainPage,
            RTextView tvAddHospital, RTextView tvApply, ImageView vClose, FrameLayout vDrawerPage,
            FrameLayout webLayout) {
        // The local field count sizes the base class's tracking of observable fields; the subclass
        // in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.dlDrawer = dlDrawer;
        this.llMainPage = llMainPage;
        this.tvAddHospital = tvAddHospital;
        this.tvApply = tvApply;
        this.vClose = vClose;
        this.vDrawerPage = vDrawerPage;
        this.webLayout = webLayout;
    }

    @NonNull
    public static ActivityPolicyServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPolicyServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only lends
        // layout parameters, and a null root gives none.
        return ViewDataBinding.<ActivityPolicyServiceBinding>inflateInternal(inflater, R.layout.activity_policy_service, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPolicyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPolicyServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the new view tree detached, so the caller must add it
        // somewhere itself.
        return ViewDataBinding.<ActivityPolicyServiceBinding>inflateInternal(inflater, R.layout.activity_policy_service, null, false, component);
    }

    public static ActivityPolicyServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPolicyServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks for the binding of this layout id on the given view and casts it to this type.
        return (ActivityPolicyServiceBinding)bind(component, view, R.layout.activity_policy_service);
    }
}
