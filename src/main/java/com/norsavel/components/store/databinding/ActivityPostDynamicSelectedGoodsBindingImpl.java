/*
 * Concrete binding for activity_post_dynamic_selected_goods; it keeps the LinearLayout root
 * privately and hands the six inner views to the parent. mapBindings fills a seven-slot array,
 * with slot 0 for the root and slots 1 to 6 from sViewsWithIds. The private constructor casts
 * those slots and passes them in the parent's parameter order. The layout has no variables, so
 * binding work reduces to a dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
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

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public class ActivityPostDynamicSelectedGoodsBindingImpl extends ActivityPostDynamicSelectedGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order, so rv_goods takes 4 while rv_pricing takes 3, and the
        // constructor maps them back to the right parameters by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reSelect, 1);
        sViewsWithIds.put(R.id.tv_goods_count, 2);
        sViewsWithIds.put(R.id.rv_pricing, 3);
        sViewsWithIds.put(R.id.rv_goods, 4);
        sViewsWithIds.put(R.id.rv_renting, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPostDynamicSelectedGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPostDynamicSelectedGoodsBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (LxcRecyclerView) bindings[4]
            , (LxcRecyclerView) bindings[3]
            , (LxcRecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // This is the root LinearLayout from slot 0; its tag is cleared next, and setRootTag then
        // records this binding on it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any nonzero value counts as pending; after invalidateAll the flag is 1, so it stays
            // pending until a pass runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
