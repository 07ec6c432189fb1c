/*
 * Fills the parent comment binding from the view tree. A static table maps view ids to slots 4 to
 * 13, and the include table places the two subset layouts in slots 2 and 3 inside the container in
 * slot 1. mapBindings fills a 14-slot array from these tables, and the private constructor passes
 * each slot to the superclass. The class then forwards invalidation, pending-binding checks,
 * lifecycle owners and execution to the two nested bindings. A long bit mask, read and written
 * under synchronized(this), records what is dirty. A binding pass clears the mask and runs the
 * nested bindings.
 */
package com.norsavel.components.piazza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norsavel.components.piazza.BR;

/**
 * Implements the abstract binding's view lookup and dirty tracking for the item_comment_parent
 * layout.
 */
public class ItemCommentParentBindingImpl extends ItemCommentParentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 14 matches the slot count passed to mapBindings. setIncludes(1, ...) says that
        // the view in slot 1 (vSunsetLayout) contains two includes of item_comment_subset, bound
        // into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
            new String[] {"item_comment_subset", "item_comment_subset"},
            new int[] {2, 3},
            new int[] {com.norsavel.components.piazza.R.layout.item_comment_subset,
                com.norsavel.components.piazza.R.layout.item_comment_subset});
        // Views found by id take slots 4 to 13. With slot 0 as the root, slot 1 as the container
        // and slots 2 and 3 as the includes, all 14 slots are covered.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.v_line, 4);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.iv_avatar, 5);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_name, 6);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_time, 7);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_like, 8);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.iv_like, 9);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_content, 10);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.v_comment_more_layout, 11);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_comment_more, 12);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.v_tv_comment_more_arrow, 13);
    }

    public ItemCommentParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor because the superclass constructor needs
        // the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCommentParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, the two nested bindings, which
        // onFieldChange knows as ids 0 and 1. Arguments follow the superclass parameter order, not
        // slot order. For example, slot 5 goes to ivAvatar and slot 12 goes to tvCommentMore.
        super(bindingComponent, root, 2
            , (com.norsavel.components.piazza.databinding.ItemCommentSubsetBinding) bindings[2]
            , (com.norsavel.components.piazza.databinding.ItemCommentSubsetBinding) bindings[3]
            , (com.norsavel.base.common.widget.CornerImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the tags that mapBindings used to identify the root and the container, so they
        // are not left on those views.
        this.vParentLayout.setTag(null);
        this.vSunsetLayout.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view finds this
        // instance.
        setRootTag(root);
        // The mask's field initializer has already set every bit. This call narrows it to 0x4 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any earlier bits instead of adding to them. For example,
                // a mask of 0x3 becomes 0x4.
                mDirtyFlags = 0x4L;
        }
        // Each nested binding keeps its own mask. Without these calls, the nested bindings would
        // not be marked dirty by a full invalidate.
        includeCommentSunsetOne.invalidateAll();
        includeCommentSunsetTwo.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this mask is nonzero or if either nested binding has pending work. The lock
     * covers only the read of the mask, and the nested checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCommentSunsetOne.hasPendingBindings()) {
            return true;
        }
        if (includeCommentSunsetTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeCommentSunsetOne.setLifecycleOwner(lifecycleOwner);
        includeCommentSunsetTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCommentSunsetTwo((com.norsavel.components.piazza.databinding.ItemCommentSubsetBinding) object, fieldId);
            case 1 :
                return onChangeIncludeCommentSunsetOne((com.norsavel.components.piazza.databinding.ItemCommentSubsetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeCommentSunsetTwo(com.norsavel.components.piazza.databinding.ItemCommentSubsetBinding IncludeCommentSunsetTwo, int fieldId) {
        // Only fieldId equal to BR._all sets bit 0x1. Any other fieldId returns false and leaves
        // the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCommentSunsetOne(com.norsavel.components.piazza.databinding.ItemCommentSubsetBinding IncludeCommentSunsetOne, int fieldId) {
        // Mirrors the method above with bit 0x2. For example, after a pass leaves the mask at 0, a
        // BR._all change here makes it 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before the nested bindings run. A change that
            // arrives while they execute sets new bits, and a later pass handles it.
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work within this same pass, includeCommentSunsetOne
        // first.
        executeBindingsOn(includeCommentSunsetOne);
        executeBindingsOn(includeCommentSunsetTwo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeCommentSunsetTwo
        flag 1 (0x2L): includeCommentSunsetOne
        flag 2 (0x4L): null
    flag mapping end*/
}
