/*
 * Connects the progress fragment layout, rooted in a LinearLayout, to FragmentProgressBinding. The
 * constructor maps the tree into a five-slot array and reorders four of its slots into the
 * superclass call. Because the layout has no variables or observed fields, the only state is
 * mDirtyFlags, set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings
 * under the instance lock.
 */
package com.norsavel.components.information.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsavel.components.information.R;

public class FragmentProgressBindingImpl extends FragmentProgressBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run in this id order, not argument order: rv_list is slot 4 yet is the second view
        // passed up.
        sViewsWithIds.put(R.id.ll_update_progress, 1);
        sViewsWithIds.put(R.id.tv_update_progress, 2);
        sViewsWithIds.put(R.id.v_srl, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: bindings[1] goes to llUpdateProgress, [4] to rvList, [2] to tvUpdateProgress and
        // [3] to vSrl; a mismatched index would fail the cast or wire the wrong view.
        super(bindingComponent, root, 0
                , (com.ruffian.library.widget.RLinearLayout) bindings[1]
                , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (com.norsavel.base.medial.widget.LxcSwipeRefreshLayout) bindings[3]
        );

        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
