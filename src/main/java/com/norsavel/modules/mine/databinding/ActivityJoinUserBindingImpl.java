/*
 * Fills the binding's view fields from an inflated activity_join_user tree and runs a binding
 * cycle that writes nothing to those views. The public constructor has mapBindings look views up
 * into a five-slot array keyed by sViewsWithIds. The private constructor hands those slots to the
 * base fields and marks the binding dirty, and executeBindings later only clears that mark.
 * mDirtyFlags is the only mutable state, and every read and write of it holds the instance lock.
 */
package com.norsavel.modules.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsavel.modules.mine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class ActivityJoinUserBindingImpl extends ActivityJoinUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the lookup array. Slot 0 is kept for the root, so four
        // ids need five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_info2, 1);
        sViewsWithIds.put(R.id.tv_company_name2, 2);
        sViewsWithIds.put(R.id.tv_user_name2, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the flags to bit 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityJoinUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityJoinUserBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, tv_ok sits
        // in slot 4 but is passed third, ahead of tvUserName2 from slot 3.
        super(bindingComponent, root, 0
            , (RLinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (RTextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root so the
        // library can find it again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; it does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Turns false only after executeBindings has reset the flags to 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view in this layout takes a bound value, so running the bindings only marks them
        // done.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
