/*
 * Keeps a static registry from service interface names to implementation class names, then creates
 * one instance per entry by reflection when init runs. If the configured class cannot be created,
 * a default class whose name is derived from the interface name is created instead. Each instance
 * gets init(application) and is stored under its interface's canonical name. getService only reads
 * what init stored, so init must run before any lookup.
 */
package com.telmeno.core.base.services;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telmeno.core.base.services.base.IModuleService;
import com.telmeno.core.base.utils.log.LogUtils;
import com.quavafen.template.StringCipher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ModuleService {

    /**
     * Keys are canonical interface names and values are class names passed to Class.forName in
     * init.
     */
    private static final Map<String, String> sServiceNameMap = new HashMap<>();
    /**
     * Filled only by init and read by getService, using the same interface-name keys as
     * sServiceNameMap.
     */
    private static final Map<String, IModuleService> sModuleServiceMap;

    static {
        // getCanonicalName returns null for local or anonymous classes, so requireNonNull makes
        // such a registration fail while the class loads instead of storing a null key.
        sServiceNameMap.put(
            Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()),
            StringCipher.decrypt("")
        );

        sServiceNameMap.put(
            Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()),
            StringCipher.decrypt("")
        );

        sServiceNameMap.put(
                Objects.requireNonNull(IUserService.class.getCanonicalName()),
            StringCipher.decrypt("")
        );

        sServiceNameMap.put(
                Objects.requireNonNull(ISupportService.class.getCanonicalName()),
            StringCipher.decrypt("")
        );

        sServiceNameMap.put(
                Objects.requireNonNull(ITuiaAdService.class.getCanonicalName()),
            StringCipher.decrypt("")
        );

        sServiceNameMap.put(
                Objects.requireNonNull(IWeChatService.class.getCanonicalName()),
            StringCipher.decrypt("")
        );

        sServiceNameMap.put(
                Objects.requireNonNull(IAliLoginService.class.getCanonicalName()),
            StringCipher.decrypt("")
        );

        sServiceNameMap.put(
                Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()),
            StringCipher.decrypt("")
        );

        //初始化模块服务map
        sModuleServiceMap = new HashMap<>();
    }

    //外部调用方法从map中取到服务
    @NonNull
    public static <T extends IModuleService> T getService(Class<T> clazz) {
        // Unchecked cast keyed by canonical name, so clazz must be one of the registered
        // interfaces; an unregistered interface, or any lookup before init, gets null.
        return (T) sModuleServiceMap.get(clazz.getCanonicalName());
    }

    //初始化各模块服务，只执行一次
    public static void init(Application application) {
        // A non-empty map means init has already run, so repeat calls return here and no service
        // is created or initialized twice.
        if (!sModuleServiceMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : sServiceNameMap.entrySet()) {
            String interfaceName = entry.getKey();
            String className = entry.getValue();
            IModuleService service;
            Class<?> serviceClaz;

            // 根据类名实例化
            try {
                serviceClaz = Class.forName(className);
                // newInstance needs an accessible no-argument constructor; a failed load, a failed
                // construction or a failed cast to IModuleService is caught below.
                service = (IModuleService) serviceClaz.newInstance();
            } catch (Exception e) {
                LogUtils.logw(null, StringCipher.decrypt("") + className + StringCipher.decrypt(""));
                // Falls back to the derived default class; if that also fails, the
                // IllegalStateException ends init.
                service = tryGenerateDefaultImplement(interfaceName);
            }
            // Both configured and fallback services are initialized here; an exception thrown from
            // service.init is not caught and leaves init with only the entries stored so far.
            service.init(application);

            // 保存起来
            sModuleServiceMap.put(interfaceName, service);
        }
    }

    @NonNull
    private static IModuleService tryGenerateDefaultImplement(String interfaceName) {
        // The default class name is the interface's canonical name with a fixed suffix appended.
        String defaultImplementClassName = interfaceName + StringCipher.decrypt("");
        try {
            return (IModuleService) Class.forName(defaultImplementClassName).newInstance();
        } catch (Exception e) {
            e.printStackTrace();

            //默认实现类也无法实例化时，抛出该异常
            throw new IllegalStateException(
                    StringCipher.decrypt("") + defaultImplementClassName + StringCipher.decrypt("") + interfaceName
                            + StringCipher.decrypt("") + e.getMessage()
            );
        }
    }
}
