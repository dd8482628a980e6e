/*
 * Sets up the app process in two stages. In attachBaseContext it starts the tool bucket with the
 * subclass's bucketConfig and records a start timestamp. In onCreate it stores the singleton, and
 * in the main process it also seeds default data and installs SmartRefresh header and footer
 * factories. It then picks an initializer by process name and runs it; both initializer kinds
 * start ARouter. Subclasses must supply bucketConfig and adCore.
 */
package com.app.common.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView

import androidx.multidex.MultiDexApplication

import com.telmeno.core.adcore.core.AdCoreConfig
import com.telmeno.core.base.utils.device.AppUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DefaultDataSeeder
import com.obraren.tool.bucket.ToolBootstrap
import com.obraren.tool.bucket.ToolConfig
import com.obraren.tool.utils.PreferenceUtils

import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

abstract class CommonApplication : MultiDexApplication() {

    companion object {
        /**
         * Assigned at the start of onCreate; reading application before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: CommonApplication

        private lateinit var initializer: BaseInitializer

        /**
         * 获取当前进程的唯一 [Application]。
         */
        @JvmStatic
        val application: CommonApplication
            get() = instance

    }

    /**
     * 配置自带工具箱
     */
    abstract val bucketConfig: ToolConfig
    abstract val adCore: AdCoreConfig


    /**
     * Registers global default creators, so any SmartRefreshLayout built afterwards without its
     * own header or footer gets a ClassicsHeader and ClassicsFooter; it must run before such
     * layouts are inflated.
     */
    private fun initSmartRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            createRefreshHeader(
                context,
                layout
            )
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createRefreshFooter(
                context,
                layout
            )
        }
    }

    private fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        return ClassicsHeader(context)
    }

    private fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        // The layout argument is not consulted; each call builds a new footer with drawable size
        // 20f.
        return ClassicsFooter(context).setDrawableSize(20f)
    }

    /**
     * The main process, whose name equals the package name, gets MainProcessInitializer. Any other
     * named process, for example "com.app:web" under package "com.app", gets RouterInitializer
     * plus a WebView suffix. An empty or null name also falls back to RouterInitializer, with no
     * suffix.
     */
    private fun createInitializer(application: Application): BaseInitializer {
        val processName = AppUtils.getCurProcessName(applicationContext)
        if (!TextUtils.isEmpty(processName)) {
            return if (processName == application.packageName) {
                //主进程参与启动
                MainProcessInitializer(application)
            } else {
                // From Android P, processes cannot share one WebView data directory, so each
                // secondary process uses its own name as the suffix.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WebView.setDataDirectorySuffix(processName)
                }
                RouterInitializer(application)
            }
        }
        return RouterInitializer(application)
    }

    /**
     * Runs in every process and before onCreate, so bucketConfig is read before the singleton is
     * set.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        ToolBootstrap.init(this, bucketConfig)
        // Overwrites the stored timestamp on each process start, secondary processes included.
        PreferenceUtils.putLong(StringCipher.decrypt(""),System.currentTimeMillis())
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so the steps below can already read application.
        instance = this
        // A null process name compares false here, so seeding and refresh setup are skipped for
        // it.
        if (AppUtils.getCurProcessName(this).equals(packageName)) {
            DefaultDataSeeder.initialize(this)
            initSmartRefresh()
        }
        // Runs in every process, after the main-process-only setup above.
        initializer = createInitializer(this)
        initializer.init()
    }

}
