package com.tools.base.debug

import android.content.Context
import com.obraren.tool.utils.DebugUtils
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac

/** Debug button: switches between the test and the production servers (the debug flag picks the server). */
class SwitchServerAction : DebugModelItemButtonFac.ButtonAction {
    override fun onClick(context: Context) {
        DebugUtils.setDebug(!DebugUtils.isDebug())
    }
}
