/*
 * Concrete binding for the goods detail layout. It looks up the thirty-six id-bearing views in an
 * inflated tree by their ids and passes them to the abstract base constructor. It also keeps the
 * dirty flag that ViewDataBinding reads when deciding whether to rebind. No variables or observed
 * fields are declared, so executeBindings only resets the flag. Construction maps the views, tags
 * the root and calls invalidateAll, which schedules the first executeBindings.
 */
package com.norsavel.components.store.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding  {

    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 36 in this table; slot 0 is the root FrameLayout, which is
        // why mapBindings is asked for 37 slots. For example, R.id.cornerFrameLayout3 takes slot
        // 34, and bindings[34] becomes the third constructor argument, cornerFrameLayout3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.v_head_layout, 3);
        sViewsWithIds.put(R.id.iv_not_image, 4);
        sViewsWithIds.put(R.id.vb_banner, 5);
        sViewsWithIds.put(R.id.tv_pic_index, 6);
        sViewsWithIds.put(R.id.tool_title_bar_layout, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_title_center, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.v_nsl, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.tv_original_price, 14);
        sViewsWithIds.put(R.id.tv_in_sales, 15);
        sViewsWithIds.put(R.id.tv_inventory, 16);
        sViewsWithIds.put(R.id.v_line1, 17);
        sViewsWithIds.put(R.id.v_line2, 18);
        sViewsWithIds.put(R.id.tv_skus_select, 19);
        sViewsWithIds.put(R.id.tv_skus_select_value, 20);
        sViewsWithIds.put(R.id.v_view_more, 21);
        sViewsWithIds.put(R.id.rv_comment, 22);
        sViewsWithIds.put(R.id.v_line3, 23);
        sViewsWithIds.put(R.id.v_warning_text, 24);
        sViewsWithIds.put(R.id.tv_warning_text, 25);
        sViewsWithIds.put(R.id.v_line4, 26);
        sViewsWithIds.put(R.id.vb_web, 27);
        sViewsWithIds.put(R.id.v_btn_layout, 28);
        sViewsWithIds.put(R.id.space3, 29);
        sViewsWithIds.put(R.id.iv_service, 30);
        sViewsWithIds.put(R.id.iv_cart, 31);
        sViewsWithIds.put(R.id.v_cart_count, 32);
        sViewsWithIds.put(R.id.tv_cart_count, 33);
        sViewsWithIds.put(R.id.cornerFrameLayout3, 34);
        sViewsWithIds.put(R.id.tv_ok, 35);
        sViewsWithIds.put(R.id.iv_to_top, 36);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each view with a listed id at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the declared field type and passes them in the base constructor's
        // alphabetical order; changing a slot in the static table without updating the index here
        // would hand a wrong view to a field.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[34]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[36]
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[22]
            , (android.widget.Space) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (com.norsavel.base.common.widget.banner.NormalBanner) bindings[5]
            , (android.webkit.WebView) bindings[27]
            );
        // Slot 0 is the root, cast to FrameLayout, so the root element of the layout must be a
        // FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root tag that mapBindings read; setRootTag then attaches this binding to root
        // for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings runs on the
        // next scheduled pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this, like every other access to mDirtyFlags here.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when any dirty bit is set; the only bit invalidateAll sets is 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind because there are no variables; clearing the flags ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Returns false because the local field count is 0, so there is no field to rebind for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
