/*
 * Sets up the tool module at app start. init stores the application and config in static fields,
 * then starts storage, routing, module management and networking in a fixed order. It also
 * schedules web-service setup after a delay. Other code reads the stored values through the static
 * getters, which return null until init has run.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.StringCipher;
import com.tencent.mmkv.MMKV;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.router.ModuleRouter;
import com.obraren.tool.statistics.CrashReportHelper;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.TaskRunner;

import unnamed.DefaultModuleProvider;
import unnamed.ModuleManager;

/**
 * tool module入口
 */
public class ToolBootstrap {

    /**
     * application
     */
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    /**
     * Returns StringCipher's decrypted value on each call, whether or not init has run.
     */
    public static String getTemplateValue() {
        return StringCipher.decrypt("");
    }

    /**
     * 模块配置
     */
    private static ToolConfig config;

    public static ToolConfig getConfig() {
        return config;
    }

    /**
     * 工具模块初始化
     * @param application
     * @param config
     */
    public static void init(final Application application, ToolConfig config) {
        ToolBootstrap.config = config;
        ToolBootstrap.application = application;
        MMKV.initialize(application);

        // ARouter's log and debug switches are set before ARouter.init, the order the router needs
        // for them to take effect.
        if (DebugUtils.isDebug()) {
            // debug下打印Arouter的日志到console
            ARouter.openLog();
            // 调试模式
            ARouter.openDebug();
            // 打印堆栈信息
            ARouter.printStackTrace();
        }

        ARouter.init(application);

        // The H5 service is reached through the router 2000 ms later, after ARouter.init above has
        // already run.
        TaskRunner.postDelayed(() -> {
            ModuleRouter.getInstance().getH5Service().init(application);
        }, 2000L);

        ModuleManager.init(application);

        // 初始化网络模块
        NetworkInitializer.init(application);

        if (DebugUtils.isDebug()) {
            TaskRunner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CrashReportHelper.start(application);
                }
            }, 1000);
        }

        ModuleManager.register(new DefaultModuleProvider());
    }


    public static int getVersionCode() {
        return BuildInfo.VERSION_CODE;
    }

}
