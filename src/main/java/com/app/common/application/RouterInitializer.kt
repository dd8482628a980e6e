/*
 * Starts ARouter for the Application; when DebugUtils reports debug, it first enables ARouter
 * logging and debug mode, which must precede ARouter.init.
 */
package com.app.common.application

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.utils.DebugUtils

open class RouterInitializer(application : Application) : BaseInitializer(application) {

    override fun init() {
        initRouter()
    }

    private fun initRouter() {
        if (DebugUtils.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(application)
    }

}
