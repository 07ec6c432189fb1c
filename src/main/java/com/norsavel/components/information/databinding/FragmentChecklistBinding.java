/*
 * Holds the three list views of the checklist fragment layout, filled once by the subclass
 * constructor. The inflate overloads all reach inflateInternal with fragment_checklist, the ones
 * without a component argument supplying the default component, and the bind overloads return the
 * binding for a view already inflated from that layout.
 */
package com.norsavel.components.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.information.R;

public abstract class FragmentChecklistBinding extends ViewDataBinding {
    @NonNull
    public final LxcRecyclerView rvList1;
    @NonNull
    public final LxcRecyclerView rvList2;
    @NonNull
    public final LxcRecyclerView rvList3;
    protected FragmentChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LxcRecyclerView rvList1
        , LxcRecyclerView rvList2
        , LxcRecyclerView rvList3
    ) {
        // The count passed by the subclass is 0, as the layout has no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList1 = rvList1;
        this.rvList2 = rvList2;
        this.rvList3 = rvList3;
    }
    @NonNull
    public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root is used only for
        // layout params.
        return ViewDataBinding.<FragmentChecklistBinding>inflateInternal(inflater, R.layout.fragment_checklist, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned tree is detached and its root gets no parent layout params.
        return ViewDataBinding.<FragmentChecklistBinding>inflateInternal(inflater, R.layout.fragment_checklist, null, false, component);
    }
    public static FragmentChecklistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChecklistBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses a binding already stored on view if present; the cast expects a view inflated
        // from fragment_checklist.
        return (FragmentChecklistBinding)bind(component, view, R.layout.fragment_checklist);
    }
}
