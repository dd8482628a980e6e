/*
 * Room DAO for reminders. Insert replaces any row with the same key and returns the row id.
 * observeAll emits all rows ordered by reminderId and emits again whenever the table changes.
 * findById gives null when there is no such row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.xm.bookkeeping.model.db.entity.ReminderEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ReminderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ReminderEntity): Long

    @Query("select * from ReminderEntity order by reminderId asc")
    fun observeAll(): Flow<List<ReminderEntity>>

    @Query("select * from ReminderEntity where reminderId = :reminderId")
    fun findById(reminderId: Long): ReminderEntity?

    @Update
    fun update(entity: ReminderEntity)

    @Delete
    fun delete(entity: ReminderEntity)
}
