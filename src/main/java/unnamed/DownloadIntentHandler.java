/*
 * Handles jump payloads that are JSON objects describing an app download. When the jump type
 * matches, it opens the app if it is installed, otherwise tries the app market, and otherwise
 * starts or confirms a download through AdDownloadManager. handle returns true once the type
 * matches, even when the embedded download info parses to null. It returns false for other types
 * or when any step throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.view.ConfirmDownloadActivity;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

public class DownloadIntentHandler extends BaseActionHandler{

    /**
     * If the URL isn't downloaded yet and notification is requested, shows
     * ConfirmDownloadActivity, unless a download of that URL is already in progress, in which case
     * nothing happens. In every other case it calls AdDownloadManager.download directly.
     */
    private void startDownload(Context context,CommonAdDownloadInfo downloadAd){
        if(!AppDownloadManager.isDownloaded(downloadAd.getDownloadUrl())){
            if (downloadAd.isNeedNotify()) {
                if(!AppDownloadManager.isDownloadInProgress(downloadAd.getDownloadUrl())) {
                    Intent intent = new Intent();
                    intent.setClass(context, ConfirmDownloadActivity.class);
                    intent.putExtra(StringCipher.decrypt(""), downloadAd);
                    // Needed because the context may not be an Activity, and Android requires a
                    // new task when starting an activity from such a context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtils.startActivitySafely(context, intent);
                }
            } else {
                AdDownloadManager.getInstance(context).download(downloadAd.getDownloadUrl(), downloadAd.getAppName(), downloadAd.getPackageName(), downloadAd.isNeedNotify());
            }
        }else{
            AdDownloadManager.getInstance(context).download(downloadAd.getDownloadUrl(), downloadAd.getAppName(), downloadAd.getPackageName(), downloadAd.isNeedNotify());
        }

    }
    @Override
    public boolean handle(Context context, String jumpUrl) {
        try {
            JSONObject jsonObject = new JSONObject(jumpUrl);
            String jumpType = jsonObject.optString(StringCipher.decrypt(""));
            if(!TextUtils.isEmpty(jumpType)&&jumpType.equals(StringCipher.decrypt(""))){
                CommonAdDownloadInfo downloadAd = JSON.parseObject(jsonObject.optString(StringCipher.decrypt("")), CommonAdDownloadInfo.class);
                if (downloadAd != null) {
                    if (AppUtils.isAppInstall(context, downloadAd.getPackageName())) {
                        AppUtils.launchApp(context, downloadAd.getPackageName());
                        AdDownloadManager.getInstance(context).reportEvent(StringCipher.decrypt(""), downloadAd.getPackageName());
                    } else if (downloadAd.isJumpMarket()) {
                        try {
                            Uri uri = Uri.parse(StringCipher.decrypt("") + downloadAd.getPackageName());
                            Intent intent = new Intent(StringCipher.decrypt(""), uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            startDownload(context,downloadAd);
                        }
                    } else {
                        startDownload(context,downloadAd);
                    }

                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
