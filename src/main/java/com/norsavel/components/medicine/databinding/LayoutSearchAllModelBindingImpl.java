/*
 * Concrete binding for layout_search_all_model that maps views into the base class fields by slot
 * index and runs a binding pass that only resets its dirty flag. Construction maps the views,
 * clears the root's tag through rootView, sets this binding as the root tag and requests a rebind.
 * The dirty flag mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings,
 * each touching it under the instance lock.
 */
package com.norsavel.components.medicine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.medicine.R;

public class LayoutSearchAllModelBindingImpl extends LayoutSearchAllModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll sets it to 0x1, so a binding pass is
     * pending from creation.
     */
    private long mDirtyFlags = -1L;

    public LayoutSearchAllModelBindingImpl(@NonNull
            androidx.databinding.DataBindingComponent bindingComponent,

    @NonNull
            android.view.View root) {
        // Five slots: the root LinearLayout at 0 and the four ids in sViewsWithIds at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSearchAllModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0 becomes rootView and the rest follow the table: tv_title at 1 fills tvTitle,
        // rv_list at 2 fills rvList, v_bottom_line at 3 fills vBottomLine and tv_more at 4 fills
        // tvMore.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (LxcRecyclerView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (View) bindings[3]);
        // No separate root field exists here, so the root's tag is cleared through the inherited
        // rootView before setRootTag.
        rootView.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable
    Object variable)  {
        // Reports success for any id while storing nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    // static variable impls
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.v_bottom_line, 3);
        sViewsWithIds.put(R.id.tv_more, 4);
    }
}
