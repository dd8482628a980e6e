/*
 * Room DAO contract for CategoryEntity rows. Only the insert, delete and update members carry Room
 * annotations; the rest take plain ids, types, user ids and names, so their behaviour comes from
 * the implementing class. Single lookups return nullable entities, and the observe methods return
 * Flows.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.xm.bk.model.db.bean.CategoryChildCountBean
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import kotlinx.coroutines.flow.Flow

/** The queries' SQL stands hidden in the hand-kept impl (no processor runs), so it is not restated here. */
@Dao
interface CategoryDao {

    /**
     * With REPLACE, inserting an entity whose key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(t: CategoryEntity)

    @Delete
    fun delete(t: CategoryEntity)

    fun deleteById(id: Long)

    fun getAll(): List<CategoryEntity>

    fun getCategoryCounts(type: Int, userId: Long): List<CategoryChildCountBean>

    fun observeByIds(ids: List<Int>, type: Int, parentId: Long): Flow<List<CategoryEntity>>

    @Update
    fun updateAll(vararg t: CategoryEntity)

    fun removeById(id: Long)

    /**
     * Null when no category has this id.
     */
    fun getById(id: Long): CategoryEntity?

    fun countMatching(type: Int, userId: Long): Int

    fun findByTypeAndName(type: Int, userId: Long, name: String): CategoryEntity?

    fun observeByTypeAndParent(type: Int, parentId: Int, userId: Long): Flow<List<CategoryEntity>>

    fun observeByUserId(userId: Long): Flow<List<CategoryEntity>>
}
