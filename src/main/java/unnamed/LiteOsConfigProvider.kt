package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The tool module's LiteOS configuration service, routed at /toolliteos/config (route tables only; no member
 * beyond IProvider.init is called anywhere in the tree).
 */
class LiteOsConfigProvider : IProvider {
    override fun init(context: Context?) {}
}
