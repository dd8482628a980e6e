/*
 * Keeps one instance on the application context that starts ad app downloads through
 * AppDownloadManager. When the file is already downloaded, it opens the installer instead. Each
 * step goes to WalletManager as an ad_download record, and started packages stay in tasks until
 * onPackageInstalled reports them.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.base.utils.device.AppUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Downloads the app of a common (zhike) ad through AppDownloadManager and reports its steps. */
public class AdDownloadManager {

    static final String EVENT = "ad_download";

    /**
     * volatile together with the double-checked lock lets other threads see a fully built
     * instance. Only the first caller's context is used.
     */
    private static volatile AdDownloadManager instance;
    private final Context context;
    /** package name -> download url of the downloads started here */
    private final Map<String, String> tasks = new ConcurrentHashMap<>();

    private AdDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDownloadManager.class) {
                if (instance == null) {
                    instance = new AdDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /** Starts the download (or the install of a finished one); notify shows the download notification. */
    public void startDownload(String url, String appName, String packageName, boolean notify) {
        // ConcurrentHashMap takes no null key, so a missing package name is not tracked and never
        // reports installed.
        if (packageName != null) {
            tasks.put(packageName, url);
        }
        DownloadRecorder.getInstance().record(packageName);
        // A finished file goes straight to install, and the start step is reported in both
        // branches.
        if (AppDownloadManager.isDownloaded(url)) {
            AppUtils.gotoInstall(context, new File(AppDownloadManager.getSavePath(url)));
        } else {
            AppDownloadManager.getInstance(context).startDownload(url, appName, notify);
        }
        reportEvent("start", packageName);
    }

    public void download(String url, String appName, String packageName, boolean notify) {
        startDownload(url, appName, packageName, notify);
    }

    public void reportEvent(String step, String packageName) {
        JSONObject json = new JSONObject();
        // put throws the checked JSONException, and a null packageName makes put drop the key.
        try {
            json.put("step", step);
            json.put("package", packageName);
        } catch (Exception ignored) {
        }
        WalletManager.getInstance(context).submitRecord(EVENT, json);
    }

    public void onPackageInstalled(String packageName) {
        // remove gives non-null only once per started package, so a repeat install reports
        // nothing.
        if (packageName != null && tasks.remove(packageName) != null) {
            reportEvent("installed", packageName);
        }
    }
}
