// Stand-in for com.sina.weibo.sdk.share.WbShareCallback (old Weibo SDK, not served): the outcome of a share.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
