/*
 * Room DAO for budget records: whole-entity insert that replaces on conflict, delete and update,
 * two deletes and two lookups by record id, lookups and streams by user, book and budget date, and
 * an observeAll LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.xm.bk.model.db.bean.BudgetBean
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/** The queries' SQL stands hidden in the hand-kept impl (no processor runs), so it is not restated here. */
@Dao
interface BudgetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: BudgetEntity)

    @Delete
    fun deleteEntity(record: BudgetEntity)

    @Update
    fun update(record: BudgetEntity)

    fun deleteByKey(recordId: Long)

    fun deleteById(recordId: Long)

    /**
     * The find methods return null when nothing matches, and findAmountById returns one BigDecimal
     * value rather than an entity.
     */
    fun findById(recordId: Long): BudgetEntity?

    fun findByCompositeKey(userId: Int, bookId: Long, budgetDate: String): BudgetEntity?

    fun findByCompositeKeyAndTime(userId: Int, bookId: Long, budgetDate: String, categoryId: Long): BudgetEntity?

    fun findAmountById(recordId: Long): BigDecimal?

    fun observeAll(): LiveData<List<BudgetEntity>>

    fun observeByCompositeKey(userId: Int, bookId: Long, budgetDate: String): Flow<BudgetEntity>

    fun observeSummariesByCompositeKey(userId: Int, bookId: Long, budgetDate: String): Flow<List<BudgetBean>>
}
