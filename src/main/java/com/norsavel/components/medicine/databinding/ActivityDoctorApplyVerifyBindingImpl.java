/*
 * Concrete binding for the apply-verify layout. A static table maps each view id to a slot, and
 * the constructor has mapBindings fill a 14-slot array from the view tree. Those slots are then
 * handed to the parent constructor in its parameter order. The layout has no variables or
 * expressions, so binding work reduces to one dirty flag that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears.
 */
package com.norsavel.components.medicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norsavel.components.medicine.R;

public class ActivityDoctorApplyVerifyBindingImpl extends ActivityDoctorApplyVerifyBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout contains no included layouts.
        sIncludes = null;
        // Slots 1 to 13 come from this table; slot 0 is the root view, which is why the array has
        // 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.v_city_layout, 4);
        sViewsWithIds.put(R.id.tv_city, 5);
        sViewsWithIds.put(R.id.v_hospital_layout, 6);
        sViewsWithIds.put(R.id.tv_hospital, 7);
        sViewsWithIds.put(R.id.tv_department, 8);
        sViewsWithIds.put(R.id.tv_job_name, 9);
        sViewsWithIds.put(R.id.v_permit_layout, 10);
        sViewsWithIds.put(R.id.tv_license, 11);
        sViewsWithIds.put(R.id.tv_intro, 12);
        sViewsWithIds.put(R.id.tv_achievement, 13);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityDoctorApplyVerifyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDoctorApplyVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Slot numbers are reordered to match the parent's parameters:
        // for example, slot 13 (tv_achievement) becomes tvAchievement and slot 1 (v_status)
        // becomes vStatus.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout put on the root; setRootTag then attaches this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set every dirty bit by this point; invalidateAll narrows
        // that to the single flag and schedules a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding pass, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
