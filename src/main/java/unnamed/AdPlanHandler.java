/*
 * Parses an action JSON string and, when its type field equals one decrypted constant, reads an
 * AdPlanDto from another field with fastjson and acts on its download info. An installed app is
 * launched and tracked; otherwise the handler either opens a Uri built from the package name or
 * falls back to showConfirmOrDownload. handle returns true once that branch finishes without
 * throwing, even when the download info is null. It returns false for any other type, an empty
 * type, or any exception, such as a null AdPlanDto. showConfirmOrDownload either downloads
 * directly through MustangDownloadManager or starts ConfirmDownloadActivity with the plan as an
 * extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.ad.adsources.mustang.ConfirmDownloadActivity;
import com.telmeno.core.adcore.ad.adsources.mustang.MustangDownloadManager;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.base.utils.device.AppUtils;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.quavafen.template.StringCipher;

import org.json.JSONObject;

public class AdPlanHandler extends BaseActionHandler {

    @Override
    public boolean handle(Context context, String json) {
        try {

            JSONObject object = new JSONObject(json);
            // The key name, the accepted type value and the payload key are all decrypted
            // constants, so the JSON schema is fixed by those strings.
            String type = object.optString(StringCipher.decrypt(""));

            if (!TextUtils.isEmpty(type)) {
                if (type.equals(StringCipher.decrypt(""))){
                    AdPlanDto adPlanDto = JSON.parseObject(object.optString(StringCipher.decrypt("")), AdPlanDto.class);
                    CommonAdDownloadInfo appInfo = adPlanDto.getCommonAdDownloadInfo();
                    if (appInfo != null) {
                        if (AppUtils.isAppInstall(context, appInfo.getPackageName())) {
                            //打开应用
                            AppUtils.launchApp(context, appInfo.getPackageName());
                            // After launching, an event named by a decrypted constant is recorded
                            // for this package through the download manager's tracker.
                            MustangDownloadManager.getInstance(context).trackDownloadEvent(StringCipher.decrypt(""), appInfo.getPackageName());
                        } else {
                            if (appInfo.isJumpMarket()){
                                try {
                                    // The Uri is a decrypted prefix with the package name
                                    // appended. If building it or starting the activity throws,
                                    // the catch below falls back to the in-app confirm/download
                                    // path instead of failing the whole action.
                                    Uri uri = Uri.parse(StringCipher.decrypt("") + appInfo.getPackageName());
                                    Intent localIntent = new Intent(StringCipher.decrypt(""), uri);
                                    // FLAG_ACTIVITY_NEW_TASK is needed because the supplied
                                    // context is not required to be an Activity.
                                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(localIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showConfirmOrDownload(context, adPlanDto);
                                }
                            } else {
                                showConfirmOrDownload(context, adPlanDto);
                            }
                        }
                    }
                    return true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    private void showConfirmOrDownload(Context context, AdPlanDto adPlanDto) {
        CommonAdDownloadInfo appInfo = adPlanDto.getCommonAdDownloadInfo();
        // Downloads at once when the URL is already marked downloaded or no notice is needed.
        // Otherwise it shows the confirm screen, unless a download for the same URL is in
        // progress, in which case nothing happens.
        if (AppDownloadManager.isDownloaded(appInfo.getDownloadUrl()) || !appInfo.isNeedNotify()) {
            MustangDownloadManager.getInstance(context).download(adPlanDto);
        } else if (!AppDownloadManager.isDownloadInProgress(appInfo.getDownloadUrl())) {
            Intent intent = new Intent();
            intent.setClass(context, ConfirmDownloadActivity.class);
            intent.putExtra(StringCipher.decrypt(""), adPlanDto);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.startActivitySafely(context, intent);
        }
    }
}
