/*
 * Concrete binding for the doctor detail layout. A static table gives each view id a slot in a
 * 19-entry array and lists three included layouts under the LinearLayout in slot 1. mapBindings
 * fills the array from the tree, and the constructor passes the entries to the parent in its
 * parameter order. The three nested bindings are the only observed fields, so dirty bits 0 to 2
 * track them and bit 3 marks a full invalidation. Invalidation, pending checks, the lifecycle
 * owner and binding passes are all forwarded to the nested bindings in turn.
 */
package com.norsavel.components.medicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.norsavel.components.medicine.BR;
import com.norsavel.components.medicine.R;

/**
 * 医生信息
 */
public class ActivityDoctorDetailBindingImpl extends ActivityDoctorDetailBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 matches the slot count: the root, the LinearLayout, three includes and fourteen views
        // with ids.
        sIncludes = new IncludedLayouts(19);
        // Parent index 1, then for each include its layout name, its slot (2, 3, 4) and its layout
        // resource, in matching order. Slot 2 is the intro binding, 3 the hospital binding and 4
        // the evaluate binding.
        sIncludes.setIncludes(1,
                new String[] {"layout_doctor_intro", "layout_doctor_hospital", "layout_doctor_evaluate"},
                new int[] {2, 3, 4},
                new int[] {R.layout.layout_doctor_intro, R.layout.layout_doctor_hospital, R.layout.layout_doctor_evaluate});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.v_head_layout, 7);
        sViewsWithIds.put(R.id.iv_head_bg, 8);
        sViewsWithIds.put(R.id.btn_registration, 9);
        sViewsWithIds.put(R.id.tv_registration, 10);
        sViewsWithIds.put(R.id.tv_hospital, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.cornerFrameLayout, 13);
        sViewsWithIds.put(R.id.iv_avatar, 14);
        sViewsWithIds.put(R.id.tool_title_bar_layout, 15);
        sViewsWithIds.put(R.id.iv_back, 16);
        sViewsWithIds.put(R.id.tv_title_center, 17);
        sViewsWithIds.put(R.id.rv_appointment, 18);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityDoctorDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDoctorDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 3, one per nested binding. Slots 4, 3 and 2 go to the evaluate,
        // hospital and intro parameters, the reverse of the include table's order.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[13]
            , (com.norsavel.components.medicine.databinding.LayoutDoctorEvaluateBinding) bindings[4]
            , (com.norsavel.components.medicine.databinding.LayoutDoctorHospitalBinding) bindings[3]
            , (com.norsavel.components.medicine.databinding.LayoutDoctorIntroBinding) bindings[2]
            , (com.norsavel.base.common.widget.CornerImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The LinearLayout that holds the three included layouts.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // With the tags cleared, setRootTag attaches this binding to root, and invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit (0x8) is set; bits 0 to 2 are left to change
                // notifications from the nested bindings.
                mDirtyFlags = 0x8L;
        }
        // Each nested binding is invalidated too, so the next pass refreshes them as well as this
        // one.
        includeDoctorIntro.invalidateAll();
        includeDoctorHospital.invalidateAll();
        includeDoctorEvaluate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in intro, hospital, evaluate order; the first nested binding with pending work
        // ends the check.
        if (includeDoctorIntro.hasPendingBindings()) {
            return true;
        }
        if (includeDoctorHospital.hasPendingBindings()) {
            return true;
        }
        if (includeDoctorEvaluate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is applied here first and then passed down, so the nested layouts observe
        // under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeDoctorIntro.setLifecycleOwner(lifecycleOwner);
        includeDoctorHospital.setLifecycleOwner(lifecycleOwner);
        includeDoctorEvaluate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag mapping, not the include slots: 0 is intro, 1 evaluate
        // and 2 hospital. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDoctorIntro((com.norsavel.components.medicine.databinding.LayoutDoctorIntroBinding) object, fieldId);
            case 1 :
                return onChangeIncludeDoctorEvaluate((com.norsavel.components.medicine.databinding.LayoutDoctorEvaluateBinding) object, fieldId);
            case 2 :
                return onChangeIncludeDoctorHospital((com.norsavel.components.medicine.databinding.LayoutDoctorHospitalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDoctorIntro(com.norsavel.components.medicine.databinding.LayoutDoctorIntroBinding IncludeDoctorIntro, int fieldId) {
        // Only a whole-object change (BR._all) counts. For example, an intro notification with
        // BR._all ORs in 0x1, giving 0x9 if a full invalidation is still pending, and returns true
        // so a rebind is requested. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDoctorEvaluate(com.norsavel.components.medicine.databinding.LayoutDoctorEvaluateBinding IncludeDoctorEvaluate, int fieldId) {
        // Same rule as the intro handler, with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeDoctorHospital(com.norsavel.components.medicine.databinding.LayoutDoctorHospitalBinding IncludeDoctorHospital, int fieldId) {
        // Same rule, with bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested passes run, so changes reported during them set
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of each nested binding, in intro, hospital, evaluate order.
        executeBindingsOn(includeDoctorIntro);
        executeBindingsOn(includeDoctorHospital);
        executeBindingsOn(includeDoctorEvaluate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDoctorIntro
        flag 1 (0x2L): includeDoctorEvaluate
        flag 2 (0x4L): includeDoctorHospital
        flag 3 (0x8L): null
    flag mapping end*/
}
