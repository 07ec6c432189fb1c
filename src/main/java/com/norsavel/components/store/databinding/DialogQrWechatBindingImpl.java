/*
 * Concrete binding for dialog_qr_wechat that locates its views once and then runs an empty bind
 * cycle. The constructor has mapBindings walk the tree into an array, takes the image view from
 * slot 1 and the root LinearLayout from slot 0, tags the root with this binding and schedules a
 * first pass. mDirtyFlags, guarded by this object's lock, is the only state: invalidateAll sets
 * it, executeBindings clears it, hasPendingBindings reads it.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;

public class DialogQrWechatBindingImpl extends DialogQrWechatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives the view with this id and slot 0 is taken by the root, hence the array
        // size of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.iv_qr_wechat, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogQrWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogQrWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which carried the layout marker used for mapping.
        // setRootTag then stores this binding on the root so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Before this call the flag holds all ones from its initializer; this replaces it with 1,
        // and either value counts as pending.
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

    /**
     * Accepts any variable id, discards the value and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed up is 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole pass is resetting the flag to 0; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
