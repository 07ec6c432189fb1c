/*
 * Concrete binding for the petitioner list layout. The constructor scans the view tree once to
 * find the root and the two id-tagged views, hands them to the abstract parent, and then marks
 * everything dirty. The layout declares no variables and observes nothing, so a rebind only clears
 * the dirty flags and never touches a view.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;

public class ActivityPricingPetitionerListBindingImpl extends ActivityPricingPetitionerListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, which
        // is why the scan below is sized 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_btn, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The constructor's invalidateAll overwrites this with 1. Any nonzero value makes
     * hasPendingBindings report true until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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

    public ActivityPricingPetitionerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPricingPetitionerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[2]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that let the tree scan recognise the root, before setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
