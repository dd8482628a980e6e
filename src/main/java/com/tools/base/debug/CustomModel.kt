/*
 * Builds a debug page with a Chinese title and one button item that runs SwitchServerAction.
 */
package com.tools.base.debug

import android.app.Activity
import androidx.annotation.Keep
import com.telmeno.core.debugtools.model.DebugModel
import com.telmeno.core.debugtools.model.subitem.DebugModelItem
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac

@Keep
class CustomModel {

    private fun getSwitchServer(activity: Activity): DebugModelItem {
        return DebugModelItemButtonFac().createItem(SwitchServerAction())
    }

    fun getDebugModel(activity: Activity): DebugModel {
        return DebugModel.newDebugModel(activity, "自定义调试页面")
            .appendItem(getSwitchServer(activity))
    }
}
