// Stand-in for Umeng Share's platform enum (com.umeng.socialize.bean.SHARE_MEDIA), a sign-in service
// not rebuilt here: only the platform the app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
