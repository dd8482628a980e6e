/*
 * The contract through which the host app gives the SDK values for its request head: device and
 * advertising ids, product and channel codes, SDK and app version numbers, and network mode. It
 * also hands over the host's Application and the IWxLoginResultCallback that WeChat sign-in
 * results go to.
 */
package com.telmeno.core.base.services;

import android.app.Application;

import com.telmeno.core.base.services.base.IModuleService;
import com.telmeno.core.base.wx.IWxLoginResultCallback;

/** The host's identity and channel data for the SDK's request head. */
public interface IModuleSceneAdService extends IModuleService {
    int getNetMode();

    boolean isDisableAndroidId();

    String getMidInfoDeviceId();

    String getPrdId();

    String getActivityChannel();

    String getCurChannel();

    String getSDKVersionName();

    int getSDKVersionCode();

    int getAppPversionCode();

    String getOaId();

    String getStartFrom();

    String getCdId();

    String getShumeiDeviceId();

    Application getApplication();

    IWxLoginResultCallback getWxLoginCallback();
}
