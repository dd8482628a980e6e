/*
 * Base for per-process startup work: holds the Application and requires subclasses to implement
 * init.
 */
package com.app.common.application

import android.app.Application

abstract class BaseInitializer(application : Application) {

    protected var application : Application = application

    /**
     * Application做的初始化工作
     */
    abstract fun init()

}
