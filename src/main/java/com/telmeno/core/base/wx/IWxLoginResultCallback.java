/*
 * Receives a WeChat sign-in outcome: a failure message or the user info.
 */
package com.telmeno.core.base.wx;

public interface IWxLoginResultCallback {
    void onLoginFail(String msg);

    void onLoginSuccess(WxUserInfo userInfo);
}
