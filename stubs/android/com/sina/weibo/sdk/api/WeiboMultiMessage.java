// Stand-in for com.sina.weibo.sdk.api.WeiboMultiMessage (old Weibo SDK, not served): text, page and image of a share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public WebpageObject mediaObject;
    public ImageObject imageObject;
}
