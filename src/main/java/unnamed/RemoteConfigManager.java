/*
 * Looks up per-scene string values and a global config from remote endpoints and holds the results
 * in memory. fetchValue() serves a scene from the cache map or requests it through
 * SceneAdNetController and stores whatever string comes back; deliver() then decides success or
 * failure. showValue() builds on fetchValue() to launch with the value or show a toast.
 * fetchConfig() keeps the parsed config until refresh() clears it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.quavafen.template.StringCipher;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.network.response.IResponse;

public class RemoteConfigManager {
    private Context appContext;
    /**
     * Keyed by scene number. It also holds values that deliver() rejects, so this instance does
     * not request such a scene again.
     */
    private Map<Integer, String> cache = new HashMap<>();
    private SceneAdNetController fetcher;
    private com.alibaba.fastjson.JSONObject config;
    private static volatile RemoteConfigManager instance;

    public RemoteConfigManager(Context context) {
        this.fetcher = new SceneAdNetController(context);
        this.appContext = context.getApplicationContext();
    }

    /**
     * An empty or null value, or one equal to a fixed decrypted string, counts as failure with a
     * null value; any other value succeeds with the string itself.
     */
    private void deliver(String value, SceneValueCallback listener) {
        if (TextUtils.isEmpty(value) || value.equals(StringCipher.decrypt(""))) {
            listener.onResult(false, null);
        } else {
            listener.onResult(true, value);
        }
    }

    /**
     * Reads the volatile field once into a local; when that is null, it builds an instance under
     * the class lock and publishes it to the field.
     */
    public static RemoteConfigManager getInstance(Context context) {
        RemoteConfigManager instance = RemoteConfigManager.instance;
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager(context);
                    RemoteConfigManager.instance = instance;
                }
            }
        }
        return instance;
    }

    public void fetchValue(final int key, final SceneValueCallback callback) {
        // Scene numbers of 0 or below fail at once, without a request.
        if (key <= 0) {
            callback.onResult(false, null);
        } else if (this.cache.containsKey(key)) {
            deliver(this.cache.get(key), callback);
        } else {
            this.fetcher.requestScene(key, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // optString yields an empty string when the key is missing; that empty string
                    // is cached and then reported as failure by deliver().
                    String value = response.optString(StringCipher.decrypt(""));
                    RemoteConfigManager.this.cache.put(key, value);
                    RemoteConfigManager.this.deliver(value, callback);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are not cached, so a later call for the same key sends the request
                    // again.
                    callback.onResult(false, null);
                }
            });
        }
    }

    public void showValue(int scene) {
        fetchValue(scene, new SceneValueCallback() {
            @Override
            public void onResult(boolean success, String value) {
                if (success) {
                    // The launch argument is the value wrapped between two fixed decrypted
                    // strings.
                    com.telmeno.core.adcore.core.launch.AdLaunchHelper.handleLaunch(RemoteConfigManager.this.appContext, StringCipher.decrypt("") + value + StringCipher.decrypt(""));
                } else {
                    ToastUtils.makeText(RemoteConfigManager.this.appContext, StringCipher.decrypt(""), 0).show();
                }
            }
        });
    }

    /** Drops the remote config held and fetches it again. */
    public void refresh() {
        config = null;
        fetchConfig(null);
    }

    /** The SDK's remote config (the global config of AdConfigNetController), fetched once and then held. */
    public void fetchConfig(final IResponse<com.alibaba.fastjson.JSONObject> callback) {
        // A held config is returned without a new request; with a null callback the call does
        // nothing.
        if (config != null) {
            if (callback != null) {
                callback.onSuccess(config);
            }
            return;
        }
        new AdConfigNetController(appContext).requestNewConfig(response -> {
            // A null response is parsed as an empty object, so config still becomes non-null and
            // is held.
            config = JSON.parseObject(response != null ? response.toString() : "{}");
            if (callback != null) {
                callback.onSuccess(config);
            }
        }, error -> {
            if (callback != null) {
                // The status code is -1 when there is no network response. config stays null, so
                // the next call fetches again.
                callback.onFailure(String.valueOf(error != null && error.networkResponse != null ? error.networkResponse.statusCode : -1),
                        error != null ? error.getMessage() : null);
            }
        });
    }
}
