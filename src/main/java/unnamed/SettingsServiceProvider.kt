package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

/** Settings service found by ModuleRouter.getSettingsService. */
interface SettingsServiceProvider : IProvider {
    fun getPrdId(): String
}
