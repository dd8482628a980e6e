package com.tools.base.utils.ext

import com.alibaba.android.arouter.launcher.ARouter

/** Opens the screen at a route path (the mine page's books, assets and category entries). */
object MessageExt {
    fun show(path: String) {
        ARouter.getInstance().build(path).navigation()
    }
}
