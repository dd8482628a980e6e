/*
 * Process-wide singleton that sends a withdrawal request through CoinTaskApi and reports its
 * progress on the default EventBus as WithdrawEvent codes. Code 1 is posted when the request is
 * sent, 2 with the parsed WithdrawBean on a response, and 3 after a network error has been
 * handled. A non-empty message in the response is also shown as a toast.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.common.events.WithdrawEvent;
import com.telmeno.core.base.net.NetErrorHandler;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.telmeno.core.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WithdrawManager {
    /**
     * Only the application context is kept, so the long-lived singleton does not hold a
     * shorter-lived context.
     */
    private  Context appContext;
    private CoinTaskApi api;
    private volatile static WithdrawManager instance;

    private WithdrawManager(Context context) {
        this.appContext = context.getApplicationContext();
        api = new CoinTaskApi(context.getApplicationContext());
    }

    /**
     * Double-checked locking on the volatile field. The monitor is CoinTaskApi.class, shared with
     * any other code that locks that class, and the context passed in after the first call is
     * ignored.
     */
    public static WithdrawManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CoinTaskApi.class) {
                if (instance == null) {
                    instance = new WithdrawManager(context);
                }
            }
        }

        return instance;
    }


    public void requestWithdraw(){
        // The token is read on each call, so a changed token is used by the next request.
        String token = AdCoreConfig.getToken();

        // Posted before the call is made, so subscribers see code 1 before 2 or 3.
        EventBus.getDefault().post(new WithdrawEvent(1));
        api.requestWithdraw(token,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String json = response.toString();
                // fastjson maps the response's fields onto WithdrawBean, and code 2 is posted
                // before any toast is shown.
                WithdrawBean withdrawBean = JSON.parseObject(json,WithdrawBean.class);
                EventBus.getDefault().post(new WithdrawEvent(2,withdrawBean));
                if(!TextUtils.isEmpty(withdrawBean.getMsg())){
                    ToastUtils.makeText(appContext, withdrawBean.getMsg(), 0).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The shared error handler runs first, then code 3 tells subscribers the request
                // ended without a result.
                NetErrorHandler.handleNetError(appContext,error);
                EventBus.getDefault().post(new WithdrawEvent(3));

            }
        });
    }
}
