package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The tool module's web-view function service, routed at /toolwebview/provider/webviewService (route tables only; no member
 * beyond IProvider.init is called anywhere in the tree).
 */
class ToolWebFunctionProvider : IProvider {
    override fun init(context: Context?) {}
}
