/*
 * Concrete binding for activity_pricing_detail. A static table gives each view id a slot, the
 * public constructor walks the tree to fill a slot array, and the private constructor casts each
 * slot to its field type. The layout has no variables or observed fields, so a rebind only goes
 * from invalidateAll through requestRebind to executeBindings. That last step clears the dirty
 * flag and touches no view.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsavel.components.store.R;

public class ActivityPricingDetailBindingImpl extends ActivityPricingDetailBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids fill slots 1 to 19. mapBindings stores the view
        // carrying each id in its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_card_layout, 1);
        sViewsWithIds.put(R.id.iv_status, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_status_hint, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_set_meal, 6);
        sViewsWithIds.put(R.id.tv_order_num, 7);
        sViewsWithIds.put(R.id.tv_order_num_value, 8);
        sViewsWithIds.put(R.id.tv_order_time, 9);
        sViewsWithIds.put(R.id.tv_order_time_value, 10);
        sViewsWithIds.put(R.id.tv_order_price, 11);
        sViewsWithIds.put(R.id.tv_order_price_value, 12);
        sViewsWithIds.put(R.id.tv_order_hospital, 13);
        sViewsWithIds.put(R.id.tv_info_hospital_value, 14);
        sViewsWithIds.put(R.id.iv_location, 15);
        sViewsWithIds.put(R.id.tv_doctor_name, 16);
        sViewsWithIds.put(R.id.tv_doctor_name_value, 17);
        sViewsWithIds.put(R.id.ll_pay_flow, 18);
        sViewsWithIds.put(R.id.rv_list, 19);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPricingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 is the 19 id slots plus slot 0. Adding an id to the table without
        // raising this count leaves its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPricingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order. For example,
        // ivLocation comes first but reads slot 15, because R.id.iv_location was put at 15. A view
        // of another type in a slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.ruffian.library.widget.RLinearLayout) bindings[18]
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.ruffian.library.widget.RLinearLayout) bindings[1]
            );
        // The layout's root element must be a LinearLayout for this cast to succeed. Its tag is
        // cleared once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups for that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the binding's own lock, the same lock executeBindings takes to
                // clear the flags.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags, and also before any
            // rebind because of the initial -1.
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
        // No observable object is registered, so no field change can mark this binding dirty. This
        // agrees with the 0 passed as the local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
