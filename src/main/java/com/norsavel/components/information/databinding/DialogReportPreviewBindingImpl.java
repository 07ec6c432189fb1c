/*
 * Connects the report preview dialog layout to DialogReportPreviewBinding: construction maps the
 * inflated tree once into a five-slot array, slot 0 holding the root ConstraintLayout and slots 1
 * to 4 the ids in sViewsWithIds, then passes the four views to the superclass. With no variables
 * or observed fields, the only state is mDirtyFlags, set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, each under the instance lock.
 */
package com.norsavel.components.information.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.information.R;

/**
 * 报告预览弹窗的layout的binding
 */
public class DialogReportPreviewBindingImpl extends DialogReportPreviewBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.tv_btn, 4);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DialogReportPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogReportPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: bindings[2] (iv_back) becomes ivBack,
        // bindings[3] ivImage, bindings[4] tvBtn and bindings[1] (v_title) vTitle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.norsavel.base.common.widget.AutoHeightImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[1]
        );

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
        // This layout has no variables, so the value is dropped and any id is reported as set.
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
