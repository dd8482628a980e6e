package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** H5 (web page) service found by ModuleRouter.getH5Service. */
interface H5Provider : IProvider {
    fun launch(context: Context)
}
