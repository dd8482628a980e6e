/*
 * Supplies CommonApplication with this app's tool configuration and ad core config, and registers
 * ARouter's route tables when the base context is attached.
 */
package com.quavafen.template.app

import android.content.Context
import com.app.common.application.CommonApplication
import com.obraren.tool.bucket.BuildInfo
import com.obraren.tool.bucket.ToolConfig
import com.quavafen.template.RouteTables
import com.quavafen.template.module.main.MainActivity
import com.telmeno.core.adcore.core.AdCoreConfig

/**
 * The app's Application (named in the manifest): CommonApplication with the app's tool configuration.
 */
class TemplateApplication : CommonApplication() {

    /**
     * The debug flag comes from BuildInfo, while the version and channel are fixed literals.
     */
    override val bucketConfig: ToolConfig = ToolConfig.Builder.create()
        .setDebug(BuildInfo.DEBUG)
        .setAppVersion("1.0.0")
        .setChannel("default")
        .setTargetClass(MainActivity::class.java)
        .build()

    /**
     * Property initialisers run during construction, so this instance is handed over before
     * attachBaseContext has run.
     */
    override val adCore: AdCoreConfig = AdCoreConfig(this)

    override fun attachBaseContext(base: Context?) {
        // Placed ahead of the super call so the route tables are registered before any later
        // startup step.
        RouteTables.register()
        super.attachBaseContext(base)
    }
}
