/*
 * Wraps the Book DAO so that callers never handle the database or the user id. Each call gets the
 * database from DBManager using the application from Utils, then forwards to bookDao(). Reads are
 * limited to the user id that DefaultDataSeeder returns at call time.
 */
package unnamed

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.Book
import kotlinx.coroutines.flow.Flow

object LocalDbRepository {
    /**
     * The default id is evaluated on each call, so it follows whatever book is current at that
     * moment.
     */
    fun getById(id: Long = DefaultDataSeeder.getCurrentBookId()): Book? {
        val database = DBManager.getDatabase(Utils.getApp())
        return database.bookDao().getById(DefaultDataSeeder.getUserId(), id)
    }

    /**
     * Although marked suspend, this only builds and returns the Flow; the query runs when the Flow
     * is collected.
     */
    suspend fun observeAll(): Flow<List<Book>> {
        val database = DBManager.getDatabase(Utils.getApp())
        return database.bookDao().observeAll(DefaultDataSeeder.getUserId())
    }

    fun insertEntity(entity: Book) {
        val database = DBManager.getDatabase(Utils.getApp())
        database.bookDao().insert(entity)
    }

    fun deleteEntity(entity: Book) {
        val database = DBManager.getDatabase(Utils.getApp())
        database.bookDao().delete(entity)
    }

    fun updateEntity(entity: Book) {
        val database = DBManager.getDatabase(Utils.getApp())
        database.bookDao().update(entity)
    }
}
