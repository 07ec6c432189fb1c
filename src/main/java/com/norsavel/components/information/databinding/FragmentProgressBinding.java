/*
 * Holds the views of the progress fragment layout, all set once by the protected constructor: an
 * RLinearLayout with its TextView, a LxcSwipeRefreshLayout and an LxcRecyclerView list. Every
 * inflate overload ends in inflateInternal with fragment_progress, and overloads without a
 * component pick up the default one. bind yields the binding of a view already inflated from that
 * layout.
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
import com.norsavel.base.medial.widget.LxcSwipeRefreshLayout;
import com.norsavel.components.information.R;
import com.ruffian.library.widget.RLinearLayout;

public abstract class FragmentProgressBinding extends ViewDataBinding {
    @NonNull
    public final RLinearLayout llUpdateProgress;
    @NonNull
    public final LxcRecyclerView rvList;
    @NonNull
    public final TextView tvUpdateProgress;
    @NonNull
    public final LxcSwipeRefreshLayout vSrl;
    protected FragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RLinearLayout llUpdateProgress
        , LxcRecyclerView rvList
        , TextView tvUpdateProgress
        , LxcSwipeRefreshLayout vSrl
    ) {
        // Fields are assigned after the base constructor, which takes the root and the observed
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.llUpdateProgress = llUpdateProgress;
        this.rvList = rvList;
        this.tvUpdateProgress = tvUpdateProgress;
        this.vSrl = vSrl;
    }
    @NonNull
    public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root or only takes layout
        // params from it.
        return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the tree is returned detached.
        return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, null, false, component);
    }
    public static FragmentProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks for a binding already on view before building one; the cast needs a view inflated
        // from fragment_progress.
        return (FragmentProgressBinding)bind(component, view, R.layout.fragment_progress);
    }
}
