/*
 * Concrete binding for the order detail layout. A static table gives each view id a slot, and
 * mapBindings fills an array of views by those slots. The private constructor then passes the
 * slots to the parent's fields in the parent's argument order, and slot 0 holds the root
 * LinearLayout. There are no variables or expressions, so a rebind only resets the dirty flag and
 * leaves the views as they are.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;

public class ActivityAccompanyOrderDetailBindingImpl extends ActivityAccompanyOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because 0 is the root. mapBindings is sized 16, for fifteen ids plus
        // the root, so adding an id here also means raising that count.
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
        sViewsWithIds.put(R.id.tv_accompany_time, 11);
        sViewsWithIds.put(R.id.tv_accompany_timevalue, 12);
        sViewsWithIds.put(R.id.tv_order_hospital, 13);
        sViewsWithIds.put(R.id.tv_info_hospital_value, 14);
        sViewsWithIds.put(R.id.iv_location, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccompanyOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAccompanyOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given to its id above: iv_location is slot 15, so bindings[15]
        // becomes ivLocation. Slots and casts must change together.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.ruffian.library.widget.RLinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so a later bind
        // on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with one bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is touched here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
