package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.CategorySumBean
import com.xm.bookkeeping.model.db.entity.Bill
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/** The hand-kept impl's SQL is hidden; the @Query text states what each call reads or writes (no processor runs). */
@Dao
interface BillDao {

    @Query("delete from Bill where user_id = :userKey and category_id = :bookKey")
    fun removeBillsByKey(userKey: Int, bookKey: Long)

    @Query("select category_id, category_pid, sum(amount) as amount_sum from Bill where user_id = :userKey and book_id = :bookKey and bill_date between :startTime and :endTime and category_type in (:categoryType) group by category_id")
    fun queryBillSummaries(userKey: Int, bookKey: Long, startTime: Long, endTime: Long, categoryType: List<Long>): List<CategorySumBean>

    @Query("select sum(amount) from Bill where user_id = :userKey and book_id = :bookKey and bill_date between :startTime and :endTime and category_type in (:categoryType)")
    fun observeTotalAmount(userKey: Int, bookKey: Long, startTime: Long, endTime: Long, categoryType: List<Int>): Flow<BigDecimal>

    @Query("select * from Bill where asset_id = :bookKey and category_type in (:categoryParentId) order by bill_date desc")
    fun observeBillDetails(bookKey: Long, categoryParentId: List<Int>): Flow<List<BillDetailBean>>

    @Query("select * from Bill where user_id = :bookKey and book_id = :startTime and (category_id = :endTime or category_pid = :endTime)")
    fun queryBillsBetween(bookKey: Int, startTime: Long, endTime: Long): List<Bill>

    @Update
    fun updateBills(vararg bill: Bill)

    @Query("select * from Bill where user_id = :userKey and book_id = :bookKey and bill_date between :startTime and :endTime and category_type in (:typeId) order by bill_date desc")
    fun observeBillDetailsByCategory(userKey: Int, bookKey: Long, startTime: Long, endTime: Long, typeId: List<Int>): Flow<List<BillDetailBean>>

    @Query("delete from Bill where client_bill_id = :remark")
    fun deleteByRemark(remark: String)

    @Query("select * from Bill where user_id = :bookKey and book_id = :maxBillDate and sync = 0 limit 100")
    fun queryBillsByUser(bookKey: Int, maxBillDate: Long): List<Bill>

    @Query("select * from Bill where user_id = :bookKey and book_id = :startMillis and category_id = :endMillis")
    fun queryBillsByMonth(bookKey: Int, startMillis: Long, endMillis: Long): List<Bill>

    @Delete
    fun deleteBill(bill: Bill)

    @Query("select * from Bill where client_bill_id = :clientBillId")
    fun findBillDetailById(clientBillId: String): BillDetailBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBill(bill: Bill)

    @Query("select * from Bill where user_id = :bookKey and book_id = :endMillis and asset_id = :pageSize")
    fun queryRecentBills(bookKey: Int, endMillis: Long, pageSize: Long): List<Bill>
}
