/*
 * Concrete binding for fragment_store_home that finds its 30 views in one pass over the tree and
 * keeps no bound data. A static table assigns each view id a slot. The constructor has mapBindings
 * fill an array by that table, hands the slots to the parent in field order, tags the root, and
 * schedules a first pass. The only mutable state is mDirtyFlags, read and written under this
 * object's lock; with no variables or observed fields, each pass just clears it.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;

public class FragmentStoreHomeBindingImpl extends FragmentStoreHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null, so mapBindings creates no bindings for included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These puts fill slots 1 to 29 and slot 0 is left for the root, so the array must hold 30
        // entries.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_shortcut_go, 2);
        sViewsWithIds.put(R.id.cornerRoundView, 3);
        sViewsWithIds.put(R.id.v_grid_center, 4);
        sViewsWithIds.put(R.id.v_stages_layout, 5);
        sViewsWithIds.put(R.id.v_stages_bg, 6);
        sViewsWithIds.put(R.id.iv_stages_logo, 7);
        sViewsWithIds.put(R.id.tv_stages_text, 8);
        sViewsWithIds.put(R.id.iv_stages_select_tag, 9);
        sViewsWithIds.put(R.id.v_insurance_layout, 10);
        sViewsWithIds.put(R.id.v_insurance_bg, 11);
        sViewsWithIds.put(R.id.iv_insurance_logo, 12);
        sViewsWithIds.put(R.id.tv_insurance_text, 13);
        sViewsWithIds.put(R.id.iv_insurance_select_tag, 14);
        sViewsWithIds.put(R.id.v_hospital_layout, 15);
        sViewsWithIds.put(R.id.v_hospital_bg, 16);
        sViewsWithIds.put(R.id.iv_hospital_logo, 17);
        sViewsWithIds.put(R.id.tv_hospital_text, 18);
        sViewsWithIds.put(R.id.iv_hospital_select_tag, 19);
        sViewsWithIds.put(R.id.v_age_layout, 20);
        sViewsWithIds.put(R.id.v_age_bg, 21);
        sViewsWithIds.put(R.id.iv_age_logo, 22);
        sViewsWithIds.put(R.id.tv_age_text, 23);
        sViewsWithIds.put(R.id.iv_age_select_tag, 24);
        sViewsWithIds.put(R.id.tv_pricing_service_detail_btn, 25);
        sViewsWithIds.put(R.id.v_renting_more, 26);
        sViewsWithIds.put(R.id.rv_renting, 27);
        sViewsWithIds.put(R.id.v_goods_more, 28);
        sViewsWithIds.put(R.id.rv_goods, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStoreHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the root slot plus the 29 ids above. A smaller count would index past the array
        // for the highest slots, such as rv_goods at 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentStoreHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so nothing is observed. The casts reorder slots into
        // field order: for example, ivAgeLogo reads slot 22 because iv_age_logo was put at 22, yet
        // it is second in the parameter list.
        super(bindingComponent, root, 0
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[29]
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[21]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[16]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[15]
            , (android.view.View) bindings[11]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[6]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[5]
            );
        // The cast throws ClassCastException if the layout's root is changed to another view type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the mapping marker. setRootTag then records this
        // binding on the root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, since bit 0 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock; requestRebind schedules the pass instead of running it
        // inline.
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
        // Every id is accepted and the value dropped; true is returned regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is watched, and false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire pass; no view is changed here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
