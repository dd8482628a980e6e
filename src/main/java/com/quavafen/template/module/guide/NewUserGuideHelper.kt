/*
 * Shows the new-user guide overlay only while a stored preference flag is still true (it defaults
 * to true when unset). The flag is set to false before the view is added, and the view fills the
 * activity's content container.
 */
package com.quavafen.template.module.guide

import android.app.Activity
import android.view.ViewGroup
import com.quavafen.template.StringCipher
import com.obraren.tool.utils.PreferenceUtils

object NewUserGuideHelper {
    private val prefKey = StringCipher.decrypt("")

    /**
     * Calling this again after the flag has been cleared does nothing, so each activity that calls
     * it only adds the guide if no earlier call has already cleared the flag.
     */
    fun showIfFirstLaunch(activity: Activity) {
        if (!PreferenceUtils.getBoolean(prefKey, true)) {
            return
        }
        PreferenceUtils.putBoolean(prefKey, false)

        val decorView = activity.window.decorView
        val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
        val guideView = NewUserGuideView(activity)
        guideView.createGradient()
        contentView.addView(guideView, ViewGroup.LayoutParams(-1, -1))
    }
}
