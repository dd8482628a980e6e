package unnamed

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

/** Keeps a bar of the add-bill screen above the system keyboard while it shows (AddBillFragment). */
object StatusBarHelper {

    fun adjust(activity: Activity, view: View) {
        KeyboardUtils.registerSoftInputChangedListener(activity) { height ->
            view.translationY = -height.toFloat()
        }
    }
}
