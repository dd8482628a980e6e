/*
 * Main-process initializer; its init only runs RouterInitializer's ARouter setup through
 * super.init.
 */
package com.app.common.application

import android.app.Application

/**
 * 主进程的Application初始化
 */
class MainProcessInitializer(application : Application) : RouterInitializer(application) {

    private var startTimeMillis = 0L    //启动时间

    override fun init() {
        super.init()
    }

}
