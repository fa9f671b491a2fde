/*
 * Stand-in for the Umeng share SDK's (com.umeng.socialize) SHARE_MEDIA: the platforms the app
 * shares to, each with the Android package of its app. Written from the app's callers (ShareDialog).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    ALIPAY("com.eg.android.AlipayGphone");

    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
