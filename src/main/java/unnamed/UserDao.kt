/*
 * Room DAO for users. The lookup returns every row with the given wechat_id value, or an empty
 * list when there are none, and insert replaces any conflicting row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.xm.bookkeeping.model.db.entity.UserEntity

@Dao
interface UserDao {

    @Query("select * from UserEntity where wechat_id = :wechatId")
    fun findByWechatId(wechatId: String): List<UserEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: UserEntity)
}
