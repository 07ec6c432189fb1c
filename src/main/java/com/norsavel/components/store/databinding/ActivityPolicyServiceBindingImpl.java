/*
 * Concrete binding for activity_policy_service that finds the layout's views and hands them to the
 * parent's fields. It also keeps a dirty flag, although the layout binds no variables. The public
 * constructor lets mapBindings fill a seven-slot array, with slot 0 for the root and slots 1 to 6
 * as listed in sViewsWithIds; the private constructor then casts each slot to its field type.
 * After that, invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 */
package com.norsavel.components.store.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norsavel.components.store.R;
import com.ruffian.library.widget.RTextView;

public class ActivityPolicyServiceBindingImpl extends ActivityPolicyServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; the root is not listed because it
        // takes slot 0, as the cast of bindings[0] to DrawerLayout below shows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_page, 1);
        sViewsWithIds.put(R.id.v_close, 2);
        sViewsWithIds.put(R.id.web_layout, 3);
        sViewsWithIds.put(R.id.tv_add_hospital, 4);
        sViewsWithIds.put(R.id.tv_apply, 5);
        sViewsWithIds.put(R.id.v_drawer_page, 6);
    }

    public ActivityPolicyServiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPolicyServiceBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 local fields means nothing observable is watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (RTextView) bindings[4]
            , (RTextView) bindings[5]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[3]
            );
        // The root's own tag is cleared, then setRootTag records this binding on the root view.
        this.dlDrawer.setTag(null);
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
            // After invalidateAll the flag is 1, so a pass counts as pending until executeBindings
            // resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true comes back for any id or value.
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
