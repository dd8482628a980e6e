/*
 * Looks up a dialog fragment through an ARouter path and shows it on the given FragmentManager.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog

object DialogLauncher {
    fun showDialog(fragmentManager: FragmentManager) {
        val dialog =
            ARouter.getInstance().build(StringCipher.decrypt("")).navigation() as? BaseFragmentDialog<*>
        // If navigation returns null or a non-BaseFragmentDialog, the as? cast yields null and
        // nothing is shown.
        dialog?.show(fragmentManager, StringCipher.decrypt(""))
    }
}
