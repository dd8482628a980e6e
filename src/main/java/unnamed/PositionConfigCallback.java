package unnamed;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置信息加载完成的回调接口。
 *
 */
public interface PositionConfigCallback {
    /**
     * 当广告位配置加载完成时被调用。
     *
     * @param bean 获取到的广告位配置信息。
     */
    void onConfigLoaded(PositionConfigBean bean);

    /**
     * 当广告位配置加载失败时被调用。
     *
     * @param errorCode  错误码。
     * @param errorMessage 错误信息。
     */
    void onLoadFailed(int errorCode, String errorMessage);
}
