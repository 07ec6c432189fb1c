/*
 * Resolves the nineteen views of an inflated activity_mine_extend tree that carry ids into the
 * base class fields, and runs a binding cycle that writes nothing to them. The public constructor
 * has mapBindings fill a twenty-slot array using sViewsWithIds. The private constructor casts each
 * slot to its field type and marks the binding dirty, and executeBindings later only clears that
 * mark. mDirtyFlags is the sole mutable state, and every access to it holds the instance lock.
 */
package com.norsavel.modules.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.base.medial.widget.LxcSwipeRefreshLayout;
import com.norsavel.modules.mine.R;
import com.ruffian.library.widget.RTextView;

public class ActivityMineExtendBindingImpl extends ActivityMineExtendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 19, with slot 0 kept for the root. A new id would need the next free
        // slot and a larger count passed to mapBindings.
        sViewsWithIds.put(R.id.v_title_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_qr_code, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_msg, 5);
        sViewsWithIds.put(R.id.tv_total_accumulate, 6);
        sViewsWithIds.put(R.id.tv_extend, 7);
        sViewsWithIds.put(R.id.tv_profit, 8);
        sViewsWithIds.put(R.id.tv_accumulate, 9);
        sViewsWithIds.put(R.id.tv_withdrawal_mine_extend, 10);
        sViewsWithIds.put(R.id.tv_apply_for_agency_dialog, 11);
        sViewsWithIds.put(R.id.v_search_layout, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.et_search, 14);
        sViewsWithIds.put(R.id.v_select_tab, 15);
        sViewsWithIds.put(R.id.tv_time_sort, 16);
        sViewsWithIds.put(R.id.tv_city_sort, 17);
        sViewsWithIds.put(R.id.v_srl, 18);
        sViewsWithIds.put(R.id.rv_mine_extend, 19);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMineExtendBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Twenty slots are needed: nineteen mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMineExtendBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical order, so the indexes jump
        // around. et_search comes first from slot 14, then imageView from 13 and iv_back from 4. A
        // wrong index gives a field another view, or throws ClassCastException when the types
        // differ.
        super(bindingComponent, root, 0
            , (EditText) bindings[14]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (LxcRecyclerView) bindings[19]
            , (TextView) bindings[9]
            , (RTextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (RTextView) bindings[10]
            , (CornerRoundView) bindings[12]
            , (LinearLayout) bindings[15]
            , (LxcSwipeRefreshLayout) bindings[18]
            , (ConstraintLayout) bindings[1]
            );
        // The root is a LinearLayout, separate from the ConstraintLayout title bar taken from slot
        // 1.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until that
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules the rebind; executeBindings runs later.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count passed to the base class
        // is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
