/*
 * Budget record data access. Each call gets the application from Utils, opens the database through
 * DBManager and calls budgetDao. Key-based methods scope the query by the current user and book
 * from DefaultDataSeeder, and pass the caller's userId argument as the third key part. Methods
 * returning Flow hand back the DAO's stream, and the others return the DAO result directly.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.db.bean.BudgetBean
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

object RecordRepository {
    
    fun observeByKey(userId: String): Flow<List<BudgetBean>> = 
        Utils.getApp().let { app ->
            DBManager.getDatabase(app).budgetDao().observeSummariesByCompositeKey(
                DefaultDataSeeder.getUserId(),
                DefaultDataSeeder.getCurrentBookId(),
                userId
            )
        }
    
    /**
     * Calls the DAO's deleteById, whereas removeById below calls deleteByKey with its id.
     */
    fun deleteById(itemId: Long) {
        Utils.getApp().let { app ->
            DBManager.getDatabase(app).budgetDao().deleteById(itemId)
        }
    }
    
    /**
     * Returns null when no row matches the composite key.
     */
    fun findByKey(userId: String): BudgetEntity? =
        Utils.getApp().let { app ->
            DBManager.getDatabase(app).budgetDao().findByCompositeKey(
                DefaultDataSeeder.getUserId(),
                DefaultDataSeeder.getCurrentBookId(),
                userId
            )
        }
    
    /**
     * Unlike observeByKey, this yields a stream of a single entity rather than a list of
     * summaries.
     */
    fun observeAllByKey(userId: String): Flow<BudgetEntity> =
        Utils.getApp().let { app ->
            DBManager.getDatabase(app).budgetDao().observeByCompositeKey(
                DefaultDataSeeder.getUserId(),
                DefaultDataSeeder.getCurrentBookId(),
                userId
            )
        }
    
    fun findById(recordId: Long): BudgetEntity? =
        Utils.getApp().let { app ->
            DBManager.getDatabase(app).budgetDao().findById(recordId)
        }
    
    /**
     * recordId is passed as the fourth argument to findByCompositeKeyAndTime, after the three key
     * parts.
     */
    fun findByKeyAndId(userId: String, recordId: Long): BudgetEntity? =
        Utils.getApp().let { app ->
            DBManager.getDatabase(app).budgetDao().findByCompositeKeyAndTime(
                DefaultDataSeeder.getUserId(),
                DefaultDataSeeder.getCurrentBookId(),
                userId,
                recordId
            )
        }
    
    fun removeById(recordId: Long) {
        Utils.getApp().let { app ->
            DBManager.getDatabase(app).budgetDao().deleteByKey(recordId)
        }
    }
    
    fun insert(entity: BudgetEntity) {
        Utils.getApp().let { app ->
            DBManager.getDatabase(app).budgetDao().insert(entity)
        }
    }
    
    /**
     * Returns null when the DAO finds no amount for the id.
     */
    fun getAmountById(recordId: Long): BigDecimal? =
        Utils.getApp().let { app ->
            DBManager.getDatabase(app).budgetDao().findAmountById(recordId)
        }
    
    /**
     * Chooses update or insert from recordId. For example, a recordId of 5 updates, while 0 or a
     * negative id inserts.
     */
    fun save(entity: BudgetEntity) {
        Utils.getApp().let { app ->
            // A positive id means the record is already stored
            if (entity.recordId > 0) {
                DBManager.getDatabase(app).budgetDao().update(entity)
            } else {
                DBManager.getDatabase(app).budgetDao().insert(entity)
            }
        }
    }
}
