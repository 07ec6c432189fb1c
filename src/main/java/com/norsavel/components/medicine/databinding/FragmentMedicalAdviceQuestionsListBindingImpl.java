/*
 * Concrete binding for fragment_medical_advice_questions_list. The constructor maps the tree into
 * a 3-slot array, passes slots 1 and 2 to the parent's two list fields and records this binding on
 * the root. No variables or observed fields exist, so a dirty flag is the only state; invalidation
 * sets it and executeBindings clears it.
 */
package com.norsavel.components.medicine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.medicine.R;

public class FragmentMedicalAdviceQuestionsListBindingImpl extends FragmentMedicalAdviceQuestionsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_cate takes slot 1 and rv_list slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.rv_cate, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMedicalAdviceQuestionsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots hold the root plus two id'd lists, so bindings[1] becomes rvCate and bindings[2]
        // becomes rvList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMedicalAdviceQuestionsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[1]
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[2]
            );
        // The root here is a LinearLayout, and the cast throws if the inflated root is anything
        // else.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Checks the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
