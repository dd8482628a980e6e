package com.xm.bk.category

import android.os.Looper
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import org.robolectric.Shadows.shadowOf

/** What the app's start sets up before a screen opens: preferences, the app holder, the router. */
fun categorySetUp() {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    com.tencent.mmkv.MMKV.initialize(app)
    com.blankj.utilcode.util.Utils.init(app)
    initCategoryRouter()
}

/** ARouter as the app starts it: the route tables handed over, then init (once per test JVM). */
fun initCategoryRouter() {
    if (!routerReady) {
        com.alibaba.android.arouter.launcher.ARouter.logger = com.alibaba.android.arouter.utils.DefaultLogger()
        com.quavafen.template.RouteTables.register()
        com.alibaba.android.arouter.launcher.ARouter.init(org.robolectric.RuntimeEnvironment.getApplication())
        routerReady = true
    }
}

private var routerReady = false

/** A first-level category row as the database hands it over. */
fun categoryRow(id: Long, type: Int, isDefault: Boolean, name: String = "c$id") = CategoryEntity(
    userId = 1, booksId = 1L, categoryId = id, categoryParentId = null, categoryType = type,
    levelFirst = true, isDefault = isDefault, name = name, icon = "category_icon_food_1", iconBg = "#FF8A00"
)

/** Runs the main looper until [done] holds (background work posts its results there). */
fun idleUntil(timeoutMillis: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
