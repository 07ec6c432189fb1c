package com.telrenex.thirdparty.wechat;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The methods of WechatPayHelper.PayCallBack, declared in Java so that the payment screens may
 * take the response as BaseResp or as BaseResp? (it is never null).
 */
public interface WechatPayCallBack {
    void onWechatSuccess(BaseResp resp);

    void onWechatCancel(BaseResp resp);

    void onWechatError(BaseResp resp);
}
