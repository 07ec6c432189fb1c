/*
 * Concrete binding for pop_ask_expert_pay that collects twelve views through mapBindings and
 * assigns eleven of them to the base class fields by index. The root LinearLayout in slot 0 is
 * kept in its own private field. After tagging the root, the constructor requests a rebind, but
 * executeBindings only clears mDirtyFlags. The flag is the state shared by invalidateAll,
 * hasPendingBindings and executeBindings, always accessed under the instance lock.
 */
package com.norsavel.components.medicine.databinding;

import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.components.medicine.R;

public class PopAskExpertPayBindingImpl extends PopAskExpertPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1, so the binding reports
     * pending work from creation.
     */
    private long mDirtyFlags = -1L;

    public PopAskExpertPayBindingImpl(@NonNull
            androidx.databinding.DataBindingComponent bindingComponent,

    @NonNull
            android.view.View root) {
        // Twelve slots: the root LinearLayout at 0 and the eleven ids from sViewsWithIds at 1 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopAskExpertPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast uses the slot the table assigns; for example cb_btn_alipay maps to 10, so
        // bindings[10] becomes cbBtnAlipay, and iv_back maps to 1, giving ivBack. A view of a
        // different type at a slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (CornerRoundView) bindings[10], (CornerRoundView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[7], (CornerFrameLayout) bindings[11], (Space) bindings[5], (Space) bindings[9], (ConstraintLayout) bindings[3]);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        (this.rootLayout).setTag(null);
        setRootTag(root);
        // Requests the first binding pass once all fields are set.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false and schedules nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable
    Object variable)  {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }

    // static variable impls
    static {
        sIncludes = null;
        // Ids map to slots 1 to 11 in layout order, which the private constructor's casts depend
        // on; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.v_wechat_pay, 3);
        sViewsWithIds.put(R.id.imageView5, 4);
        sViewsWithIds.put(R.id.v_sp, 5);
        sViewsWithIds.put(R.id.cb_btn_wx, 6);
        sViewsWithIds.put(R.id.v_alipay, 7);
        sViewsWithIds.put(R.id.imageView6, 8);
        sViewsWithIds.put(R.id.v_sp1, 9);
        sViewsWithIds.put(R.id.cb_btn_alipay, 10);
        sViewsWithIds.put(R.id.v_pay_btn, 11);
    }
}
