package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

/** Service looked up by ModuleRouter; no member of it is called. */
interface LocationProvider : IProvider
