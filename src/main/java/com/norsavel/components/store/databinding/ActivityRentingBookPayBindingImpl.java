/*
 * Concrete binding for the renting pay layout, which nests two included layouts. A single tree
 * scan fills 17 slots: the root, one inner container, the two included bindings and 13 id-tagged
 * views. Those slots are passed to the abstract parent. Dirty state is shared through mDirtyFlags,
 * in which one bit per include is set when that include reports a whole-object change, plus a
 * separate bit for full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on both includes, so the nested layouts
 * rebind, report pending work and observe under the same owner as the parent.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.store.BR;
import com.norsavel.components.store.R;

public class ActivityRentingBookPayBindingImpl extends ActivityRentingBookPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 17 slots are the root (0), the container that holds the address include (1), the two
        // included bindings (2 and 3) and the 13 ids mapped below (4 to 16).
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Index 0 is the root view: it contains layout_renting_detail_bottom, whose binding the
        // scan stores in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_renting_detail_bottom"},
            new int[] {3},
            new int[] {R.layout.layout_renting_detail_bottom});
        // Index 1 is the inner ConstraintLayout kept as mboundView1. It contains
        // layout_ranting_address_tips, whose binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_ranting_address_tips"},
            new int[] {2},
            new int[] {R.layout.layout_ranting_address_tips});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cornerFrameLayout4, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_pay_info_title, 8);
        sViewsWithIds.put(R.id.v_wechat_pay, 9);
        sViewsWithIds.put(R.id.imageView5, 10);
        sViewsWithIds.put(R.id.v_sp, 11);
        sViewsWithIds.put(R.id.cb_btn_wx, 12);
        sViewsWithIds.put(R.id.v_alipay, 13);
        sViewsWithIds.put(R.id.imageView6, 14);
        sViewsWithIds.put(R.id.v_sp1, 15);
        sViewsWithIds.put(R.id.cb_btn_alipay, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The constructor's invalidateAll sets this to 4. executeBindings clears it back to 0.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 (value 4) sits just past the include bits 0x1 and 0x2, so a full invalidation
            // never looks like a single include change.
            mDirtyFlags = 4L;
        }
        // The includes are invalidated as well, so a full invalidation also redraws both nested
        // layouts.
        includeAddressTip.invalidateAll();
        includeBottom.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after this binding's own flags. For example, with flags at 0,
        // an includeBottom that still has pending work makes this return true.
        if (includeAddressTip.hasPendingBindings()) {
            return true;
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public ActivityRentingBookPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 must cover both included-binding slots as well as the views. A smaller
        // value would drop slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRentingBookPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1, which onFieldChange maps to the address-tip and
        // bottom includes.
        super(bindingComponent, root, 2
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[16]
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[12]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.norsavel.components.store.databinding.LayoutRantingAddressTipsBinding) bindings[2]
            , (com.norsavel.components.store.databinding.LayoutRentingDetailBottomBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The two container views have no public fields, so their scan tags are cleared here
        // before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets both includes observe with the same owner as this binding.
        includeAddressTip.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 falls through to false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAddressTip((com.norsavel.components.store.databinding.LayoutRantingAddressTipsBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBottom((com.norsavel.components.store.databinding.LayoutRentingDetailBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAddressTip(com.norsavel.components.store.databinding.LayoutRantingAddressTipsBinding IncludeAddressTip, int fieldId) {
        // Only a whole-object notice counts. A change to any other field id returns false and
        // leaves the flags as they were. Starting from 0, this sets the flags to 1, which makes
        // hasPendingBindings true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBottom(com.norsavel.components.store.databinding.LayoutRentingDetailBottomBinding IncludeBottom, int fieldId) {
        // Same rule for the bottom include. Starting from 0, the flags become 2, and a true result
        // tells the base class a rebind is due.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset under the lock before the includes run, so a change reported
            // during their execution sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work inside this pass, so the nested layouts are
        // updated together with the parent.
        executeBindingsOn(includeAddressTip);
        executeBindingsOn(includeBottom);
    }
    /*flag mapping
        flag 0 (0x1L): includeAddressTip
        flag 1 (0x2L): includeBottom
    flag mapping end*/
}
