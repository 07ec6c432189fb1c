/*
 * Concrete binding for activity_post_dynamic_select_goods whose root is a LinearLayout kept in a
 * private field, since the parent exposes only the seven inner views. mapBindings fills an
 * eight-slot array, with slot 0 for the root and slots 1 to 7 for the ids in sViewsWithIds. The
 * private constructor casts each slot to the matching parent parameter. With no variables, the
 * only state is the dirty flag: invalidateAll sets it to 1, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.components.store.R;

public class ActivityPostDynamicSelectGoodsBindingImpl extends ActivityPostDynamicSelectGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order; for example btn_post maps to 7, which the constructor
        // casts to TextView and passes as its first argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.iv_goods, 3);
        sViewsWithIds.put(R.id.tv_goods, 4);
        sViewsWithIds.put(R.id.cornerRoundView3, 5);
        sViewsWithIds.put(R.id.tv_msg, 6);
        sViewsWithIds.put(R.id.btn_post, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPostDynamicSelectGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPostDynamicSelectGoodsBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (CornerRoundView) bindings[5]
            , (ImageView) bindings[3]
            , (TabLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ViewPager2) bindings[2]
            );
        // Slot 0 is the root; it has no public field, so it is held here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root, and invalidateAll then marks the single
        // dirty bit and requests the first pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the call returns true whatever id or value it gets.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
