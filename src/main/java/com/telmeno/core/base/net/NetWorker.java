package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** The one Volley queue of the SDK's requests (HttpURLConnection stack, disk cache in the cache dir). */
public class NetWorker {

    private static volatile RequestQueue sRequestQueue;

    public static RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            synchronized (NetWorker.class) {
                if (sRequestQueue == null) {
                    Context app = context.getApplicationContext();
                    RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")),
                            new BasicNetwork(new HurlStack()));
                    queue.start();
                    sRequestQueue = queue;
                }
            }
        }
        return sRequestQueue;
    }
}
