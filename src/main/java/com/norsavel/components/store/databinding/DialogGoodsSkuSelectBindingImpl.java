/*
 * Finds the fourteen views of the SKU select layout that carry ids in one pass over the tree,
 * keeps the root LinearLayout and passes the rest to the abstract binding's constructor. The
 * static table maps each id to an array slot, and mapBindings fills that array with the root at 0.
 * Since the layout has no variables or observed fields, the dirty flag only tracks a pending
 * rebind: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it under
 * the instance lock.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public class DialogGoodsSkuSelectBindingImpl extends DialogGoodsSkuSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // null, so mapBindings receives no table of included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 14 with no gaps; a view id not listed gets no slot.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.tv_original_price, 3);
        sViewsWithIds.put(R.id.tv_inventory, 4);
        sViewsWithIds.put(R.id.tv_sku_select, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.tv_standard_title, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.tv_count_title, 10);
        sViewsWithIds.put(R.id.tv_subtract, 11);
        sViewsWithIds.put(R.id.tv_count, 12);
        sViewsWithIds.put(R.id.tv_add, 13);
        sViewsWithIds.put(R.id.tv_ok, 14);
    }

    // views
    @NonNull
    private final LinearLayout rootView;

    public DialogGoodsSkuSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root at 0 plus fourteen slots, so for example tv_ok maps to 14
        // and bindings[14] becomes tvOk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogGoodsSkuSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table, not the field order: tv_add was given 13 and is passed fifth as
        // tvAdd, and line1 and line2 come from slots 6 and 9.
        super(bindingComponent, root, 0
            , (CornerImageView) bindings[1]
            , (View) bindings[6]
            , (View) bindings[9]
            , (LxcRecyclerView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            );
        // Slot 0 holds the root view that was passed in.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Follows setRootTag so the binding is already stored on the root when the first rebind is
        // scheduled; it sets the flag from all ones to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since nothing else can become dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a rebind was requested and has not yet run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, as no values are bound into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
