/*
 * Forwards asset account calls to the AssetDao of the app's database. Several names are aliases of
 * one DAO call, such as getAssetById, getAssetEntity and findById, or insertAsset and saveLocally.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.DBManager
import com.xm.bookkeeping.model.db.entity.AssetEntity
import kotlinx.coroutines.flow.Flow

/** Asset accounts through AssetDao; the lookup, save and observe calls its callers use. */
object AssetRepository {

    /**
     * Looks the DAO up on every call instead of keeping it.
     */
    private fun dao(): AssetDao = DBManager.getDatabase(Utils.getApp()).assetDao()

    fun getAssetById(assetId: Long): AssetEntity? = dao().queryAsset(assetId)

    fun getAssetEntity(assetId: Long): AssetEntity? = dao().queryAsset(assetId)

    fun findById(assetId: Long): AssetEntity? = dao().queryAsset(assetId)

    fun insertAsset(entity: AssetEntity) = dao().insertAsset(entity)

    fun saveLocally(entity: AssetEntity) = dao().insertAsset(entity)

    fun updateAsset(entity: AssetEntity) = dao().updateAsset(entity)

    fun deleteAsset(entity: AssetEntity) = dao().deleteAsset(entity)

    /**
     * observeAssets and queryMyAssets return the same DAO flow for a user.
     */
    fun observeAssets(userId: Int): Flow<List<AssetEntity>> = dao().queryAssets(userId)

    fun queryMyAssets(userId: Int): Flow<List<AssetEntity>> = dao().queryAssets(userId)
}
