/*
 * Builds and sends POST requests with a JSON body to withdraw endpoints on the commerce host,
 * through a fluent interface. newRequest must come first, to create the builder and body. success,
 * fail and addJsonParam then fill them, and one of the withdraw methods sends the request. Sending
 * clears the builder and body, so later builder or send calls throw NullPointerException via
 * checkNotNull until newRequest runs again. A null listener passed to success or fail is simply
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetSeverUtils;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.encode.AESUtils;
import com.telmeno.core.support.functions.withdraw.ResultListener;
import com.telmeno.core.support.functions.withdraw.data.WithdrawError;
import com.quavafen.template.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawRequest extends BaseNetController implements WithdrawController {

    private ResultListener<JSONObject> successListener;
    private ResultListener<WithdrawError> failListener;
    private JSONObject jsonBody;
    private NetRequest.NetRequestBuilder requestBuilder;

    public WithdrawRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decrypt( "");
    }

    @Override
    protected String getNewUrl(String function) {
        // The URL joins the commerce host, this controller's function name and the endpoint name
        // passed in.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), function);
    }

    private void checkNotNull(@Nullable Object object) {
        if (object == null) {
            String message = StringCipher.decrypt( "");
            throw new NullPointerException(message);
        }
    }

    @Override
    public WithdrawRequest newRequest() {
        // Replaces any unsent builder and body, discarding their parameters and callbacks.
        requestBuilder = requestBuilder();
        jsonBody = new JSONObject();
        return this;
    }

    @Override
    public WithdrawRequest success(ResultListener<JSONObject> listener) {
        // A null listener returns early, before any check that a request was started.
        if (listener == null) {
            return this;
        }
        checkNotNull(requestBuilder);
        successListener = listener;
        // The callback reads successListener only when a response arrives. A listener set later on
        // this object therefore also receives responses to earlier requests still pending.
        requestBuilder.Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (successListener != null) {
                    successListener.onResult(response);
                }
            }
        });
        return this;
    }

    @Override
    public WithdrawRequest fail(ResultListener<WithdrawError> listener) {
        if (listener == null) {
            return this;
        }
        checkNotNull(requestBuilder);
        failListener = listener;
        requestBuilder.Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (failListener != null) {
                    // Every transport error maps to code 11 with Volley's message.
                    failListener.onResult(new WithdrawError(11, error.getMessage()));
                }
            }
        });
        return this;
    }

    public WithdrawRequest addJsonParam(String key, Object value) {
        // Throws if called before newRequest or after a send.
        checkNotNull(jsonBody);
        try {
            jsonBody.put(key, value);
        } catch (JSONException e) {
            LogUtils.loge(StringCipher.decrypt( ""), e);
        }
        return this;
    }

    private void sendRequest(String url) {
        requestBuilder
                .Method(Request.Method.POST)
                .Url(url)
                .Json(jsonBody)
                .build()
                .request();

        // Clearing both fields after dispatch makes each builder single-use.
        requestBuilder = null;
        jsonBody = null;
    }

    @Override
    public void withdraw() {
        checkNotNull(requestBuilder);
        // This method and withdrawTasks differ only in the endpoint name. Both send the body
        // exactly as built.
        String url = getNewUrl(StringCipher.decrypt( ""));
        sendRequest(url);
    }

    @Override
    public void withdrawTasks() {
        checkNotNull(requestBuilder);
        String url = getNewUrl(StringCipher.decrypt( ""));
        sendRequest(url);
    }

    @Override
    public void customizeWithdrawApply(String accountInfo, int amount, double amountMiles, int taxesStatus){
        checkNotNull(requestBuilder);
        String url = getNewUrl(StringCipher.decrypt( ""));
        try{
            // The withdrawal fields go into a nested object, which is encrypted with AESUtils and
            // stored under one key in the outer body next to any addJsonParam entries.
            JSONObject data = new JSONObject();
            data.put(StringCipher.decrypt( ""), amount);
            data.put(StringCipher.decrypt( ""), amountMiles);
            data.put(StringCipher.decrypt( ""), taxesStatus);
            // Account info is optional: a null or empty value leaves the field out.
            if (!TextUtils.isEmpty(accountInfo)){
                data.put(StringCipher.decrypt( ""), accountInfo);
            }
            String secretEncryptStr = AESUtils.encrypt(data.toString());
            jsonBody.put(StringCipher.decrypt( ""), secretEncryptStr);
        }catch (Exception e){
            e.printStackTrace();
        }
        sendRequest(url);
    }

    @Override
    public void customizeWithdrawApply(int amount, double amountMiles, int taxesStatus) {
        // Delegates with null account info, which the full overload leaves out of the body.
        customizeWithdrawApply(null,  amount,  amountMiles,  taxesStatus);
    }
}
