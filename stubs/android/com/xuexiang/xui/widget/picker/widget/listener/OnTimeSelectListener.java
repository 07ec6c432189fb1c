// Stand-in for com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener (XUI, not served): hears the picked date.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;
import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View v);
}
