/*
 * Runs an Alipay authorization login and binds the resulting Alipay user id to the account.
 * callAliLoginAuthorize reports a stored id at once when the user service says one is bound.
 * Otherwise getAliLoginSign fetches a sign string from the server (at most once per second),
 * handleSignResponse decodes it, and aliLogin runs the SDK AuthTask on a background thread. On the
 * expected status, the auth code and user id go to bindAliUserId. Tracking events record step 1
 * before authorization, step 2 after it succeeds and step 3 on failures, with separate events for
 * the bind result. init must run first, because it creates the net controller.
 */
package com.telmeno.core.support.commonsdk.aliapi;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.services.IAliLoginService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.services.base.BaseModuleService;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.CommonCachedExecutors;
import com.quavafen.template.StringCipher;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CodecUtils;

@Keep
public class AliLoginService extends BaseModuleService implements IAliLoginService {
    private static final String TAG = StringCipher.decrypt("");
    /**
     * Set in init; the sign request and the bind request both go through it.
     */
    private AliAuthNetController aliLoginNetController;


    private void loginWithAlipay(final Activity activity, final String signInfo, IAliCallback callback) {
        try {
            // 确认支付宝 SDK 可用
            Class.forName(StringCipher.decrypt(""));
            // Both branches track step 1, with a description that depends on whether the Alipay
            // app is installed; the login goes ahead either way.
            if (!AppUtils.isInstallAlipay(activity.getApplicationContext())) {
                aliLoginTrack(1, StringCipher.decrypt(""), null, null);
            } else {
                aliLoginTrack(1, StringCipher.decrypt(""), null, null);
            }

            // authV2 blocks until the user finishes authorizing, which is why aliLogin runs this
            // method off the calling thread.
            final Map<String, String> result = new AuthTask(activity).authV2(signInfo, true);
            AliAuthResult authResult = new AliAuthResult(result, true);
            String resultStatus = authResult.getResultStatus();
            LogUtils.logi(TAG, StringCipher.decrypt("") + resultStatus);
            // Only a status equal to this fixed value goes on to binding; any other status becomes
            // a failure.
            if (StringCipher.decrypt("").equals(resultStatus)) {
                String authCode = authResult.getAuthCode();
                String aliUserId = authResult.getUserId();
                aliLoginTrack(2, StringCipher.decrypt(""), aliUserId, authCode);
                aliLoginNetController.bindAliUserId(authCode, aliUserId,
                        success -> {
                            onAliLoginSuccess(aliUserId, callback, authCode, success);
                        },
                        error -> {
                            onAliLoginError(callback, aliUserId, authCode, error);
                        }
                );
            } else {
                // The tracked text is formatted from the status and memo, while the callback gets
                // a separate message with only the status appended.
                String errorInfo = String.format(StringCipher.decrypt(""), resultStatus, authResult.getMemo());
                callback.onLoginFailure(StringCipher.decrypt("") + resultStatus);
                aliLoginTrack(3, errorInfo, null, null);
            }
        } catch (ClassNotFoundException e) {
            String errorInfo = StringCipher.decrypt("");
            callback.onLoginFailure(errorInfo);
            aliLoginTrack(3, errorInfo, null, null);
        }
    }

    private void aliLogin(final Activity activity, final String signInfo, final IAliCallback callback) {
        // The SDK call runs on a cached executor thread, so callbacks fired from loginWithAlipay
        // are not guaranteed to be on the main thread.
        CommonCachedExecutors.runInThread(() -> {
            loginWithAlipay(activity, signInfo, callback);
        });
    }

    /**
     * Step 1, 2 or 3 plus a description; the user id and auth code are added only when non-empty,
     * so null or "" is left out.
     */
    private void aliLoginTrack(int step, String desc, String aliUserId, String authCode) {
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put(StringCipher.decrypt(""), step);
            eventParams.put(StringCipher.decrypt(""), desc);
            eventParams.put(StringCipher.decrypt(""), StringCipher.decrypt(""));
            if (!TextUtils.isEmpty(aliUserId)) {
                eventParams.put(StringCipher.decrypt(""), aliUserId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                eventParams.put(StringCipher.decrypt(""), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSON failure is only printed; the event is still tracked with the fields added so far.
        AdCoreConfig.trackEvent(StringCipher.decrypt(""), eventParams);
    }

    /**
     * Records the result of binding, with the same rule of leaving out empty ids.
     */
    private void bindingAliUserIdTrack(boolean isSuccessful, String msg, String aliUserId, String authCode) {
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put(StringCipher.decrypt(""), isSuccessful);
            eventParams.put(StringCipher.decrypt(""), msg);
            if (!TextUtils.isEmpty(aliUserId)) {
                eventParams.put(StringCipher.decrypt(""), aliUserId);
            }
            if (!TextUtils.isEmpty(authCode)) {
                eventParams.put(StringCipher.decrypt(""), authCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdCoreConfig.trackEvent(StringCipher.decrypt(""), eventParams);
    }

    private void handleSignResponse(Activity activity, IAliCallback callback, JSONObject response) {
        try {
            // A null response, or one missing the sign field, ends as a sign failure without
            // reaching the SDK.
            if (response == null || !response.has(StringCipher.decrypt(""))) {
                String errorInfo = StringCipher.decrypt("");
                loginSignFailure(errorInfo, callback);
                return;
            }
            // The sign field is decoded with CodecUtils before it is passed to the SDK as
            // signInfo.
            String signInfo = CodecUtils.decodeString(response.getString(StringCipher.decrypt("")));
            aliLogin(activity, signInfo, callback);
        } catch (JSONException e) {
            e.printStackTrace();
            String errorInfo = StringCipher.decrypt("");
            loginSignFailure(errorInfo, callback);
        }
    }

    /**
     * The VolleyError is not added to the message; the callback gets fixed text only.
     */
    private void onSignError(IAliCallback callback, VolleyError error) {
        String errorInfo = StringCipher.decrypt("");
        loginSignFailure(errorInfo, callback);
    }

    private void onAliLoginSuccess(String aliUserId, IAliCallback callback, String authCode, JSONObject jsonObject) {
        // The id is saved to the account before the caller is told of success.
        ModuleService.getService(IUserService.class).saveAliInfoToAccount(aliUserId);
        AliLoginResult result = new AliLoginResult();
        result.setAliUserId(aliUserId);
        callback.onLoginSuccessful(result);

        String info = StringCipher.decrypt("");
        LogUtils.logi(TAG, info);

        bindingAliUserIdTrack(true, info, aliUserId, authCode);
    }

    /**
     * Time in ms of the last sign request; 0 means no request yet.
     */
    private long aliLoginTime;

    private void getAliLoginSign(Activity activity, IAliCallback callback) {
        // Example: a request at 10000 ms followed by one at 10600 gives 600 < 1000, so the second
        // is dropped with only a log and no callback; a request at 11100 goes through.
        if (aliLoginTime != 0 && System.currentTimeMillis() - aliLoginTime < 1000) {
            LogUtils.logi(TAG, StringCipher.decrypt(""));
            return;
        }
        // The timestamp is set before the request starts, so the one-second window counts from the
        // start whatever the outcome.
        aliLoginTime = System.currentTimeMillis();
        aliLoginNetController.requestLoginSign(success -> {
            handleSignResponse(activity, callback, success);
        }, error -> {
            onSignError(callback, error);
        });
    }

    private void onAliLoginError(IAliCallback callback, String aliUserId, String authCode, VolleyError error) {
        // The error text is the fixed prefix plus VolleyError.toString, and the same text goes to
        // the log, the callback and tracking.
        String errorInfo = StringCipher.decrypt("") + error.toString();
        LogUtils.logi(TAG, errorInfo);
        callback.onLoginFailure(errorInfo);
        bindingAliUserIdTrack(false, errorInfo, aliUserId, authCode);
    }

    /**
     * Used for failures before binding: it notifies the callback and tracks step 3.
     */
    private void loginSignFailure(String errorInfo, IAliCallback callback) {
        callback.onLoginFailure(errorInfo);
        aliLoginTrack(3, errorInfo, null, null);
    }

    @Override
    public void callAliLoginAuthorize(final Activity activity, IAliCallback callback) {
        IUserService service = ModuleService.getService(IUserService.class);
        boolean hasBindAliInfo = service.hasBindAliInfo();
        // An account already bound skips both the network and the SDK; it reports the stored id
        // and tracks a successful bind with no auth code.
        if (hasBindAliInfo) {
            String msg = StringCipher.decrypt("");
            bindingAliUserIdTrack(true, msg, service.getWxUserInfo().getAliUserId(), null);

            AliLoginResult result = new AliLoginResult();
            result.setAliUserId(service.getWxUserInfo().getAliUserId());

            callback.onLoginSuccessful(result);
        } else {
            //获取授权
            getAliLoginSign(activity, callback);
        }
    }

    @Override
    public void init(Application application) {
        super.init(application);
        // mApplication is filled in by super.init, so that call must come first.
        aliLoginNetController = new AliAuthNetController(mApplication);
    }

}
