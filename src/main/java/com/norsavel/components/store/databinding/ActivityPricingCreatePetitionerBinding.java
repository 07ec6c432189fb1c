/*
 * Exposes final references to the eight views of activity_pricing_create_petitioner, including
 * three EditTexts, two CornerFrameLayouts and a plain View, with static factories that yield them.
 * Inflate overloads without a component pull DataBindingUtil's default component and forward to
 * the variant with one. That variant inflates the layout id through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. A subclass
 * supplies every view through the protected constructor, which assigns each final field once.
 */
package com.norsavel.components.store.databinding;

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

import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.components.store.R;

/**
 * Abstract: a subclass must pass the eight views in parameter order, which runs
 * cornerFrameLayout2, etName, etPhone, etSms, ivPic, tvSmsGet, vBtn, view10.
 */
public abstract class ActivityPricingCreatePetitionerBinding extends ViewDataBinding {
    @NonNull
    public final CornerFrameLayout cornerFrameLayout2;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etSms;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvSmsGet;

    @NonNull
    public final CornerFrameLayout vBtn;

    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View view10;

    protected ActivityPricingCreatePetitionerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CornerFrameLayout cornerFrameLayout2, EditText etName,
            EditText etPhone, EditText etSms, ImageView ivPic, TextView tvSmsGet,
            CornerFrameLayout vBtn, View view10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cornerFrameLayout2 = cornerFrameLayout2;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etSms = etSms;
        this.ivPic = ivPic;
        this.tvSmsGet = tvSmsGet;
        this.vBtn = vBtn;
        this.view10 = view10;
    }

    @NonNull
    public static ActivityPricingCreatePetitionerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPricingCreatePetitionerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true joins the tree to root; false borrows only root's layout parameters.
        return ViewDataBinding.<ActivityPricingCreatePetitionerBinding>inflateInternal(inflater, R.layout.activity_pricing_create_petitioner, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPricingCreatePetitionerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPricingCreatePetitionerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The result is detached: no parent and no attach.
        return ViewDataBinding.<ActivityPricingCreatePetitionerBinding>inflateInternal(inflater, R.layout.activity_pricing_create_petitioner, null, false, component);
    }

    public static ActivityPricingCreatePetitionerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPricingCreatePetitionerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Finds this layout's binding on the view and casts it to this type.
        return (ActivityPricingCreatePetitionerBinding)bind(component, view, R.layout.activity_pricing_create_petitioner);
    }
}
