/*
 * Concrete binding for the order detail layout. The static block gives each view that has an id an
 * index in an array. The public constructor has ViewDataBinding.mapBindings walk the root into a
 * 26-slot array. The private constructor then casts those slots into the parent's fields. No
 * variables or expressions are bound, so the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;

public class ActivityGoodsOrderDetailBindingImpl extends ActivityGoodsOrderDetailBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values 1 to 25 are slots in the bindings array, and slot 0 belongs to the root. For
        // example, R.id.btn_order_cancel maps to 21, so bindings[21] becomes btnOrderCancel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_address_layout, 1);
        sViewsWithIds.put(R.id.iv_address_logo, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_order_info_title, 8);
        sViewsWithIds.put(R.id.tv_order_obtain, 9);
        sViewsWithIds.put(R.id.tv_order_obtain_value, 10);
        sViewsWithIds.put(R.id.tv_order_address, 11);
        sViewsWithIds.put(R.id.tv_order_address_value, 12);
        sViewsWithIds.put(R.id.tv_order_num, 13);
        sViewsWithIds.put(R.id.tv_order_num_value, 14);
        sViewsWithIds.put(R.id.tv_order_time, 15);
        sViewsWithIds.put(R.id.tv_order_time_value, 16);
        sViewsWithIds.put(R.id.tv_order_ship_time, 17);
        sViewsWithIds.put(R.id.tv_order_ship_time_value, 18);
        sViewsWithIds.put(R.id.line2, 19);
        sViewsWithIds.put(R.id.v_btn_layout, 20);
        sViewsWithIds.put(R.id.btn_order_cancel, 21);
        sViewsWithIds.put(R.id.btn_order_to_pay, 22);
        sViewsWithIds.put(R.id.btn_order_check_logistics, 23);
        sViewsWithIds.put(R.id.tv_order_check_logistics, 24);
        sViewsWithIds.put(R.id.btn_order_obtain, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root slot plus the 25 ids. The count must stay above every index in
        // sViewsWithIds, or mapBindings has no slot for the highest one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed. The casts follow the parent
        // constructor's parameter order, not the index order. For example, the second argument is
        // bindings[23], which becomes btnOrderCheckLogistics.
        super(bindingComponent, root, 0
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[21]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[23]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[25]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[19]
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Slot 0 is the LinearLayout root. Its tag is cleared, and setRootTag then stores this
        // binding on root so the same view can later be matched back to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first requested rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class happens under the lock on this. That keeps
        // this write ordered with the read in hasPendingBindings and the clear in executeBindings.
        synchronized(this) {
                // Only bit 0 is used, because no variable has a flag of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until bindings run.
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
        // Returns false for every input, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. No view is written, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
