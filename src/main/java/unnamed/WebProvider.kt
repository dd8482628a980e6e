package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

/** Web service found by ModuleRouter.getWebService (statistics server addresses). */
interface WebProvider : IProvider {
    fun getTestStatisticsServerUrl(): String

    fun getStatisticsServerUrl(): String

    fun getStatisticsAppTag(): String
}
