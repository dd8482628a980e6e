/*
 * Takes a pulled asset list from a sync response and, on a TaskRunner worker, inserts each asset
 * whose id is not yet stored locally, under the current user's id. Assets already present are left
 * as they are. A failed request is only logged, so nothing is retried here.
 */
package unnamed

import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bk.model.sync.bean.SyncAssetList
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtil
import com.obraren.tool.utils.TaskRunner

internal class AssetSyncCallback : IResponse<SyncAssetList> {
    private fun saveAssets(syncAssetList: SyncAssetList?) {
        // A null response, a null list or an empty list ends the call with nothing written.
        if (syncAssetList == null || syncAssetList.keepAccountAssets == null || syncAssetList.keepAccountAssets.isEmpty()) {
            return
        }
        for (keepAccountAsset in syncAssetList.keepAccountAssets) {
            val localAsset: AssetEntity? = AssetRepository.getAssetById(keepAccountAsset.id)
            // Only a missing id leads to an insert, so an asset pulled twice is stored once and a
            // stored row is never overwritten by server data.
            if (localAsset == null) {
                // 创建本地数据
                val assetEntity = AssetEntity(
                    DefaultDataSeeder.getUserId(),
                    keepAccountAsset.id,
                    keepAccountAsset.assetType,
                    keepAccountAsset.name,
                    keepAccountAsset.amount,
                    keepAccountAsset.quota,
                    keepAccountAsset.icon,
                    keepAccountAsset.ctime,
                    null,
                    true
                )
                AssetRepository.insertAsset(assetEntity)
            }
        }
    }

    override fun onSuccess(result: SyncAssetList?) {
        TaskRunner.execute { saveAssets(result) }
    }

    override fun onFailure(code: String?, msg: String?) {
        LogUtil.log(StringCipher.decrypt(""), msg)
    }
}
