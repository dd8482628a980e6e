/*
 * ARouter IProvider contract for crash reporting, letting callers reach an implementation without
 * depending on its module.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** Crash-report service found by ModuleRouter.getCrashService. */
interface CrashProvider : IProvider {
    fun start()

    fun setLoggingCallback(context: Context, loggingCallback: LoggingCallback)
}
