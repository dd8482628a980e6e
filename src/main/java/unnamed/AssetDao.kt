/*
 * Room data-access interface for AssetEntity rows. Reads are scoped either to one user, as a Flow
 * that Room re-emits whenever the table changes, or to one asset id. Writes take a whole entity,
 * and Room matches delete and update by its primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.xm.bookkeeping.model.db.entity.AssetEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AssetDao {

    /**
     * Rows are sorted by asset_type first, then by sort, and creation time breaks ties.
     */
    @Query("select * from AssetEntity where user_id = :userId order by asset_type asc,sort asc, ctime asc")
    fun queryAssets(userId: Int): Flow<List<AssetEntity>>

    /**
     * 插入数据库中的所有内容，如果已经存在，则替换所有内容
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAsset(data: AssetEntity)

    /**
     * Returns null when no row has this asset_id.
     */
    @Query("select * from AssetEntity where asset_id = :assetsId")
    fun queryAsset(assetsId: Long): AssetEntity?

    @Delete
    fun deleteAsset(data: AssetEntity)

    @Update
    fun updateAsset(data: AssetEntity)

}
