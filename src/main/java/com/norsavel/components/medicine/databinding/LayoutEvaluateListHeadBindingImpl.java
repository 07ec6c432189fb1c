/*
 * Concrete binding for layout_evaluate_list_head that fills the six base class fields from the
 * array mapBindings builds, using sViewsWithIds to give each view id a slot. The constructor tags
 * the root, then calls invalidateAll so that a binding pass is requested. That pass,
 * executeBindings, only clears mDirtyFlags. The dirty flag is read and written under the instance
 * lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.norsavel.components.medicine.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.components.medicine.R;

public class LayoutEvaluateListHeadBindingImpl extends LayoutEvaluateListHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1, so the
     * binding reads as pending from creation.
     */
    private long mDirtyFlags = -1L;

    public LayoutEvaluateListHeadBindingImpl(@NonNull
            androidx.databinding.DataBindingComponent bindingComponent,

    @NonNull
            android.view.View root) {
        // Seven slots: slot 0 for the root FrameLayout plus one for each of the six ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutEvaluateListHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each slot is cast by the index the static table gives its id; for example iv_avatar maps
        // to 2, so bindings[2] becomes ivAvatar, and tv_hospital maps to 6, filling tvHospital.
        // Changing an index in the table without changing it here would put views in the wrong
        // fields or fail a cast.
        super(bindingComponent, root, 0, (CornerImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (Space) bindings[3], (View) bindings[1]);
        this.rootFrameLayout = ((android.widget.FrameLayout) bindings[0]);
        (this.rootFrameLayout).setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable
    Object variable)  {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state; no view properties are written.
            mDirtyFlags = 0;
        }
    }

    // static variable impls
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 6 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.v_line, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.v_flag, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_profession, 5);
        sViewsWithIds.put(R.id.tv_hospital, 6);
    }
}
