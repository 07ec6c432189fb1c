// Stand-in for com.tencent.tauth.Tencent (QQ SDK, not served): no QQ app here, so every share answers onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Nothing is sent: the listener hears that QQ is not installed. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ is not installed", "no QQ app on this device"));
        }
    }
}
