package com.quavafen.template

import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * Hands ARouter its route tables before ARouter.init, as the arouter-register Gradle plugin does in a
 * Gradle build (ARouter finds them by scanning the APK's dex files, which a JVM host lacks).
 */
object RouteTables {
    private const val PACKAGE = "com.alibaba.android.arouter.routes.ARouter$$"

    private val tables = listOf(
        "Root\$\$arouterapi", "Providers\$\$arouterapi",
        "Root\$\$app", "Root\$\$assets_budget", "Root\$\$bill", "Root\$\$books", "Root\$\$category", "Root\$\$chart",
        "Root\$\$toolbucket", "Root\$\$toollaunch", "Root\$\$toolwebview", "Root\$\$user",
        "Providers\$\$assets_budget", "Providers\$\$bill", "Providers\$\$books", "Providers\$\$toolbucket",
        "Providers\$\$toollaunch", "Providers\$\$toolwebview",
    )

    @JvmStatic
    fun register() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        tables.forEach { register.invoke(null, PACKAGE + it) }
    }
}
