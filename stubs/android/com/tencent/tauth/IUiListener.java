// Stand-in for com.tencent.tauth.IUiListener (QQ SDK, not served): the answer of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onCancel();

    void onError(UiError error);
}
