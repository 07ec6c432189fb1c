/*
 * Concrete binding for activity_pricing_create_petitioner whose root is a ConstraintLayout kept in
 * a private field, while the eight inner views go to the parent. mapBindings fills a nine-slot
 * array, with slot 0 for the root and slots 1 to 8 for the ids in sViewsWithIds. The private
 * constructor casts each slot and passes them in the parent's parameter order. No variables are
 * bound, so the only state is a dirty flag that invalidateAll sets to 1 and executeBindings
 * clears.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.components.store.R;

public class ActivityPricingCreatePetitionerBindingImpl extends ActivityPricingCreatePetitionerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order; for example et_name is 4 and is passed as the parent's
        // second argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view10, 1);
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.cornerFrameLayout2, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_sms, 6);
        sViewsWithIds.put(R.id.tv_sms_get, 7);
        sViewsWithIds.put(R.id.v_btn, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPricingCreatePetitionerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPricingCreatePetitionerBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 0 observable fields; bindings[1] is cast only to View, matching the parent's type for
        // view10.
        super(bindingComponent, root, 0
            , (CornerFrameLayout) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (CornerFrameLayout) bindings[8]
            , (View) bindings[1]
            );
        // The root comes from slot 0; after its tag is cleared, setRootTag stores this binding on
        // the root view and invalidateAll requests the first pass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true comes back for any id.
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
