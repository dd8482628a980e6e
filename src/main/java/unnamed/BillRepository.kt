package unnamed

import com.xm.bk.model.db.bean.BillDetailBean
import kotlinx.coroutines.flow.Flow

/** Bills of one month, over BillDbRepository. */
object BillRepository {

    /** Bills of the month (of its own year) that holds [monthTime] — the chart's month picker reaches 2000–2050. */
    suspend fun queryBillsByMonth(monthTime: Long, categoryType: Int): Flow<List<BillDetailBean>> {
        val range = TimeRangeHelper.monthRange(monthTime)
        return BillDbRepository.getBillsFlowInRange(listOf(categoryType), range[0], range[1])
    }

    suspend fun queryBillsInMonth(monthTime: Long, categoryType: Int): Flow<List<BillDetailBean>> =
        queryBillsByMonth(monthTime, categoryType)
}
