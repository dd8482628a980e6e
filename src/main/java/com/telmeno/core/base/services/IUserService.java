/*
 * The user account module service. WxBindManager reads getWxUserInfo from it to get the account id
 * it sends when binding WeChat.
 */
package com.telmeno.core.base.services;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.base.IModuleService;

public interface IUserService extends IModuleService {
    WxUserLoginResult getWxUserInfo();

    void saveAliInfoToAccount(String aliUserId);

    boolean hasBindAliInfo();

    long getUserAttributionTime();
}
