/*
 * Fetches a ConfigData object with a single GET request and delivers it to the caller's listener
 * through NetRequestNotify. The singleton keeps only the application context of the first caller,
 * and later getInstance calls ignore their argument. The URL is rebuilt on every requestConfig
 * call from the current base host plus a fixed path.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.installReminder.data.ConfigData;
import com.telmeno.core.base.net.ICommonRequestListener;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetRequestNotify;
import com.telmeno.core.base.net.NetSeverUtils;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

public class ConfigRequest {

    private final Context appContext;

    /**
     * volatile makes the double-checked locking below publish a fully constructed instance to
     * other threads.
     */
    private static volatile ConfigRequest instance;

    private ConfigRequest(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static ConfigRequest getInstance(Context context) {
        if(instance==null){
            synchronized (ConfigRequest.class){
                if(instance==null){
                    instance = new ConfigRequest(context);
                }
            }
        }
        return instance;
    }

    private static final String configPath = StringCipher.decrypt("");

    public void requestConfig(ICommonRequestListener<ConfigData> listener) {
        String url = NetSeverUtils.getBaseHost() + configPath;
        NetRequest.requestBuilder(appContext)
                .Url(url)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The Volley JSONObject is turned back into text so fastjson can map it
                        // onto ConfigData.
                        ConfigData configData = JSON.parseObject(response.toString(), ConfigData.class);
                        NetRequestNotify.success(listener, configData);
                    }
                })
                .Fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the message text of the VolleyError is passed on, and it may be
                        // null.
                        NetRequestNotify.error(listener, error.getMessage());
                    }
                })
                .Method(Request.Method.GET)
                .build().request();
    }
}
