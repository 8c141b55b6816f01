// Stand-in for Umeng social sign-in (com.umeng.socialize, not served): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ,
    SINA
}
