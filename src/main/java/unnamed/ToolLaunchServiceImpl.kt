/*
 * ARouter-registered service that answers a boolean status request. registerBooleanListener asks
 * LaunchManager for the status and wraps the callback so that success passes the response through
 * and failure reports false. init does nothing.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tool.network.response.IResponse

@Route(path = "/toollaunch/provider/ToolLaunchService")
class ToolLaunchServiceImpl : SettingsProvider {

    override fun init(context: Context?) {}

    override fun registerBooleanListener(callback: BlockFunction<Boolean, Unit>) {
        LaunchManager.getInstance().requestStatus(StatusCallback(callback))
    }

    private class StatusCallback(private val callback: BlockFunction<Boolean, Unit>) : IResponse<Boolean> {
        override fun onSuccess(response: Boolean) {
            callback.invoke(response)
        }

        /**
         * The code and message are dropped, so the callback cannot tell a failure from a
         * successful false.
         */
        override fun onFailure(msgCode: String, msg: String) {
            callback.invoke(false)
        }
    }
}
