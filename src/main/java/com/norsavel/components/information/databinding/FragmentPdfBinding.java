/*
 * Exposes the single PDFView of the PDF fragment layout, set once through the protected
 * constructor. The inflate overloads all end in inflateInternal with fragment_pdf, and bind turns
 * an already inflated view of that layout into this type; overloads without a component use the
 * default one.
 */
package com.norsavel.components.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.norsavel.components.information.R;

public abstract class FragmentPdfBinding extends ViewDataBinding {
    @NonNull
    public final PDFView pdfView;
    protected FragmentPdfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PDFView pdfView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The PDF widget is exposed as it is; this class loads no document into it.
        this.pdfView = pdfView;
    }
    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to inflateInternal with fragment_pdf; whether the new view joins root depends
        // on attachToRoot.
        return ViewDataBinding.<FragmentPdfBinding>inflateInternal(inflater, R.layout.fragment_pdf, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPdfBinding>inflateInternal(inflater, R.layout.fragment_pdf, null, false, component);
    }
    public static FragmentPdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPdfBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the shared bind result, so the view must come from fragment_pdf.
        return (FragmentPdfBinding)bind(component, view, R.layout.fragment_pdf);
    }
}
