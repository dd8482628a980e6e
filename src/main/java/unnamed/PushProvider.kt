/*
 * Push service contract: an initialization check, registration with app ids, token, process flag,
 * app type and build type, attaching an application, and a debug switch.
 */
package unnamed

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

/** Push service found by ModuleRouter.getPushService. */
interface PushProvider : IProvider {
    fun isInitialized(): Boolean

    fun register(application: Application, appId: String, registId: String, token: String, isMainProcess: Boolean, appType: Int, buildType: String)

    fun attach(application: Application)

    fun setDebugEnabled(enabled: Boolean)
}
