package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.ApiUrls
import com.obraren.tool.network.RequestFactory
import com.obraren.tool.network.response.IResponse
import com.telmeno.core.adcore.core.AdCoreConfig
import com.tools.base.utils.ext.awaitResponse
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.sync.bean.SyncBudgetList
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import java.net.URLEncoder

/** Budgets on the server, on the pattern of AssetRemoteApi (keys and paths are this file's own). */
object BudgetSyncApi {

    private fun body(params: Map<String, Any?>): String =
        AdCoreConfig.encrypt(URLEncoder.encode(JSON.toJSONString(params), "UTF-8"))

    /** Saves a budget; the answer holds the server's budget id. */
    suspend fun upload(budget: BudgetEntity): Any? {
        val params = mutableMapOf<String, Any?>(
            "uid" to DefaultDataSeeder.getSecondaryValue(),
            "bookId" to budget.bookId,
            "budgetIdFirst" to budget.budgetParentId,
            "isLevelFirst" to budget.levelFirst,
            "categoryId" to (budget.categoryParentId ?: budget.categoryId),
            "categoryChildId" to (if (budget.categoryParentId == null) null else budget.categoryId),
            "budgetDate" to budget.budgetDate,
            "amount" to budget.budgetAmount
        )
        budget.budgetId?.let { id -> params["id"] = id }
        return awaitResponse<JSONObject>(RequestFactory.newRequest(ApiUrls.getUrl("budget/save")).addParam("data", body(params)))
    }

    suspend fun delete(budgetId: Long): Any? {
        val params = mapOf<String, Any?>("uid" to DefaultDataSeeder.getSecondaryValue(), "id" to budgetId)
        return awaitResponse<Any>(RequestFactory.newRequest(ApiUrls.getUrl("budget/delete")).addParam("data", body(params)))
    }

    fun syncBudgets(callback: IResponse<SyncBudgetList>) {
        val params = mapOf<String, Any?>("uid" to DefaultDataSeeder.getSecondaryValue())
        RequestFactory.newRequest(ApiUrls.getUrl("budget/list")).addParam("data", body(params)).enqueue(callback)
    }
}
