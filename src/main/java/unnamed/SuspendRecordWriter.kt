/*
 * Writes book category rows through bookCategoryDao. Deletion is scoped to the current user and
 * book from DefaultDataSeeder, while insert passes the entity unchanged.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.BookCategoryEntity

object SuspendRecordWriter {

    /**
     * Not a suspend function, so the delete runs on the caller's thread.
     */
    fun deleteById(itemId: Long) {
        Utils.getApp().let { app ->
            DBManager.getDatabase(app).bookCategoryDao().deleteById(
                DefaultDataSeeder.getUserId(),
                DefaultDataSeeder.getCurrentBookId(),
                itemId
            )
        }
    }

    suspend fun insert(entity: BookCategoryEntity) {
        Utils.getApp().let { app ->
            // Delegate to database
            DBManager.getDatabase(app).bookCategoryDao().insert(entity)
        }
    }
}
