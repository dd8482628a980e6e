/*
 * Drives the two-way sync. syncAll starts pulls for books, assets, budgets, bills from page 0, and
 * categories, handing each response to a callback that inserts missing rows, and then schedules a
 * bill upload. Bill pulls continue page by page through pullBillPage, which BillSyncCallback
 * calls. Uploads run on a TaskRunner worker, send the stored bills in one request, mark them
 * synced on success, and start again while a batch comes back full.
 */
package unnamed

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DBManager
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtil
import com.obraren.tool.utils.TaskRunner

object CloudSync {
    fun syncAll() {
        pullBooks()
        pullAssets()
        pullBudgets()
        pullBills(0)
        pullCategories()
        scheduleBillUpload()
    }

    fun triggerBillUpload() {
        scheduleBillUpload()
    }

    private fun scheduleBillUpload() {
        TaskRunner.execute { uploadUnsyncedBills() }
    }

    private fun uploadUnsyncedBills() {
        val unsynced = BillDbRepository.getAllBillEntities()
        if (unsynced.isEmpty()) {
            return
        }
        BillSync.uploadBills(unsynced, object : IResponse<Any> {
            override fun onFailure(code: String?, msg: String?) {
                LogUtil.log(StringCipher.decrypt(""), msg)
            }

            override fun onSuccess(result: Any?) {
                TaskRunner.execute {
                    // The flags are set in memory first so that one updateBills call writes them
                    // all. A failed upload leaves them unsynced for the next run.
                    for (entity in unsynced) {
                        entity.sync = true
                    }
                    val app: Application = Utils.getApp()
                    DBManager.getDatabase(app).billDao()
                        .updateBills(*unsynced.toTypedArray())
                    // A full batch means more unsynced bills may remain
                    if (unsynced.size == 100) {
                        triggerBillUpload()
                    }
                }
            }
        })
    }

    private fun pullBooks() {
        BookSync.uploadBooks(BookSyncCallback())
    }

    private fun pullAssets() {
        AssetRemoteApi.syncAssets(AssetSyncCallback())
    }

    private fun pullBudgets() {
        BudgetSyncApi.syncBudgets(BudgetSyncCallback())
    }

    private fun pullBills(page: Int) {
        BillSync.syncBillPage(page, BillSyncCallback())
    }

    fun pullBillPage(page: Int) {
        pullBills(page)
    }

    private fun pullCategories() {
        CategorySyncApi.syncCategories(CategorySyncCallback())
    }
}
