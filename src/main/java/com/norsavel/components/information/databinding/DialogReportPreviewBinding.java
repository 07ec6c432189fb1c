/*
 * Declares the report preview dialog's view holder, whose four view fields are filled once by the
 * subclass constructor and never reassigned. Every inflate overload ends in inflateInternal with
 * the dialog_report_preview layout, and each bind overload casts the binding found for an already
 * inflated view; the overloads without a component fill in the default binding component.
 */
package com.norsavel.components.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.information.R;

public abstract class DialogReportPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final com.norsavel.base.common.widget.AutoHeightImageView ivImage;
    @NonNull
    public final TextView tvBtn;
    @NonNull
    public final FrameLayout vTitle;
    protected DialogReportPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , com.norsavel.base.common.widget.AutoHeightImageView ivImage
        , TextView tvBtn
        , FrameLayout vTitle
    ) {
        // The base class sizes its table of observed fields from _localFieldCount; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.tvBtn = tvBtn;
        this.vTitle = vTitle;
    }
    @NonNull
    public static DialogReportPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogReportPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_report_preview under root; with attachToRoot false, root only supplies
        // layout params and the caller must add the view itself.
        return ViewDataBinding.<DialogReportPreviewBinding>inflateInternal(inflater, R.layout.dialog_report_preview, root, attachToRoot, component);
    }
    @NonNull
    public static DialogReportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogReportPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the returned root view gets no layout params from a container and
        // is not attached anywhere.
        return ViewDataBinding.<DialogReportPreviewBinding>inflateInternal(inflater, R.layout.dialog_report_preview, null, false, component);
    }
    public static DialogReportPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogReportPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already stored on view if there is one, otherwise builds one for
        // this layout; the cast assumes the view came from dialog_report_preview.
        return (DialogReportPreviewBinding)bind(component, view, R.layout.dialog_report_preview);
    }
}
