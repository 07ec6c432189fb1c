/*
 * Concrete binding for activity_pricing_pay_info. A static table gives each of the 35 view ids a
 * slot, and the public constructor fills a 36-element array from the view tree. The private
 * constructor then casts every slot into the parent's fields and tags the root. With no variables
 * or observed fields, invalidateAll only sets a flag and schedules a rebind, and executeBindings
 * just clears the flag. hasPendingBindings reads that flag under the same lock.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsavel.components.store.R;

public class ActivityPricingPayInfoBindingImpl extends ActivityPricingPayInfoBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the 35 ids use slots 1 through 35 in layout order. For
        // example, tv_petitioner_title is 1 and btn_pay is 35.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_petitioner_title, 1);
        sViewsWithIds.put(R.id.tv_petitioner_info, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.tv_pricing_name, 5);
        sViewsWithIds.put(R.id.tv_pricing_type, 6);
        sViewsWithIds.put(R.id.tv_pricing_money, 7);
        sViewsWithIds.put(R.id.v_deposit, 8);
        sViewsWithIds.put(R.id.tv_deposit, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.tv_info_title, 11);
        sViewsWithIds.put(R.id.tv_info_stages, 12);
        sViewsWithIds.put(R.id.tv_info_stages_value, 13);
        sViewsWithIds.put(R.id.tv_info_insurance, 14);
        sViewsWithIds.put(R.id.tv_info_insurance_value, 15);
        sViewsWithIds.put(R.id.tv_info_age, 16);
        sViewsWithIds.put(R.id.tv_info_age_value, 17);
        sViewsWithIds.put(R.id.tv_info_hospital, 18);
        sViewsWithIds.put(R.id.tv_info_hospital_value, 19);
        sViewsWithIds.put(R.id.iv_location, 20);
        sViewsWithIds.put(R.id.tv_info_deposit, 21);
        sViewsWithIds.put(R.id.tv_info_deposit_value, 22);
        sViewsWithIds.put(R.id.tv_info_time, 23);
        sViewsWithIds.put(R.id.tv_info_time_value, 24);
        sViewsWithIds.put(R.id.line3, 25);
        sViewsWithIds.put(R.id.tv_pay_info_title, 26);
        sViewsWithIds.put(R.id.v_wechat_pay, 27);
        sViewsWithIds.put(R.id.imageView5, 28);
        sViewsWithIds.put(R.id.v_sp, 29);
        sViewsWithIds.put(R.id.cb_btn_wx, 30);
        sViewsWithIds.put(R.id.v_alipay, 31);
        sViewsWithIds.put(R.id.imageView6, 32);
        sViewsWithIds.put(R.id.v_sp1, 33);
        sViewsWithIds.put(R.id.cb_btn_alipay, 34);
        sViewsWithIds.put(R.id.btn_pay, 35);
    }
    /**
     * All bits set at first, so hasPendingBindings reports true even before the constructor's
     * invalidateAll sets the flag to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPricingPayInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the 35 id slots plus the root's slot 0. mapBindings walks the tree and puts each
        // view with a listed id in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityPricingPayInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, btnPay
        // comes first but reads slot 35, because R.id.btn_pay was put at 35. Each cast throws
        // ClassCastException if the view in that slot has another type.
        super(bindingComponent, root, 0
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[35]
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[34]
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[30]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[8]
            , (android.widget.Space) bindings[29]
            , (android.widget.Space) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            );
        // The root element must be a LinearLayout for this cast to succeed. Clearing its tag
        // removes the marker once slots are filled.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance
        // instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from interleaving with the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a scheduled rebind instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due. This holds from invalidateAll until
            // executeBindings has run.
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
        // No observable object is registered, so this binding never becomes dirty through a field
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, resetting the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
