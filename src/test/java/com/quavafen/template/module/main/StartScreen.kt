package com.quavafen.template.module.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (not part of `mvn test`): mvn -B -o test -Dtest=StartScreen
 * Launches the launcher activity named in the manifest twice (fresh install, then the next launch), idles the main
 * looper, prints the view tree (the last one also to app/target/start-view-tree.txt) and draws the window to
 * app/target/start.png where it can be drawn. Where a step stops (a hidden string), it prints the exception and
 * goes on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("application: ${app.javaClass.name}\nlauncher: ${launch.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        // a fresh install shows the first-launch guide; the second launch (same process) is the usual one
        File("target/start.png").delete()
        for (run in listOf("first launch", "second launch")) {
            val controller = Robolectric.buildActivity(type, launch)
            step("$run") { controller.setup() }
            step("$run: idle main looper") { shadowOf(Looper.getMainLooper()).idle() }
            val activity = controller.get()
            println("$run: started over it: ${shadowOf(activity).peekNextStartedActivity()?.component?.className}")
            val tree = StringBuilder()
            dump(activity.window.decorView, 0, tree)
            println(tree)
            File("target").mkdirs()
            File("target/start-view-tree.txt").writeText(tree.toString())
            step("$run: draw window to target/start.png") {
                val root = activity.window.decorView
                check(root.width > 0) { "the window was not laid out" }
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }

    private fun step(name: String, block: () -> Unit) {
        try {
            block()
            println("$name: ok")
        } catch (e: Throwable) {
            val at = e.stackTrace.firstOrNull { !it.className.startsWith("android.") && !it.className.startsWith("java.") && !it.className.startsWith("org.robolectric") }
            println("$name: stopped by $e at $at")
        }
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}") else "-"
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val visibility = when (view.visibility) { View.VISIBLE -> "visible"; View.INVISIBLE -> "invisible"; else -> "gone" }
        out.append("  ".repeat(depth)).append("${view.javaClass.name} id=$id$text $visibility\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
