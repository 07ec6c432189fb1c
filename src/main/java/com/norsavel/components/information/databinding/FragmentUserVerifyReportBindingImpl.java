/*
 * Connects the user verification report layout, a LinearLayout root with four TextViews and one
 * list, to FragmentUserVerifyReportBinding. The constructor fills a six-slot array in one pass
 * over the tree and passes slots 5, 2, 3, 1 and 4 to the superclass. With no variables or observed
 * fields, binding state is just mDirtyFlags, set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings under the instance lock.
 */
package com.norsavel.components.information.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsavel.components.information.R;

public class FragmentUserVerifyReportBindingImpl extends FragmentUserVerifyReportBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow this id order, so tv_note_name is slot 1 even though it is the
        // fourth argument passed up.
        sViewsWithIds.put(R.id.tv_note_name, 1);
        sViewsWithIds.put(R.id.tv_age, 2);
        sViewsWithIds.put(R.id.tv_mobile, 3);
        sViewsWithIds.put(R.id.tv_plan_name, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentUserVerifyReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUserVerifyReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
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
        // The layout declares no variables, so nothing is kept and every id reports success.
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
