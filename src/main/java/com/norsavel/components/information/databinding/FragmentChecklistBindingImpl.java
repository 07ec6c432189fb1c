/*
 * Ties the checklist fragment layout, a NestedScrollView root holding three LxcRecyclerView lists,
 * to FragmentChecklistBinding. The constructor maps the tree into a four-slot array and passes
 * slots 1 to 3 to the superclass in id order. Because the layout has no variables, rebinding only
 * resets mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings share under the
 * instance lock.
 */
package com.norsavel.components.information.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.information.R;

public class FragmentChecklistBindingImpl extends FragmentChecklistBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the list number, so rv_list1 is slot 1 and rv_list3 is slot 3, and the
        // superclass receives them in that same order.
        sViewsWithIds.put(R.id.rv_list1, 1);
        sViewsWithIds.put(R.id.rv_list2, 2);
        sViewsWithIds.put(R.id.rv_list3, 3);
    }
    private final NestedScrollView rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentChecklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three list ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChecklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[1]
                , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[2]
                , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[3]
        );

        rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the root's tag, then setRootTag records this binding on the root so a bind on that
        // view returns it.
        rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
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
}
