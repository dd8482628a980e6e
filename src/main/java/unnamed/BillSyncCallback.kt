/*
 * Stores one page of pulled bills, then asks CloudSync for the next page, so pages are fetched one
 * after another. Each bill whose frontId is missing locally is inserted for the current user, with
 * its text dates turned into epoch milliseconds. The save runs on a TaskRunner worker. A failed
 * request is only logged, which also ends the paging chain.
 */
package unnamed

import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.Bill
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.sync.bean.SyncBillList
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtil
import com.obraren.tool.utils.TaskRunner
import java.text.SimpleDateFormat
import java.util.Date

internal class BillSyncCallback : IResponse<SyncBillList> {
    private fun saveBills(syncBillList: SyncBillList?) {
        if (syncBillList == null || syncBillList.keepAccountBills == null || syncBillList.keepAccountBills.isEmpty()) {
            return
        }
        for (bill in syncBillList.keepAccountBills) {
            val dbBill: BillDetailBean? = BillDbRepository.getBillById(bill.frontId)
            if (dbBill == null) {
                var billDate: Long = Date().getTime()
                var ctime: Long = Date().getTime()
                // Both times start at the current clock. If the bill date parses but the creation
                // time does not, the bill date keeps its parsed value and only the creation time
                // stays at now.
                try {
                    billDate = SimpleDateFormat(StringCipher.decrypt("")).parse(bill.billDate)
                        .getTime()
                    ctime = SimpleDateFormat(StringCipher.decrypt("")).parse(bill.ctime).getTime()
                } catch (ignored: Exception) {
                }
                BillDbRepository.insertBillEntity(
                    Bill(
                        DefaultDataSeeder.getUserId(),
                        bill.bookId,
                        bill.frontId, null,
                        bill.type,
                        if (bill.categoryChildId == null) bill.categoryId else bill.categoryChildId,
                        if (bill.categoryChildId == null) null else bill.categoryId,
                        bill.assetId,
                        billDate, ctime, null,
                        bill.amount,
                        bill.remark,
                        true
                    )
                )
            }
        }
        // With current 2 and count 4, current becomes 3 and page 3 is requested. Once current
        // reaches count, the chain stops.
        if (syncBillList.current < syncBillList.count) {
            syncBillList.current = syncBillList.current + 1
            CloudSync.pullBillPage(syncBillList.current)
        }
    }

    override fun onSuccess(result: SyncBillList?) {
        TaskRunner.execute { saveBills(result) }
    }

    override fun onFailure(code: String?, msg: String?) {
        LogUtil.log(StringCipher.decrypt(""), msg)
    }
}
