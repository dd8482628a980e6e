package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

/** Statistics ids of the app, implemented by StatisticsService (/toolstatistics/statistics). */
interface StatisticsProvider : IProvider {
    fun getAppKey(): String?

    fun getDeviceId(): String?

    fun getSessionId(): String?

    fun getUserKey(): String?

    fun getChannelCode(): String?

    fun getAccountId(): String?

    fun getResolvedTag(): String?
}
