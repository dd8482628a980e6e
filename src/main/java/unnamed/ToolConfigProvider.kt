package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The tool module's configuration service, routed at /toolconfig/config (route tables only; no member
 * beyond IProvider.init is called anywhere in the tree).
 */
class ToolConfigProvider : IProvider {
    override fun init(context: Context?) {}
}
