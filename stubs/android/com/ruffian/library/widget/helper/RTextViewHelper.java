// Stand-in for com.ruffian.library.widget.helper.RTextViewHelper (RWidgetHelper, not served): the helper of RTextView.
package com.ruffian.library.widget.helper;

import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper<TextView> {
    public RTextViewHelper(TextView view) {
        super(view);
    }
}
