// Stand-in for com.ruffian.library.widget.RTextView (RWidgetHelper, not served): a TextView whose helper draws background and border.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import com.ruffian.library.widget.helper.RTextViewHelper;

public class RTextView extends TextView {
    private final RTextViewHelper helper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RTextViewHelper(this);
    }

    public RTextViewHelper getHelper() {
        return helper;
    }
}
