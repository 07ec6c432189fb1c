/*
 * Concrete binding for layout_doctor_question_empty that places the layout's views into the base
 * class fields and runs a binding pass that changes no view. The constructor collects views
 * through mapBindings using the static id table, stores them, tags the root and marks itself
 * dirty. After that, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear mDirtyFlags under the instance lock.
 */
package com.norsavel.components.medicine.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.medicine.R;

public class LayoutDoctorQuestionEmptyBindingImpl extends LayoutDoctorQuestionEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor body
     * calls invalidateAll, which narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutDoctorQuestionEmptyBindingImpl(@NonNull
            androidx.databinding.DataBindingComponent bindingComponent,

    @NonNull
            android.view.View root) {
        // Asks for an array of 2 slots: slot 0 holds the root FrameLayout and slot 1 holds the
        // view whose id sViewsWithIds maps to 1, tv_go_question.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutDoctorQuestionEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootFrameLayout = ((android.widget.FrameLayout) bindings[0]);
        (this.rootFrameLayout).setTag(null);
        setRootTag(root);
        // Marking dirty and requesting a rebind here makes the first binding pass run after
        // construction.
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
        // Nothing is observed, so any field change reports false and triggers no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable
    Object variable)  {
        // Reports success for any variable id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags; no view is updated, and hasPendingBindings returns
            // false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }

    // static variable impls
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so
        // numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_go_question, 1);
    }
}
