/*
 * Implements the clinic list binding for a layout with no bound expressions: construction maps the
 * root and eleven id-bearing views into an array through sViewsWithIds, gives the views to the
 * parent constructor, tags the root and requests one rebind. After that, mDirtyFlags, guarded by a
 * lock on this, is the only state: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings clears it without writing to any view.
 */
package com.norsavel.modules.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.modules.mine.R;

public class ActivityClinicListBindingImpl extends ActivityClinicListBinding  {

    /**
     * Null, meaning mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order: tb_toolbar_layout is 1 and rv_list is 11, with slot 0 left
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar_layout, 1);
        sViewsWithIds.put(R.id.cl_root, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_action, 5);
        sViewsWithIds.put(R.id.iv_action, 6);
        sViewsWithIds.put(R.id.v_search_layout, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.et_search, 9);
        sViewsWithIds.put(R.id.v_srl, 10);
        sViewsWithIds.put(R.id.rv_list, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClinicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 12 covers the highest slot, 11 for rv_list, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityClinicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar comes from bindings[1] but is the seventh argument, since the parent takes
        // fields alphabetically; a wrong cast type throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[7]
            , (com.norsavel.base.medial.widget.LxcSwipeRefreshLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Together with setRootTag, this leaves the binding stored on the root so it can be looked
        // up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag is all ones from its initializer here; invalidateAll resets it to 0x1 and
        // schedules a rebind.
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
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
