/*
 * Receives a position's loaded configuration and turns it into a single ad id for a
 * PositionAdListener, delivered on the UI thread. On success it takes the adId of the first ad
 * config entry. An empty config or a load failure goes through notifyFailure, which falls back to
 * pendingAdId when one is set and reports failure only otherwise. Load failures are also uploaded
 * as a statistics event.
 */
package unnamed;

import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.utils.log.LogUtils;
import com.telmeno.core.base.utils.thread.ThreadUtils;
import com.quavafen.template.StringCipher;

/**
 * 广告位配置读取助手：读取广告位配置并给出 adId
 */
public final class PositionAdLoader implements PositionConfigCallback {

    private final String positionId ;
    private String logTag;
    private final PositionAdListener listener;
    /**
     * A fallback id used in place of a failure; it is read when the posted task runs, not when the
     * failure occurs.
     */
    private String pendingAdId;

    public PositionAdLoader(String positionId, PositionAdListener listener) {
        this.positionId = positionId;
        this.listener = listener;
    }

    /**
     * 广告位 adId 读取回调
     */
    public static abstract class PositionAdListener implements PositionConfigCallback {
        /**
         * A final no-op, so listeners receive only the extracted adId or a failure and never the
         * raw config.
         */
        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean params) {}
        /**
         * 广告id加载失败
         * @param errCode 广告 id 加载错误码
         * @param msg 广告 id 加载错误信息
         */
        @Override
        public void onLoadFailed(int errCode, String msg){}
        /**
         * 广告id加载回调
         * @param adId 广告位的 adId
         */
        public abstract void onAdIdReady(String adId);
    }

    @Override
    public void onConfigLoaded(PositionConfigBean params) {
        // Null params, a missing list or an empty list are all treated as failure with code -1.
        if (params == null || params.getAdConfig() == null || params.getAdConfig().isEmpty() ){
            LogUtils.loge(logTag, positionId + StringCipher.decrypt(""));
            notifyFailure(-1, StringCipher.decrypt(""));
            return;
        }
        LogUtils.logd(logTag, positionId + StringCipher.decrypt(""));
        // Only the first entry is used, and later entries are ignored.
        final String adId = params.getAdConfig().get(0).getAdId();
        if (listener != null){
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    listener.onAdIdReady(adId);
                }
            });
        }
    }

    @Override
    public void onLoadFailed(int status, String msg) {
        LogUtils.loge(logTag, positionId + msg);
        // Uploads event type 3 with the position id and the message, while the two ad fields are
        // sent empty.
        com.telmeno.core.statistics.StatisticsHelper.getInstance(AdCoreConfig.getApplication()).uploadAdEvent(3,positionId,"","",msg);
        notifyFailure(status, msg);
    }

    private void notifyFailure(final int status, final String msg){
        if (listener == null){
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // TextUtils.isEmpty treats null and an empty string alike, so an unset fallback
                // leads to onLoadFailed.
                if (TextUtils.isEmpty(pendingAdId)){
                    //占位id也读取不到
                    listener.onLoadFailed(status, msg);
                } else {
                    listener.onAdIdReady(pendingAdId);
                }
            }
        });
    }

    public void setPendingAdId( String pendingAdId){
        this.pendingAdId = pendingAdId;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }
}
