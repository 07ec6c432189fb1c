/*
 * Holds final references to the seven views of the activity_post_dynamic_select_goods layout,
 * among them a TabLayout, a ViewPager2 and a CornerRoundView, and offers static factories that
 * return them. Inflate overloads without a component read DataBindingUtil's default component and
 * forward to the variant that takes one, which calls ViewDataBinding.inflateInternal with this
 * layout id. The bind overloads wrap a view that is already inflated in the same way. Field values
 * come only from the protected constructor that a subclass calls.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.components.store.R;

/**
 * Constructor parameters follow field-name order, not layout order, so a subclass must pass each
 * view in that order; for example btnPost comes first even though its id takes slot 7.
 */
public abstract class ActivityPostDynamicSelectGoodsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnPost;

    @NonNull
    public final CornerRoundView cornerRoundView3;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvGoods;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final ViewPager2 viewPager;

    protected ActivityPostDynamicSelectGoodsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnPost, CornerRoundView cornerRoundView3,
            ImageView ivGoods, TabLayout tabLayout, TextView tvGoods, TextView tvMsg,
            ViewPager2 viewPager) {
        // Stores the binding component, the root and the count of observable fields before the
        // view references are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPost = btnPost;
        this.cornerRoundView3 = cornerRoundView3;
        this.ivGoods = ivGoods;
        this.tabLayout = tabLayout;
        this.tvGoods = tvGoods;
        this.tvMsg = tvMsg;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPostDynamicSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostDynamicSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return ViewDataBinding.<ActivityPostDynamicSelectGoodsBinding>inflateInternal(inflater, R.layout.activity_post_dynamic_select_goods, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPostDynamicSelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostDynamicSelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return ViewDataBinding.<ActivityPostDynamicSelectGoodsBinding>inflateInternal(inflater, R.layout.activity_post_dynamic_select_goods, null, false, component);
    }

    public static ActivityPostDynamicSelectGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostDynamicSelectGoodsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for this layout id on the view and casts it to this type.
        return (ActivityPostDynamicSelectGoodsBinding)bind(component, view, R.layout.activity_post_dynamic_select_goods);
    }
}
