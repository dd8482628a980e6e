package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.xm.bk.model.db.bean.BudgetBean
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/** The hand-kept impl's SQL is hidden; the @Query text states what each call reads or writes (no processor runs). */
@Dao
interface RecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: BudgetEntity)

    @Delete
    fun deleteEntity(record: BudgetEntity)

    @Update
    fun update(record: BudgetEntity)

    @Query("delete from BudgetEntity where budget_pid = :recordId")
    fun deleteByKey(recordId: Long)

    @Query("delete from BudgetEntity where recordId = :recordId")
    fun deleteById(recordId: Long)

    @Query("select * from BudgetEntity where recordId = :recordId")
    fun findById(recordId: Long): BudgetEntity?

    @Query("select * from BudgetEntity where user_id = :userId and book_id = :bookId and budget_date = :budgetDate and level_first = 1")
    fun findByCompositeKey(userId: Int, bookId: Long, budgetDate: String): BudgetEntity?

    @Query("select * from BudgetEntity where user_id = :userId and book_id = :bookId and budget_date = :budgetDate and category_id = :categoryId")
    fun findByCompositeKeyAndTime(userId: Int, bookId: Long, budgetDate: String, categoryId: Long): BudgetEntity?

    @Query("select sum(amount) from BudgetEntity where budget_pid = :recordId")
    fun findAmountById(recordId: Long): BigDecimal?

    @Query("select * from BudgetEntity")
    fun observeAll(): LiveData<List<BudgetEntity>>

    @Query("select * from BudgetEntity where user_id = :userId and book_id = :bookId and budget_date = :budgetDate and level_first = 1")
    fun observeByCompositeKey(userId: Int, bookId: Long, budgetDate: String): Flow<BudgetEntity>

    @Query("select * from BudgetEntity left join CategoryEntity on BudgetEntity.category_id = CategoryEntity.category_id where BudgetEntity.user_id = :userId and BudgetEntity.book_id = :bookId and budget_date = :budgetDate")
    fun observeSummariesByCompositeKey(userId: Int, bookId: Long, budgetDate: String): Flow<List<BudgetBean>>
}
