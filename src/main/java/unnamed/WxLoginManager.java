/*
 * Holds the signed-in user's login result, its Wx and Ali bind flags and two ctime values, and
 * talks to the server through UserNetController. fetchLoginResult is the main path. It answers
 * from the cached result, or queues the listeners and sends one fetchUserInfo request whose
 * success or failure is passed to all queued listeners before both lists are cleared. The bind and
 * login calls share api.bindWx and update the same result, bind flag and ctime. ctime and
 * overrideCtime are loaded from MMKV in the constructor and written back on each nonzero update.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.QuavafenServerError;
import com.telmeno.core.base.utils.MMKVUtils;
import com.telmeno.core.base.utils.TimeCompat;
import com.telmeno.core.base.utils.device.Machine;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.net.NetUtil;
import com.telmeno.core.deviceActivate.DeviceActivateManager;
import com.quavafen.template.StringCipher;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WxLoginManager {
    private final UserNetController api;
    private WxUserLoginResult userLoginResult;
    private boolean bindWxFlag;
    private boolean bindAliFlag;
    private long ctime;

    private static final String userStoreId = StringCipher.decrypt("");
    private static final String ctimeKey = StringCipher.decrypt("");
    private static final String overrideCtimeKey = StringCipher.decrypt("");
    private long overrideCtime;
    /**
     * Listeners waiting on the pending fetchUserInfo request; the copy-on-write lists let the
     * callbacks iterate over a snapshot while other calls add to them.
     */
    private final List<Response.ErrorListener> errorListeners;
    private final List<Response.Listener<WxUserLoginResult>> successListeners;

    public WxLoginManager(Context context) {
        api = new UserNetController(context);
        successListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();

        // Reads the stored values with StringCipher strings passed here directly, whereas the save
        // methods use the static userStoreId, ctimeKey and overrideCtimeKey.
        MMKV mmkv = MMKVUtils.mmkvWithID(StringCipher.decrypt(""));
        ctime = mmkv.decodeLong(StringCipher.decrypt(""));
        overrideCtime = mmkv.decodeLong(StringCipher.decrypt(""));
    }

    /**
     * 上报登录错误
     */
    public static void reportLoginError(VolleyError error) {
        // Server errors supply their own code and message; any other VolleyError is reported with
        // code 500. The record also carries network and VPN state. A JSONException only prints its
        // trace, so the record is still submitted with whatever fields were put.
        int code;
        String msg;
        if(error instanceof QuavafenServerError){
            QuavafenServerError e2 = (QuavafenServerError) error;
            code = e2.getErrorCode();
            msg = e2.getMessage();
        }else{
            code = 500;
            msg = error.getMessage();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decrypt(""), code);
            jsonObject.put(StringCipher.decrypt(""), msg);
            jsonObject.put(StringCipher.decrypt(""), Machine.isNetworkOK(AdCoreConfig.getApplication()));
            jsonObject.put(StringCipher.decrypt(""), NetUtil.isVPN());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WalletManager.getInstance(AdCoreConfig.getApplication()).submitRecord(StringCipher.decrypt(""), jsonObject);
    }

    private void onBindWxResponse(JSONObject response) {
        LogUtils.logi(StringCipher.decrypt(""), StringCipher.decrypt("")
                +response);
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveCtime(userLoginResult.getCtime());
        // Only turns bindWxFlag on; a response without the bind flag leaves an earlier true value
        // in place.
        if (userLoginResult != null && userLoginResult.isBindWeixinFlag()) {
            bindWxFlag = true;
        }
    }

    private void onWxLoginResponse(Response.Listener<WxUserLoginResult> loginResultListener, JSONObject response) {
        LogUtils.logi(StringCipher.decrypt(""), StringCipher.decrypt("") + response);
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        saveCtime(userLoginResult.getCtime());
        if (userLoginResult != null && userLoginResult.isBindWeixinFlag()) {
            bindWxFlag = true;
        }
        if (loginResultListener != null) {
            loginResultListener.onResponse(userLoginResult);
        }
    }

    private void onLoginInfoResponse(JSONObject response) {
        userLoginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        if (userLoginResult != null) {
            DeviceActivateManager.getInstance().setLoginSuccess(true);
            // Unlike the bind responses, a login-info response overwrites both bind flags, marks
            // login success and updates TimeCompat with the server timestamp.
            bindWxFlag = userLoginResult.isBindWeixinFlag();
            bindAliFlag = userLoginResult.isBindAliFlag();
            TimeCompat.updateCurrentTime(userLoginResult.getCurrentTimeStamp());
            saveCtime(userLoginResult.getCtime());
        }

        // Listeners are called even when parsing gave null, so they receive null; clearing both
        // lists afterwards lets the next fetchLoginResult send a new request.
        for (Response.Listener<WxUserLoginResult> successListener : successListeners) {
            if (successListener != null) {
                successListener.onResponse(userLoginResult);
            }
        }
        successListeners.clear();
        errorListeners.clear();
    }

    private void onLoginError(VolleyError error) {
        // Failure path: marks login unsuccessful, notifies and clears every queued listener, then
        // reports the error through reportLoginError.
        DeviceActivateManager.getInstance().setLoginSuccess(false);
        for (Response.ErrorListener errorListener : errorListeners) {
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
        }
        successListeners.clear();
        errorListeners.clear();

        reportLoginError(error);
    }

    private void saveCtime(long ctime) {
        // A zero ctime is ignored, leaving both the field and the stored value unchanged.
        if(ctime == 0) return;

        this.ctime = ctime;
        MMKV mmkv = MMKVUtils.mmkvWithID(userStoreId);
        mmkv.encode(ctimeKey, this.ctime);
    }

    public void fetchUserInfoByUid(String uId, Response.Listener<JSONObject> response, Response.ErrorListener errorListener) {
        // Without a login result no request is sent and errorListener is called at once, with no
        // null check, so it must be non-null.
        if (userLoginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringCipher.decrypt("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringCipher.decrypt(""), uId);
        api.postKeyValues(params, response, errorListener);
    }

    public void bindWeixin(String avatarUrl, String nickName, String wxopenId, String unionId) {
        // Skips the request once bindWxFlag is set by an earlier bind, login or login-info
        // response.
        if (bindWxFlag) {
            //已经绑定了微信了，不需要重复调用
            LogUtils.logi(StringCipher.decrypt(""), StringCipher.decrypt(""));
            return;
        }
        // Bind failures are only logged; there is no caller callback.
        api.bindWx(avatarUrl, nickName, wxopenId, unionId, response -> onBindWxResponse(response), error -> {
            LogUtils.loge(StringCipher.decrypt(""), StringCipher.decrypt("")
                    + error.getMessage());
        });
    }

    public void loginWithWx(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        if (wxLoginResult == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringCipher.decrypt("")));
            }
            return;
        }
        WxLoginResult.UserInfo userInfo = wxLoginResult.getUserInfo();
        // A missing UserInfo sends empty strings for the nickname and head image.
        String nickname = userInfo != null ? userInfo.getNickName() : "";
        String headImg = userInfo != null ? userInfo.getIconUrl() : "";
        api.bindWx(headImg, nickname, wxLoginResult.getOpenId(), wxLoginResult.getUnionId(), response -> onWxLoginResponse(listener, response), error -> {
            LogUtils.loge(StringCipher.decrypt(""), StringCipher.decrypt("") + error.getMessage());
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
        });
    }

    /**
     * 获取有效的ctime
     * 优先取的是 overrideCtime
     */
    public long getEffectiveCtime(){
        // With overrideCtime 0 and ctime 42 this returns 42; once overrideCtime is 7 it returns 7
        // whatever ctime holds.
        return overrideCtime>0?overrideCtime:ctime;
    }

    public long getCtime2() {
        return ctime;
    }

    public WxUserLoginResult getUserLoginResult() {
        return userLoginResult;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public boolean isBindWxFlag() {
        return bindWxFlag;
    }

    public void fetchLoginResult(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        //已有登录结果时直接返回
        if (this.userLoginResult != null) {
            // A cached result is delivered synchronously and no request is sent.
            if (listener != null) {
                listener.onResponse(userLoginResult);
            }
            return;
        }

        // A non-empty list means a request is already pending, so the listeners just join the
        // queue for its outcome.
        if (!successListeners.isEmpty() || !errorListeners.isEmpty()) {
            if (listener != null) {
                successListeners.add(listener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            LogUtils.logi(null, StringCipher.decrypt(""));
            return;
        }
        if (listener != null) {
            successListeners.add(listener);
        }
        if (errorListener != null) {
            errorListeners.add(errorListener);
        }
        api.fetchUserInfo(response -> onLoginInfoResponse(response), error -> onLoginError(error));
    }

    public void fetchUserInfo(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        // Unlike fetchLoginResult, this parses a member-info response for the caller only and
        // never changes the cached result or flags.
        api.fetchMemberInfo(response -> {
            if (successListener != null) {
                successListener.onResponse(JSON.parseObject(response.toString(), WxUserLoginResult.class));
            }
        }, error -> {
            // Errors are logged only when an errorListener is supplied.
            if (errorListener != null) {
                LogUtils.logw(StringCipher.decrypt(""), StringCipher.decrypt("")
                        + error.getMessage());
                errorListener.onErrorResponse(error);
            }
        });
    }

    public void setAliUserId(String aliUserId) {
        // Needs a non-empty id and an existing login result; otherwise nothing changes.
        if (!TextUtils.isEmpty(aliUserId) && userLoginResult != null) {
            userLoginResult.setAliUserId(aliUserId);
            userLoginResult.setBindAliFlag(true);
            bindAliFlag = true;
        }
    }

    public void setOverrideCtime(long ctime) {
        // Zero is ignored; any other value replaces overrideCtime in memory and in MMKV, and
        // getEffectiveCtime then prefers it when positive.
        if(ctime == 0) return;

        this.overrideCtime = ctime;
        MMKV mmkv = MMKVUtils.mmkvWithID(userStoreId);
        mmkv.encode(overrideCtimeKey, this.overrideCtime);
    }

    public void fetchUserInfoByKey(String lKey, Response.Listener<JSONObject> userInfoResponse, Response.ErrorListener errorListener) {
        // Same precondition as fetchUserInfoByUid: no login result means an immediate error and no
        // request.
        if (userLoginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringCipher.decrypt("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringCipher.decrypt(""), lKey);
        api.postKeyValues(params, userInfoResponse, errorListener);
    }
}
