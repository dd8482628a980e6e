package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The tool module's eCPM service, routed at /toolecpm/ecpm (route tables only; no member
 * beyond IProvider.init is called anywhere in the tree).
 */
class EcpmProvider : IProvider {
    override fun init(context: Context?) {}
}
