/*
 * Sends a GET to an ad's click-callback URL through the shared Volley request queue and ignores
 * both the response and any error; a single lazily built instance holds the context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.telmeno.core.base.net.NetWorker;

/** Tells the ad's click-callback URL that the ad was clicked (a GET; the answer is not read). */
public class HdAdClickReporter {

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile HdAdClickReporter instance;
    private final Context context;

    private HdAdClickReporter(Context context) {
        // Keeps the application context, so the long-lived singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    public static HdAdClickReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (HdAdClickReporter.class) {
                if (instance == null) {
                    instance = new HdAdClickReporter(context);
                }
            }
        }
        return instance;
    }

    public void reportClick(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        NetWorker.getRequestQueue(context).add(new StringRequest(Request.Method.GET, url, response -> { }, error -> { }));
    }
}
