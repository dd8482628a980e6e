/*
 * Payment service contract: a debug switch and registration of the application with a secret.
 */
package unnamed

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

/** Payment service found by ModuleRouter.getPayService. */
interface PayProvider : IProvider {
    fun setDebugEnabled(enabled: Boolean)

    fun register(application: Application, secret: String)
}
