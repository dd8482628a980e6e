/*
 * Room DAO for BookCategoryEntity rows: deletes the row matching user, book and category ids, or
 * inserts one, replacing any row whose key clashes.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.xm.bookkeeping.model.db.entity.BookCategoryEntity

@Dao
interface BookCategoryDao {

    @Query("delete from BookCategoryEntity where user_id = :userId and book_id = :bookId and category_id = :categoryId")
    fun deleteById(userId: Int, bookId: Long, categoryId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BookCategoryEntity)
}
