/*
 * Saves pulled budgets for the current user on a TaskRunner worker. Only budgets whose id is
 * missing locally are inserted, and stored budgets stay unchanged. Each new row copies the
 * server's book id, budgetIdFirst, isLevelFirst, budget date and amount. A failed request is only
 * logged.
 */
package unnamed

import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bk.model.sync.bean.SyncBudgetList
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtil
import com.obraren.tool.utils.TaskRunner

internal class BudgetSyncCallback : IResponse<SyncBudgetList> {
    private fun saveBudgets(syncBudgetList: SyncBudgetList?) {
        if (syncBudgetList == null || syncBudgetList.budgetList == null || syncBudgetList.budgetList.isEmpty()) {
            return
        }
        for (pull in syncBudgetList.budgetList) {
            val local: BudgetEntity? = RecordRepository.findById(pull.id)
            if (local == null) {
                RecordRepository.save(
                    BudgetEntity(
                        DefaultDataSeeder.getUserId(),
                        pull.bookId,
                        pull.budgetIdFirst, pull.id, pull.isLevelFirst,
                        if (pull.categoryChildId == null) pull.categoryId else pull.categoryChildId,
                        if (pull.categoryChildId == null) null else pull.categoryId,
                        pull.budgetDate,
                        pull.amount
                    )
                )
            }
        }
    }

    override fun onSuccess(result: SyncBudgetList?) {
        TaskRunner.execute { saveBudgets(result) }
    }

    override fun onFailure(code: String?, msg: String?) {
        LogUtil.log(StringCipher.decrypt(""), msg)
    }
}
