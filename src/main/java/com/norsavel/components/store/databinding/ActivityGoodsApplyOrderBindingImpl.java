/*
 * Concrete binding for the goods apply-order layout. The static table numbers eighteen view ids
 * from 1 to 18, mapBindings collects the views into a 19-slot array with the root LinearLayout at
 * slot 0, and the private constructor casts each slot into the parent's field order. Afterwards
 * the root carries this binding as its tag and one rebind is scheduled. With no variables or
 * observed fields, rebinding only resets the dirty flag.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.R;

public class ActivityGoodsApplyOrderBindingImpl extends ActivityGoodsApplyOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay unique and below the size given to mapBindings (19). A slot at 19
        // or above would not fit in the array.
        sViewsWithIds.put(R.id.v_address_layout, 1);
        sViewsWithIds.put(R.id.tv_address_hint, 2);
        sViewsWithIds.put(R.id.iv_address_logo, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.v_goods_layout, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
        sViewsWithIds.put(R.id.tv_pay_info_title, 9);
        sViewsWithIds.put(R.id.v_wechat_pay, 10);
        sViewsWithIds.put(R.id.imageView5, 11);
        sViewsWithIds.put(R.id.v_sp, 12);
        sViewsWithIds.put(R.id.cb_btn_wx, 13);
        sViewsWithIds.put(R.id.v_alipay, 14);
        sViewsWithIds.put(R.id.imageView6, 15);
        sViewsWithIds.put(R.id.v_sp1, 16);
        sViewsWithIds.put(R.id.cb_btn_alipay, 17);
        sViewsWithIds.put(R.id.v_bottom_layout, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsApplyOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the eighteen ids below plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsApplyOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's argument order: cb_btn_alipay is slot 17 and comes first as
        // cbBtnAlipay, then cb_btn_wx, slot 13, becomes cbBtnWx. Changing a slot above means
        // changing its cast here.
        super(bindingComponent, root, 0
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[17]
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[18]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[7]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root for later
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flags from all ones to a single bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that guards every read and reset of the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observed change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags only; the views keep whatever state callers gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
