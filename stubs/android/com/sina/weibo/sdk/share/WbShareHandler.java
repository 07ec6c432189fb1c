// Stand-in for com.sina.weibo.sdk.share.WbShareHandler (old Weibo SDK, not served): no Weibo app here, so every share ends in onWbShareFail.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;
    private WbShareCallback callback;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    /** Keeps the callback that hears the outcome of the next share. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        this.callback = callback;
    }

    /** Nothing is sent: the share fails at once. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (callback != null) {
            callback.onWbShareFail();
        }
    }
}
