/*
 * Concrete binding for the apply-success layout, backed by a six-entry id table plus the root at
 * slot 0, so mapBindings is sized 7. The private constructor routes each slot to its parent field,
 * tags the root with this binding and schedules one rebind. There are no variables, so rebinding
 * just clears the dirty flag.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;

public class ActivityApplySuccessBindingImpl extends ActivityApplySuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the indexes the constructor casts below, for example tv_back_home is 2
        // and becomes tvBackHome.
        sViewsWithIds.put(R.id.view6, 1);
        sViewsWithIds.put(R.id.tv_back_home, 2);
        sViewsWithIds.put(R.id.tv_see_goods, 3);
        sViewsWithIds.put(R.id.tv_apply_hotline, 4);
        sViewsWithIds.put(R.id.tv_apply_qr_wechat, 5);
        sViewsWithIds.put(R.id.tv_apply_online_service, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApplySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityApplySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not the slot numbers: slot 4 comes first
        // because tvApplyHotline is the first parent field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before this binding is stored on it by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Drops the starting all-ones value to a single bit and requests a rebind.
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
            // Any nonzero flag counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is kept; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work a rebind does here is resetting the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
