/*
 * Concrete binding for the pricing service layout. The constructor scans the tree once, using a
 * table that maps each id to an array slot, and casts each slot into the matching parameter of the
 * abstract parent. It then clears the root's scan tag, records itself on the root and marks itself
 * dirty. No variables or observable fields exist, so the dirty flag is the only state. A rebind
 * just resets that flag.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;

public class ActivityPricingServiceBindingImpl extends ActivityPricingServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 25 follow this table, and slot 0 is the root, which gives the 26-element
        // array requested below. A new id here needs a matching new constructor argument and a
        // larger array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_main_page, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.v_close, 3);
        sViewsWithIds.put(R.id.view6, 4);
        sViewsWithIds.put(R.id.web_layout, 5);
        sViewsWithIds.put(R.id.v_stages_layout, 6);
        sViewsWithIds.put(R.id.v_stages, 7);
        sViewsWithIds.put(R.id.iv_stages_logo, 8);
        sViewsWithIds.put(R.id.tv_stages_text, 9);
        sViewsWithIds.put(R.id.v_insurance_layout, 10);
        sViewsWithIds.put(R.id.v_insurance, 11);
        sViewsWithIds.put(R.id.iv_insurance_logo, 12);
        sViewsWithIds.put(R.id.tv_insurance_text, 13);
        sViewsWithIds.put(R.id.v_hospital_layout, 14);
        sViewsWithIds.put(R.id.v_hospital, 15);
        sViewsWithIds.put(R.id.iv_hospital_logo, 16);
        sViewsWithIds.put(R.id.tv_hospital_text, 17);
        sViewsWithIds.put(R.id.v_age_layout, 18);
        sViewsWithIds.put(R.id.v_age, 19);
        sViewsWithIds.put(R.id.iv_age_logo, 20);
        sViewsWithIds.put(R.id.tv_age_text, 21);
        sViewsWithIds.put(R.id.iv_service, 22);
        sViewsWithIds.put(R.id.v_confirm, 23);
        sViewsWithIds.put(R.id.tv_money, 24);
        sViewsWithIds.put(R.id.v_drawer_page, 25);
    }
    /**
     * The constructor's invalidateAll replaces this with 1. Every nonzero value keeps
     * hasPendingBindings true until executeBindings zeroes it.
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

    public ActivityPricingServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 26 must equal the root slot plus the 25 mapped ids. A smaller number would
        // leave higher slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityPricingServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument comes from the slot its id was given above. For example, ivAgeLogo, the
        // second view parameter, takes bindings[20] because R.id.iv_age_logo maps to 20, while
        // dlDrawer takes slot 0, the root.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        // The root has its own field here, so its scan tag is cleared through dlDrawer rather than
        // through a separate root field.
        this.dlDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variable id is reported as accepted.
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
            // Resetting the flag is the whole bind, because no view value depends on bound data.
            mDirtyFlags = 0;
        }
    }
}
