// Stand-in for com.sina.weibo.sdk.api.WebpageObject (old Weibo SDK, not served): the web page of a share.
package com.sina.weibo.sdk.api;

public class WebpageObject {
}
