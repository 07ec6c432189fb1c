/*
 * Connects the PDF fragment layout, a LinearLayout root with one PDF view, to FragmentPdfBinding:
 * the constructor maps the tree into a two-slot array and passes slot 1 up. With no variables,
 * binding state is only mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears under the instance lock.
 */
package com.norsavel.components.information.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsavel.components.information.R;

public class FragmentPdfBindingImpl extends FragmentPdfBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // pdfView takes slot 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.pdfView, 1);
    }
    private final LinearLayout rootLayout;

    /**
     * All bits are set at creation and narrowed to bit 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.barteksc.pdfviewer.PDFView) bindings[1]
        );

        rootLayout = (android.widget.LinearLayout) bindings[0];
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
            // There are no views to update, so zeroing the flags is all a rebind does and it ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
}
