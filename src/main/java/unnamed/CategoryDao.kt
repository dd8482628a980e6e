package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.xm.bk.model.db.bean.CategoryChildCountBean
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import kotlinx.coroutines.flow.Flow

/** The hand-kept impl's SQL is hidden; the @Query text states what each call reads or writes (no processor runs). */
@Dao
interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(t: CategoryEntity)

    @Delete
    fun delete(t: CategoryEntity)

    @Query("delete from CategoryEntity where category_id = :id")
    fun deleteById(id: Long)

    @Query("select * from CategoryEntity")
    fun getAll(): List<CategoryEntity>

    @Query("select category_pid as pid, count(*) as child_count from CategoryEntity where category_type = :type and user_id = :userId group by category_pid")
    fun getCategoryCounts(type: Int, userId: Long): List<CategoryChildCountBean>

    @Query("select * from CategoryEntity where category_type in (:ids) and user_id = :type and book_id = :parentId order by sort asc")
    fun observeByIds(ids: List<Int>, type: Int, parentId: Long): Flow<List<CategoryEntity>>

    @Update
    fun updateAll(vararg t: CategoryEntity)

    @Query("delete from CategoryEntity where id = :id")
    fun removeById(id: Long)

    @Query("select * from CategoryEntity where category_id = :id")
    fun getById(id: Long): CategoryEntity?

    @Query("select count(*) from CategoryEntity where user_id = :type and book_id = :userId")
    fun countMatching(type: Int, userId: Long): Int

    @Query("select * from CategoryEntity where user_id = :type and book_id = :userId and name = :name")
    fun findByTypeAndName(type: Int, userId: Long, name: String): CategoryEntity?

    @Query("select * from CategoryEntity where user_id = :type and book_id = :userId and category_pid = :parentId order by sort asc")
    fun observeByTypeAndParent(type: Int, parentId: Int, userId: Long): Flow<List<CategoryEntity>>

    @Query("select * from CategoryEntity where category_pid = :userId order by sort asc")
    fun observeByUserId(userId: Long): Flow<List<CategoryEntity>>
}
