/*
 * Reports the outcome of a WeChat login to a web completion handler as a WxBindResult serialized
 * to JSON. A failure is reported directly with success false and code -1. A success only sends
 * user info to WxBindManager to bind it to the account, and only when the scene-ad service has a
 * WeChat login callback and the user info is non-null. The bind result is then serialized the same
 * way. With a null handler, nothing is sent.
 */
package com.telmeno.core.base.wx;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.web.CompletionHandlerWrapper;
import com.quavafen.template.StringCipher;

/**
 * 默认微信授权登录回调
 */
public class DefaultWxLoginListener implements IWxLoginResultCallback {
    /**
     * May be null; every completion path checks it before use.
     */
    private final CompletionHandlerWrapper mCompletionHandler;

    public DefaultWxLoginListener(CompletionHandlerWrapper completionHandler) {
        mCompletionHandler = completionHandler;
    }

    /**
     * Serializes whatever WxBindManager hands back; nothing is sent when the handler is null.
     */
    private void sendResult(WxBindResult result) {
        if (mCompletionHandler != null) {
            mCompletionHandler.complete(JSON.toJSONString(result));
        }
    }

    @Override
    public void onLoginFail(String msg) {
        // Logs the failure message after a fixed prefix.
        LogUtils.loge(null, StringCipher.decrypt("") + msg);

        if (mCompletionHandler != null) {
            // The failure result always carries code -1, the given message and null data.
            WxBindResult result = new WxBindResult();
            result.setSuccess(false);
            result.setCode(-1);
            result.setMsg(msg);
            result.setData(null);
            mCompletionHandler.complete(JSON.toJSONString(result));
        }
    }

    @Override
    public void onLoginSuccess(WxUserInfo userInfo) {
        IModuleSceneAdService iModuleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        // With no registered WeChat login callback, or with null user info, no result reaches the
        // handler.
        if (iModuleSceneAdService.getWxLoginCallback() != null) {
            if (userInfo != null) {

                //绑定微信信息到账号
                WxBindManager.getInstance().bindWeChatInfoToAccount(userInfo, result -> sendResult(result));
            }
        }
    }

}
