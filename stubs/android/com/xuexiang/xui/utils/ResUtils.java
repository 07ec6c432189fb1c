// Stand-in for com.xuexiang.xui.utils.ResUtils (XUI, not served): the application's resources.
package com.xuexiang.xui.utils;

import android.content.res.Resources;
import com.blankj.utilcode.util.Utils;

public final class ResUtils {
    private ResUtils() {
    }

    public static Resources getResources() {
        return Utils.getApp().getResources();
    }
}
