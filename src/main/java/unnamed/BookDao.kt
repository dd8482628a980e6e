/*
 * Room DAO for one user's Book rows: fetch a single book by user and book_id, observe all of them
 * ordered by ctime ascending as a Flow, and insert, delete or update whole entities, with insert
 * replacing on conflict.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.xm.bookkeeping.model.db.entity.Book
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {

    @Query("select * from Book where user_id = :userId and book_id = :bookId")
    fun getById(userId: Int, bookId: Long): Book?

    @Query("select * from Book where user_id = :userId order by ctime asc")
    fun observeAll(userId: Int): Flow<List<Book>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(book: Book)

    @Delete
    fun delete(book: Book)

    @Update
    fun update(book: Book)
}
