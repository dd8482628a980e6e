package unnamed

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.xm.bk.budget.ui.dialog.SelectAccountDialog
import com.xm.bookkeeping.model.db.entity.AssetEntity

/**
 * The asset service other screens reach through ARouter (/assets/provider): it shows the account
 * picker and hands the chosen account to the caller (null when the picker is cleared).
 */
@Route(path = "/assets/provider")
class AssetsProvider : ActivityAssetProvider {

    override fun init(context: Context?) {
    }

    override fun loadAssets(activity: Activity, callback: BlockFunction<AssetEntity?, Unit>) {
        SelectAccountDialog(activity) { asset -> callback.invoke(asset) }.show()
    }
}
