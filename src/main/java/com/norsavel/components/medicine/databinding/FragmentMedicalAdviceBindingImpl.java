/*
 * Concrete binding for fragment_medical_advice. The constructor collects the root and seventeen
 * id'd views into an 18-slot array in one walk, passes slots 1 to 17 to the parent in parameter
 * order and tags the root with this binding. With no variables or observed fields, a dirty flag is
 * the only state: invalidation sets it, and executeBindings clears it without updating any view.
 */
package com.norsavel.components.medicine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.medicine.R;

/**
 * Each instance is tied to one inflated tree; the view references are fixed in the constructor.
 */
public class FragmentMedicalAdviceBindingImpl extends FragmentMedicalAdviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array, from 1 to 17, in the order the ids are listed;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.v_line, 2);
        sViewsWithIds.put(R.id.v_search_layout, 3);
        sViewsWithIds.put(R.id.tv_search_text, 4);
        sViewsWithIds.put(R.id.bv_banner, 5);
        sViewsWithIds.put(R.id.v_ask_doctor_layout, 6);
        sViewsWithIds.put(R.id.iv_fast_image, 7);
        sViewsWithIds.put(R.id.tv_fast_title, 8);
        sViewsWithIds.put(R.id.v_expert_doctor_layout, 9);
        sViewsWithIds.put(R.id.iv_expert_image, 10);
        sViewsWithIds.put(R.id.tv_expert_title, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.tv_doctor_list, 13);
        sViewsWithIds.put(R.id.vp_viewpager, 14);
        sViewsWithIds.put(R.id.btn_expert_inquiry, 15);
        sViewsWithIds.put(R.id.btn_fast_inquiry, 16);
        sViewsWithIds.put(R.id.imageView, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMedicalAdviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one root slot plus seventeen ids; mapBindings puts each found view in the slot its
        // id maps to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMedicalAdviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btn_expert_inquiry maps to slot 15 and is the first argument, so
        // bindings[15] becomes btnExpertInquiry; imageView is slot 17 but the fourth argument.
        super(bindingComponent, root, 0
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[15]
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[16]
            , (com.norsavel.base.common.widget.banner.NormalBanner) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[2]
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[14]
            );
        // The layout root must be a ConstraintLayout, or this cast throws.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty with bit 1 and asks the base class to schedule a pass that calls
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true between an invalidation and the next binding pass, and false afterward.
     */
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
     * Keeps no variables, so the id and value are ignored and true is returned for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so a binding pass only resets the flag that hasPendingBindings reads.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
