/*
 * Gives typed, final access to the six views of activity_post_dynamic_selected_goods: three
 * LxcRecyclerView lists and three TextViews. Static inflate overloads that lack a component fetch
 * DataBindingUtil's default one and pass it to the overload that carries it. That overload
 * inflates this layout id through ViewDataBinding.inflateInternal, and bind wraps an existing view
 * the same way. A subclass supplies the views via the protected constructor, which sets each final
 * field once.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

/**
 * Abstract, so inflate and bind hand back a subclass instance, and callers reach the views only
 * through these fields.
 */
public abstract class ActivityPostDynamicSelectedGoodsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnOk;

    @NonNull
    public final LxcRecyclerView rvGoods;

    @NonNull
    public final LxcRecyclerView rvPricing;

    @NonNull
    public final LxcRecyclerView rvRenting;

    @NonNull
    public final TextView tvGoodsCount;

    @NonNull
    public final TextView tvReSelect;

    protected ActivityPostDynamicSelectedGoodsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnOk, LxcRecyclerView rvGoods, LxcRecyclerView rvPricing,
            LxcRecyclerView rvRenting, TextView tvGoodsCount, TextView tvReSelect) {
        // The subclass passes 0 here, so the base class tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.rvGoods = rvGoods;
        this.rvPricing = rvPricing;
        this.rvRenting = rvRenting;
        this.tvGoodsCount = tvGoodsCount;
        this.tvReSelect = tvReSelect;
    }

    @NonNull
    public static ActivityPostDynamicSelectedGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostDynamicSelectedGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the tree joins root or only borrows its layout parameters.
        return ViewDataBinding.<ActivityPostDynamicSelectedGoodsBinding>inflateInternal(inflater, R.layout.activity_post_dynamic_selected_goods, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPostDynamicSelectedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostDynamicSelectedGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false means the returned tree has no parent.
        return ViewDataBinding.<ActivityPostDynamicSelectedGoodsBinding>inflateInternal(inflater, R.layout.activity_post_dynamic_selected_goods, null, false, component);
    }

    public static ActivityPostDynamicSelectedGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostDynamicSelectedGoodsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for this layout on the view and casts it to this type.
        return (ActivityPostDynamicSelectedGoodsBinding)bind(component, view, R.layout.activity_post_dynamic_selected_goods);
    }
}
