/*
 * A singleton that binds a WeChat sign-in to the SDK user. bindWeChatInfoToAccount gathers the
 * account id from IUserService, a batch stamp, the Android ID and the WeChat openId, then passes
 * them to WxBindNetController.bindWx. Each of its two callbacks wraps the outcome in a
 * WxBindResult and hands it to the caller's BindCallback.
 */
package com.telmeno.core.base.wx;

import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.device.Machine;

/** Binds a signed-in WeChat account to the SDK user on the server (WxBindNetController). */
public class WxBindManager {

    public interface BindCallback {
        void onResult(WxBindResult result);
    }

    private static final WxBindManager INSTANCE = new WxBindManager();

    public static WxBindManager getInstance() {
        return INSTANCE;
    }

    public void bindWeChatInfoToAccount(WxUserInfo userInfo, BindCallback callback) {
        IUserService userService = ModuleService.getService(IUserService.class);
        // When no IUserService is registered or it has no user, accountId is null and the request
        // is sent anyway.
        WxUserLoginResult account = userService != null ? userService.getWxUserInfo() : null;
        String accountId = account != null ? account.getUserId() : null;
        // The batch is the device clock in decimal milliseconds, not the server-adjusted
        // TimeCompat time.
        String batch = String.valueOf(System.currentTimeMillis());
        // userInfo and callback are used without null checks, so both must be non-null.
        new WxBindNetController(AdCoreConfig.getApplication()).bindWx(accountId, batch,
                Machine.getAndroidId(AdCoreConfig.getApplication()), userInfo.getOpenId(),
                response -> {
                    WxBindResult result = new WxBindResult();
                    result.setSuccess(true);
                    result.setCode(0);
                    // data holds the response's text, not the response object, and null when there
                    // is no response. msg is left unset.
                    result.setData(response != null ? response.toString() : null);
                    callback.onResult(result);
                },
                error -> {
                    WxBindResult result = new WxBindResult();
                    result.setSuccess(false);
                    // Failures always carry code -1 against 0 for success, and data stays null.
                    result.setCode(-1);
                    result.setMsg(error != null ? error.getMessage() : null);
                    callback.onResult(result);
                });
    }
}
