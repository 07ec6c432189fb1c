/*
 * Finds the two views of the hotline dialog layout that carry ids in one pass over the tree and
 * keeps the root LinearLayout. The static table gives tv_tel slot 1 and tv_make_a_call slot 2, and
 * mapBindings fills the array with the root at 0. With no variables or observed fields, the dirty
 * flag only marks a pending rebind: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it under the instance lock.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;
import com.ruffian.library.widget.RTextView;

public class DialogHotlineBindingImpl extends DialogHotlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // null, so no included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids not listed here get no slot in the array.
        sViewsWithIds.put(R.id.tv_tel, 1);
        sViewsWithIds.put(R.id.tv_make_a_call, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootView;

    public DialogHotlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root at 0 plus the two listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogHotlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first because the parent constructor takes tvMakeACall before tvTel.
        super(bindingComponent, root, 0
            , (RTextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Slot 0 holds the root view that was passed in.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Turns the all-ones value from the field initializer into 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since nothing else can become dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, as no expressions write values into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
