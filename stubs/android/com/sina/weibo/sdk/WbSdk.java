// Stand-in for com.sina.weibo.sdk.WbSdk (old Weibo SDK, not served): keeps the AuthInfo, contacts nothing.
package com.sina.weibo.sdk;

import android.content.Context;
import com.sina.weibo.sdk.auth.AuthInfo;

public final class WbSdk {
    private static AuthInfo authInfo;

    private WbSdk() {
    }

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
