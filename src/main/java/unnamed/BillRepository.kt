package unnamed

import com.xm.bk.model.db.bean.BillDetailBean
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

/** Bills of one month of the current year (month as Calendar.MONTH), over BillDbRepository. */
object BillRepository {

    suspend fun queryBillsByMonth(month: Int, categoryType: Int): Flow<List<BillDetailBean>> {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        val range = TimeRangeHelper.monthRange(calendar.timeInMillis)
        return BillDbRepository.getBillsFlowInRange(listOf(categoryType), range[0], range[1])
    }

    suspend fun queryBillsInMonth(month: Int, categoryType: Int): Flow<List<BillDetailBean>> =
        queryBillsByMonth(month, categoryType)

    /** Bills of the month (of its own year) that holds [monthTime] — the chart's month picker reaches 2000–2050. */
    suspend fun queryBillsByMonth(monthTime: Long, categoryType: Int): Flow<List<BillDetailBean>> {
        val range = TimeRangeHelper.monthRange(monthTime)
        return BillDbRepository.getBillsFlowInRange(listOf(categoryType), range[0], range[1])
    }

    suspend fun queryBillsInMonth(monthTime: Long, categoryType: Int): Flow<List<BillDetailBean>> =
        queryBillsByMonth(monthTime, categoryType)
}
