/*
 * Finds the fifteen views of the goods home layout that carry ids in one pass over the tree and
 * hands them to the abstract binding's constructor, keeping the root FrameLayout for itself. The
 * static table maps each view id to a slot in the array that mapBindings fills, with slot 0 kept
 * for the root. The layout declares no variables or observable fields, so the dirty flag only
 * records whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.banner.NormalBanner;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public class ActivityStoreGoodsHomeBindingImpl extends ActivityStoreGoodsHomeBinding {

    /**
     * null, so mapBindings gets no table of included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run 1 to 15 with no gaps; a view whose id is not listed here gets no slot in the
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(R.id.v_head_layout, 2);
        sViewsWithIds.put(R.id.tv_banner_title, 3);
        sViewsWithIds.put(R.id.bv_banner, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.tool_title_bar_layout, 6);
        sViewsWithIds.put(R.id.v_toolbar_layout, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_title_center, 9);
        sViewsWithIds.put(R.id.iv_order_menu, 10);
        sViewsWithIds.put(R.id.v_search_layout, 11);
        sViewsWithIds.put(R.id.et_search, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.v_cart, 15);
    }

    // views
    @NonNull
    private final FrameLayout rootView;

    public ActivityStoreGoodsHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root at 0 plus the 15 slots above, so for example the
        // viewPager id maps to 14 and bindings[14] is the ViewPager2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityStoreGoodsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot from the table, e.g. bv_banner was given 4, so bindings[4]
        // becomes bvBanner.
        super(bindingComponent, root, 0
            , (NormalBanner) bindings[4]
            , (CollapsingToolbarLayout) bindings[1]
            , (TextView) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (LxcRecyclerView) bindings[5]
            , (TabLayout) bindings[13]
            , (Toolbar) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[2]
            , (CornerFrameLayout) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (ViewPager2) bindings[14]
            );
        // Slot 0 always holds the root view that was passed in.
        this.rootView = (FrameLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on that view.
        this.rootView.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this narrows it to 0x1 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since nothing else in this layout can become dirty.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings on a later frame rather than right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran and executeBindings has not yet cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because there are no expressions to write into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
