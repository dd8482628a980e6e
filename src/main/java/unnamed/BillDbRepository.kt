/*
 * Routes bill reads and writes to the bill DAO, looking up the database through DBManager on every
 * call. Most methods add the user id and current book id from DefaultDataSeeder, so callers pass
 * only time ranges, category ids or a bill list id. Suspending methods return either finished
 * lists or Flows, while the plain functions run their DAO call on whatever thread calls them.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.CategorySumBean
import com.xm.bookkeeping.model.db.entity.Bill
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

object BillDbRepository {
    suspend fun getCategorySums(categoryTypeIds: MutableList<Long>, startTime: Long, endTime: Long): List<CategorySumBean> {
        return DBManager.getDatabase(Utils.getApp()).billDao().queryBillSummaries(
            DefaultDataSeeder.getUserId(),
            DefaultDataSeeder.getCurrentBookId(),
            startTime,
            endTime,
            categoryTypeIds
        )
    }

    suspend fun getBillEntities(billListId: Long): List<Bill>{
        return DBManager.getDatabase(Utils.getApp()).billDao().queryBillsByMonth(
            DefaultDataSeeder.getUserId(),
            DefaultDataSeeder.getCurrentBookId(),
            billListId
        );
    }

    /**
     * Category ids are Ints here, unlike the MutableList of Longs that getCategorySums passes on.
     */
    suspend fun getTotalAmount(
        categoryIds: List<Int>,
        startTime: Long,
        endTime: Long
    ): Flow<BigDecimal> {
        return DBManager.getDatabase(Utils.getApp()).billDao().observeTotalAmount(
            DefaultDataSeeder.getUserId(),
            DefaultDataSeeder.getCurrentBookId(),
            startTime,
            endTime,
            categoryIds
        )
    }

    /**
     * Unlike its neighbours, this query gets no user or book id, so any scoping rests on
     * billListId and categoryIds alone.
     */
    suspend fun getBillsFlow(categoryIds: List<Int>, billListId: Long): Flow<List<BillDetailBean>> {
        return DBManager.getDatabase(Utils.getApp()).billDao().observeBillDetails(billListId, categoryIds);
    }

    /**
     * Takes the same arguments as getBillEntities; only the DAO query differs, queryRecentBills
     * instead of queryBillsByMonth.
     */
    suspend fun getBillEntitiesInRange(billListId: Long): List<Bill>{
        return DBManager.getDatabase(Utils.getApp()).billDao().queryRecentBills(
            DefaultDataSeeder.getUserId(),
            DefaultDataSeeder.getCurrentBookId(),
            billListId
        )
    }

    suspend fun getBillsFlowInRange(
        categoryIds: List<Int>, startTime: Long, endTime: Long
    ): Flow<List<BillDetailBean>> {
        return DBManager.getDatabase(Utils.getApp()).billDao().observeBillDetailsByCategory(
            DefaultDataSeeder.getUserId(),
            DefaultDataSeeder.getCurrentBookId(), startTime, endTime, categoryIds
        );
    }

    /**
     * billListId goes unchanged to queryBillsBetween as its third argument, after the user and
     * book ids.
     */
    suspend fun getBillEntitiesForDay(billListId: Long): List<Bill>{
        return DBManager.getDatabase(Utils.getApp()).billDao().queryBillsBetween(
            DefaultDataSeeder.getUserId(),
            DefaultDataSeeder.getCurrentBookId(), billListId
        )
    }

    /**
     * This is neither a suspend function nor scoped by user or book, and the nullable DAO result
     * is returned as is.
     */
    fun getBillById(billId: String): BillDetailBean? {
        return DBManager.getDatabase(Utils.getApp()).billDao().findBillDetailById(billId);
    }

    fun getAllBillEntities(): List<Bill>{
        return DBManager.getDatabase(Utils.getApp()).billDao().queryBillsByUser(
            DefaultDataSeeder.getUserId(),
            DefaultDataSeeder.getCurrentBookId()
        )
    }

    fun insertBillEntity(billData: Bill){
        DBManager.getDatabase(Utils.getApp()).billDao().insertBill(billData)
    }
    /**
     * Passes the user id but no book id, unlike the read queries above.
     */
    suspend fun deleteBill(id: Long){
        DBManager.getDatabase(Utils.getApp()).billDao().removeBillsByKey(DefaultDataSeeder.getUserId(), id)
    }

    fun updateBillEntity(billData: Bill){
        DBManager.getDatabase(Utils.getApp()).billDao().updateBills(billData);
    }

    /**
     * Deletes through deleteByRemark, so the key is matched by the DAO's remark query, with no
     * user or book passed.
     */
    fun deleteBillByKey(preKey: String){
        DBManager.getDatabase(Utils.getApp()).billDao().deleteByRemark(preKey);
    }
}
