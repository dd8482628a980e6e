/*
 * Application-wide singleton that fetches, stores and broadcasts the current user's profile. Each
 * request method sends a call through AdApiController or NetRequest and parses the JSON reply into
 * a UserInfoBean with fastjson. Most paths store the result via setUserInfo and report it through
 * an EventBus UserEvent, a LoginCallback on the UI thread, or an ICommonRequestListener. Event
 * codes come in triples: start, success and failure, such as 11/12/13 for the callback login flow,
 * 1/2/3 for refresh and 21/22/23 for updates. fetchUserInfoFromServer returns the parsed profile
 * without storing it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.telmeno.core.base.common.account.CoinBean;
import com.telmeno.core.base.common.account.UserEvent;
import com.telmeno.core.base.common.account.UserInfoBean;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetRequestNotify;
import com.telmeno.core.base.net.NetSeverUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.quavafen.template.StringCipher;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserInfoManager {
    private static UserInfoManager instance;
    private AdApiController requestClient;
    private volatile UserInfoBean userInfo;
    private Context appContext;

    private UserInfoManager(Context context) {
        // Only the application context is kept, so the singleton does not keep an Activity alive.
        // The context passed to later getInstance calls is ignored.
        this.appContext = context.getApplicationContext();
        requestClient = new AdApiController(appContext);
    }

    public static UserInfoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager(context);
                }
            }
        }
        return instance;
    }

    private void handleUserInfoSuccess(LoginCallback callback, JSONObject response) {
        UserInfoBean user = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(user);
        EventBus.getDefault().post(new UserEvent(12, user));
        if (callback != null) {
            ThreadUtils.runInUIThread(() -> callback.onSuccess(user));
        }
    }
    private void handleUserInfoResponse(JSONObject response) {
        UserInfoBean user = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(user);
        EventBus.getDefault().post(new UserEvent(2, user));
    }

    private void notifyUserInfoSuccess(ICommonRequestListener<UserInfoBean> listener, JSONObject response) {
        UserInfoBean user = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(user);
        NetRequestNotify.success(listener, user);
    }

    private void handleUpdateResponse(JSONObject response) {
        UserInfoBean user = JSON.parseObject(response.toString(), UserInfoBean.class);
        setUserInfo(user);
        EventBus.getDefault().post(new UserEvent(22, user));
    }

    /**
     * A null parse result is ignored, so a reply that yields no profile keeps the previous user
     * instead of clearing it. Reads and writes lock on CoinBean.class, and so share that lock with
     * any other code that synchronizes on that class.
     */
    private void setUserInfo(UserInfoBean user){
        if (user != null){
            synchronized (CoinBean.class){
                this.userInfo = user;
            }
        }
    }
    public void fetchUserInfoWithCallback(int authType, int authCode, String token, LoginCallback callback) {
        EventBus.getDefault().post(new UserEvent(11));
        // On failure, the error message is both posted in event 13 and passed to the callback on
        // the UI thread. With a null callback, only the events are posted.
        requestClient.requestReport(authType, authCode, token, response -> handleUserInfoSuccess(callback, response), error -> {
            EventBus.getDefault().post(new UserEvent(13, error.getMessage()));
            if (callback != null) {
                ThreadUtils.runInUIThread(() -> callback.onFail(error.getMessage()));
            }
        });

    }

    public UserInfoBean getUserInfo() {
       synchronized (CoinBean.class){
           return this.userInfo;
       }
    }

    public void refreshUserInfo() {
        EventBus.getDefault().post(new UserEvent(1));
        // Unlike the login flow, a failure here posts event 3 without the error text.
        requestClient.requestConfig(response -> handleUserInfoResponse(response),
                    error -> EventBus.getDefault().post(new UserEvent(3)));
        }

    public void requestUserInfo(ICommonRequestListener<UserInfoBean> listener) {
        requestClient.requestConfig(response -> notifyUserInfoSuccess(listener, response),
                error -> NetRequestNotify.error(listener, error.getMessage()));
    }

    /**
     * The reply goes straight to the listener. userInfo is not updated and no event is posted, so
     * getUserInfo keeps returning the older profile.
     */
    public void fetchUserInfoFromServer(ICommonRequestListener<UserInfoBean> listener) {
        JSONObject params = new JSONObject();
        NetRequest.requestBuilder(appContext)
                .Method(Request.Method.GET)
                .Json(params)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getBaseHost(),
                        StringCipher.decrypt(""),
                        StringCipher.decrypt("")))
                .Success(response -> NetRequestNotify.success(listener, JSON.parseObject(response.toString(), UserInfoBean.class)))
                .Fail(error -> NetRequestNotify.error(listener, error.getMessage()))
                .build()
                .request();
    }
    /**
     * Event 21 is posted before the request. On success the profile is stored and event 22 is
     * posted; on failure event 23 is posted without the error message.
     */
    public void submitUserInfoUpdate(int authType, int authCode, String data) {
        EventBus.getDefault().post(new UserEvent(21));
        requestClient.requestSubmit(authType, authCode, data,
                response -> handleUpdateResponse(response),
                error -> EventBus.getDefault().post(new UserEvent(23)));
    }
}
