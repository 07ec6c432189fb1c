/*
 * Fills the subset comment binding from its view tree. A static table maps eight view ids to slots
 * 1 to 8, slot 0 holds the root, and mapBindings fills a 9-slot array that the private constructor
 * passes to the superclass. No included layouts, variables or observed fields exist. The dirty
 * mask therefore only records whether a pass is due, and a pass just clears it. When this binding
 * is nested, the parent calls invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindingsOn on it.
 */
package com.norsavel.components.piazza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCommentSubsetBindingImpl extends ItemCommentSubsetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts, so mapBindings only resolves ids and
        // tags.
        sIncludes = null;
        // Slots 1 to 8 come from ids, and slot 0 is the root, giving the 9 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.iv_avatar, 1);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_name, 2);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_reply_tag, 3);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_reply_user, 4);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_time, 5);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_content, 6);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_like, 7);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.iv_like, 8);
    }

    public ItemCommentSubsetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCommentSubsetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.norsavel.base.common.widget.CornerImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag used to identify the root during mapping, and then attaches this binding
        // to the root view.
        this.vRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses. Any nonzero mask makes
                // hasPendingBindings return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, the switch is empty and every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No binding expressions exist, so a pass only resets the mask to 0 and never touches the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
