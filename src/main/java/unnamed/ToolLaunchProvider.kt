/*
 * ARouter service contract for attaching and detaching a Context and reporting an active state.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ToolLaunchProvider : IProvider {
    fun attachContext(context: Context)

    fun detachContext(context: Context)

    fun isActive(): Boolean
}
