/*
 * ARouter service contract that loads an asset for an activity and passes the possibly null result
 * to a callback.
 */
package unnamed

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.xm.bookkeeping.model.db.entity.AssetEntity

interface ActivityAssetProvider : IProvider {

    fun loadAssets(activity: Activity, callback: BlockFunction<AssetEntity?, Unit>)

}
