// Stand-in for com.ruffian.library.widget.helper.RBaseHelper (RWidgetHelper, not served): draws a view's background colour and border.
package com.ruffian.library.widget.helper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {
    protected final T view;
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColorNormal = Color.TRANSPARENT;
    private int borderColorNormal = Color.TRANSPARENT;
    private int borderWidthNormal;

    public RBaseHelper(T view) {
        // The layout's own background stays until a colour is set here.
        this.view = view;
    }

    public int getBackgroundColorNormal() {
        return backgroundColorNormal;
    }

    public RBaseHelper<T> setBackgroundColorNormal(int color) {
        backgroundColorNormal = color;
        apply();
        return this;
    }

    public int getBorderColorNormal() {
        return borderColorNormal;
    }

    public RBaseHelper<T> setBorderColorNormal(int color) {
        borderColorNormal = color;
        apply();
        return this;
    }

    public int getBorderWidthNormal() {
        return borderWidthNormal;
    }

    public RBaseHelper<T> setBorderWidthNormal(int width) {
        borderWidthNormal = width;
        apply();
        return this;
    }

    /** Sets the drawable with the current colours on the view. */
    private void apply() {
        background.setColor(backgroundColorNormal);
        background.setStroke(borderWidthNormal, borderColorNormal);
        view.setBackground(background);
    }
}
