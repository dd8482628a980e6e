/*
 * Declares the bill table's reads and writes for Room. Only updateBills, deleteBill and insertBill
 * carry Room annotations, and insertBill replaces a row whose key already exists.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.CategorySumBean
import com.xm.bookkeeping.model.db.entity.Bill
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

/** The queries' SQL stands hidden in the hand-kept impl (no processor runs), so it is not restated here. */
@Dao
interface BillDao {

    fun removeBillsByKey(userKey: Int, bookKey: Long)

    /**
     * Its categoryType list holds Long values, while observeTotalAmount takes the same-named list
     * as Int.
     */
    fun queryBillSummaries(userKey: Int, bookKey: Long, startTime: Long, endTime: Long, categoryType: List<Long>): List<CategorySumBean>

    fun observeTotalAmount(userKey: Int, bookKey: Long, startTime: Long, endTime: Long, categoryType: List<Int>): Flow<BigDecimal>

    fun observeBillDetails(bookKey: Long, categoryParentId: List<Int>): Flow<List<BillDetailBean>>

    /**
     * bookKey is an Int here and in the other List<Bill> queries. It is a Long in
     * removeBillsByKey, the summaries and the detail flows.
     */
    fun queryBillsBetween(bookKey: Int, startTime: Long, endTime: Long): List<Bill>

    /**
     * Being vararg, one call updates any number of bills.
     */
    @Update
    fun updateBills(vararg bill: Bill)

    fun observeBillDetailsByCategory(userKey: Int, bookKey: Long, startTime: Long, endTime: Long, typeId: List<Int>): Flow<List<BillDetailBean>>

    fun deleteByRemark(remark: String)

    fun queryBillsByUser(bookKey: Int, maxBillDate: Long): List<Bill>

    fun queryBillsByMonth(bookKey: Int, startMillis: Long, endMillis: Long): List<Bill>

    @Delete
    fun deleteBill(bill: Bill)

    /**
     * The result is nullable, so callers must handle a missing bill.
     */
    fun findBillDetailById(clientBillId: String): BillDetailBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBill(bill: Bill)

    fun queryRecentBills(bookKey: Int, endMillis: Long, pageSize: Long): List<Bill>
}
