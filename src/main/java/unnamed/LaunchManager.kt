package unnamed

import com.obraren.tool.network.ApiUrls
import com.obraren.tool.network.RequestFactory
import com.obraren.tool.network.response.IResponse

/**
 * Asks the server for the launch switch of the tool module (ToolLaunchServiceImpl). The path is this
 * build's own; the base URL is ToolConfig's.
 */
class LaunchManager private constructor() {

    fun requestStatus(response: IResponse<Boolean>) {
        RequestFactory.newRequest(ApiUrls.getUrl(STATUS_PATH)).execute(response)
    }

    companion object {
        private const val STATUS_PATH = "/launch/status"
        private val instance = LaunchManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
