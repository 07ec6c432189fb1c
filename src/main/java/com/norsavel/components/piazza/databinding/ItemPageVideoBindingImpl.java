/*
 * Fills the video page binding from its view tree. A static id table assigns sixteen views to
 * slots 1 to 16. mapBindings fills a 17-slot array whose slot 0 is the root ConstraintLayout, and
 * the private constructor passes slots 1 to 16 to the superclass. The constructor keeps slot 0 in
 * a private field, because the abstract class has no field for the root. There are no includes,
 * variables or observed fields. The dirty mask only marks whether a pass is due, and
 * executeBindings clears it.
 */
package com.norsavel.components.piazza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPageVideoBindingImpl extends ItemPageVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings works from ids and tags alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 16. Together with the root in slot 0, that is the 17 slots
        // requested below.
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.qs_video, 1);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.iv_play_btn, 2);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.view2, 3);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.iv_close, 4);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.v_avatar_layout, 5);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.iv_avatar, 6);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.iv_add_followed, 7);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.iv_like, 8);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.iv_comment, 9);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.iv_share, 10);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_like, 11);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_comment, 12);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_share, 13);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_name, 14);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.tv_title, 15);
        sViewsWithIds.put(com.norsavel.components.piazza.R.id.v_comment_input, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout vRootLayout;

    public ItemPageVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are mapped first because the superclass constructor needs them as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemPageVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 7
        // goes to ivAddFollowed, slot 1 to qsVideo and slot 3 to view2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.norsavel.base.common.widget.CornerImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (org.song.videoplayer.MyQSVideoView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[3]
            );
        // Slot 0 is the root ConstraintLayout. It is kept here because the superclass has no field
        // for it, and its tag is cleared after mapping.
        this.vRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.vRootLayout.setTag(null);
        // Stores this binding on the root view so a later bind or lookup finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Assigning it replaces the all-ones starting value of
                // the mask.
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
        // No observed fields exist, so every call returns false and nothing is marked dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no binding expressions, a pass only resets the mask to 0.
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
