/*
 * Supplies the pieces NetRequest sends. It picks a server base address for each service by the net
 * mode that IModuleSceneAdService reports, and gathers a device and app header object from that
 * service, the user service and Android build data. It also wraps a body under a single key and
 * reads it back, and assembles URLs with a time suffix. All methods are static and keep no state
 * of their own; each call queries ModuleService afresh.
 */
package com.telmeno.core.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.base.utils.device.Machine;
import com.telmeno.core.encode.AESUtils;
import com.telmeno.core.encode.EncodeUtils;
import com.quavafen.template.StringCipher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetSeverUtils {

    /**
     * 处理标记
     */
    @Deprecated
    static final int HANDLE = 0;
    /**
     * 安全处理标记
     */
    static final int SHANDLE = 0;

    /**
     * Prefers the mid-info device id from the ad service and falls back to Machine.getAndroidId
     * only when that id is null or empty.
     */
    public static String getAndroidId(Context context) {
        String midInfoDeviceId = ModuleService.getService(IModuleSceneAdService.class).getMidInfoDeviceId();
        if (TextUtils.isEmpty(midInfoDeviceId)) {
            return Machine.getAndroidId(context);
        }
        return midInfoDeviceId;
    }

    /**
     * Modes 0, 2 and 3 each select their own address; any other value, 1 or negative included,
     * takes the last branch. getNetMode is queried again for each comparison, so one lookup can
     * make up to three calls.
     */
    public static String getBaseHost() {
        //网络环境设置
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 2) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 3) {
            return StringCipher.decrypt("");
        } else {
            return StringCipher.decrypt("");
        }
    }


    /**
     * Uses the same four-way mode mapping as getBaseHost, as do getHost3, getHostCommerceNew,
     * getHostSdkYingzhong, getHostXmsensors, getJPush and getWebHost below.
     */
    public static String getHost2() {
        //网络环境设置
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 2) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 3) {
            return StringCipher.decrypt("");
        } else {
            return StringCipher.decrypt("");
        }
    }

    public static String getHost3() {
        //网络环境设置
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 2) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 3) {
            return StringCipher.decrypt("");
        } else {
            return StringCipher.decrypt("");
        }
    }

    public static String getHostCommerceNew() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 2) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 3) {
            return StringCipher.decrypt("");
        } else {
            return StringCipher.decrypt("");
        }
    }

    public static String getHostSdkYingzhong() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 2) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 3) {
            return StringCipher.decrypt("");
        } else {
            return StringCipher.decrypt("");
        }
    }

    public static String getHostXmsensors() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 2) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 3) {
            return StringCipher.decrypt("");
        } else {
            return StringCipher.decrypt("");
        }
    }


    /**
     * Unlike the other host getters, this one separates only mode 0 from all other modes, so modes
     * 2 and 3 share one address.
     */
    public static String getHuSanHost() {
        //网络环境设置
        if (getService().getNetMode() == 0) {
            return StringCipher.decrypt("");
        } else {
            return StringCipher.decrypt("");
        }
    }


    public static String getJPush() {
        //网络环境设置
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 2) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 3) {
            return StringCipher.decrypt("");
        } else {
            return StringCipher.decrypt("");
        }
    }

    /**
     * 把参数封装的具体的方法
     */
    public static JSONObject getParamJsonArray(JSONArray json) {
        // If put fails, the empty wrapper is returned and the array is dropped, whereas
        // getParamJsonObject falls back to its input.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decrypt(""), json);
        } catch (Exception e) {
        }
        return jsonObject;
    }


    /**
     * 把参数封装的具体的方法，封装失败时返回原参数
     */
    public static JSONObject getParamJsonObject(JSONObject json) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decrypt(""), json);
            // json is pointed at the wrapper only after a successful put; on an exception the
            // caller gets back the unwrapped input.
            json = jsonObject;
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Returns an empty object when context is null. Otherwise fields are added in turn: the id and
     * IMEI blocks catch their own failures so later fields still get filled, while any other
     * exception ends filling at that point and the partly built object is returned.
     */
    public static JSONObject getPheadJson(Context context) {
        JSONObject phead = new JSONObject();
        String id = "";
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        IUserService userService = ModuleService.getService(IUserService.class);

        if (context != null) {
            try {
                // The id is a fixed value when the service disables the Android id; otherwise it
                // is the mid-info device id, with the same Machine.getAndroidId fallback as
                // getAndroidId.
                if (service.isDisableAndroidId()) {
                    id = StringCipher.decrypt("");
                } else {
                    id = service.getMidInfoDeviceId();
                    if (TextUtils.isEmpty(id)) {
                        id = Machine.getAndroidId(context);
                    }
                }
                try {
                    // An empty id gives empty strings in both fields rather than encrypting an
                    // empty value; a non-empty id goes in twice, once through AESUtils.encrypt and
                    // once through EncodeUtils.c.
                    String androidId = !TextUtils.isEmpty(id) ? AESUtils.encrypt(id) : "";
                    phead.put(StringCipher.decrypt(""), androidId);
                    String rsaId = !TextUtils.isEmpty(id) ? EncodeUtils.c(id) : "";
                    phead.put(StringCipher.decrypt(""), rsaId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The IMEI is stored AES-encrypted, or as an empty string when Machine returns
                    // nothing.
                    String iemi = Machine.getIMEI(context);
                    iemi = !TextUtils.isEmpty(iemi) ? AESUtils.encrypt(iemi) : "";
                    phead.put(StringCipher.decrypt(""), iemi);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                phead.put(StringCipher.decrypt(""), StringCipher.decrypt(""));
                phead.put(StringCipher.decrypt(""), service.getPrdId());
                phead.put(StringCipher.decrypt(""), service.getActivityChannel());
                phead.put(StringCipher.decrypt(""), service.getCurChannel()); //渠道号
                phead.put(StringCipher.decrypt(""), service.getSDKVersionName()); //sdk版本
                phead.put(StringCipher.decrypt(""), service.getSDKVersionCode());//sdk 版本Code
                phead.put(StringCipher.decrypt(""), AppUtils.getAppVersionName(context, context.getPackageName())); //版本号
                phead.put(StringCipher.decrypt(""), AppUtils.getAppVersionCode(context, context.getPackageName()));
                phead.put(StringCipher.decrypt(""), service.getAppPversionCode());
                phead.put(StringCipher.decrypt(""), service.getOaId()); // oaid
                String channelCode = service.getStartFrom();
                // An unknown charset name raises UnsupportedEncodingException. The handler below
                // catches it, and every field after this one stays unset.
                channelCode = TextUtils.isEmpty(channelCode) ? "" : URLEncoder.encode(channelCode, StringCipher.decrypt(""));
                phead.put(StringCipher.decrypt(""), channelCode);

                phead.put(StringCipher.decrypt(""), Build.BRAND); // 手机品牌
                phead.put(StringCipher.decrypt(""), Build.MANUFACTURER);
                phead.put(StringCipher.decrypt(""), Build.MODEL);
                phead.put(StringCipher.decrypt(""), Build.VERSION.RELEASE); // android系统版本
                phead.put(StringCipher.decrypt(""), context.getPackageName());
                // This key appears only when the cd id is non-empty, so receivers must accept its
                // absence.
                if (!TextUtils.isEmpty(service.getCdId())) {
                    phead.put(StringCipher.decrypt(""), service.getCdId());
                }

                // The user id key is added only when the user service exists and it returns a
                // login result.
                if(userService != null) {
                    WxUserLoginResult userLoginResult = userService.getWxUserInfo();
                    if (userLoginResult != null) {
                        phead.put(StringCipher.decrypt(""), userLoginResult.getUserId());
                    }
                }

                phead.put(StringCipher.decrypt(""), service.getShumeiDeviceId());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return phead;
    }

    /**
     * 获取请求的json数据   json 和 phead 都提交
     */
    static JSONObject getRequsetJson(JSONObject requestJson, Context context) {

        // Puts the header inside the caller's own object, so requestJson is changed in place, and
        // then wraps the whole object through getParamJsonObject.
        try {
            requestJson.put(StringCipher.decrypt(""), getPheadJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return getParamJsonObject(requestJson);
    }


    @Nullable
    public static JSONObject parseParamJsonObject(JSONObject jsonObject) {
        // Reverses the wrapping done by getParamJsonObject. Null in gives null out, and
        // optJSONObject also yields null when the key is missing or holds something other than an
        // object.
        if (jsonObject == null) {
            return null;
        } else {
            return jsonObject.optJSONObject(StringCipher.decrypt(""));
        }
    }

    private static IModuleSceneAdService getService() {
        return ModuleService.getService(IModuleSceneAdService.class);
    }

    /**
     * 通过传过来的参数拼接成一个url
     */
    public static String getUrl(String HOST, String prefix, String url) {
        // Example: getUrl(h, p, u) starts from h + p + u. A separator, a fixed fragment and the
        // current epoch milliseconds follow, so calls made in different milliseconds give
        // different URLs.
        StringBuilder URL = new StringBuilder();
        URL.append(HOST);
        URL.append(prefix);
        URL.append(url);
        // Whether the fixed marker already occurs in the joined text decides which of the two
        // separators is appended.
        if (URL.indexOf(StringCipher.decrypt("")) == -1) {
            //拼接
            URL.append(StringCipher.decrypt(""));
        } else {
            URL.append(StringCipher.decrypt(""));
        }
        URL.append(StringCipher.decrypt(""));
        URL.append(System.currentTimeMillis());
        return URL.toString();
    }


    public static String getWebHost() {
        IModuleSceneAdService service = getService();
        if (service.getNetMode() == 0) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 2) {
            return StringCipher.decrypt("");
        } else if (service.getNetMode() == 3) {
            return StringCipher.decrypt("");
        } else {
            return StringCipher.decrypt("");
        }
    }

    /**
     * 获取web url
     */
    public static String getWebUrl(String uri) {
        // Plain concatenation: no separator is inserted between the host and uri.
        return getWebHost() + uri;
    }

}
