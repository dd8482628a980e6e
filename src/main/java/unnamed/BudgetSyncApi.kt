package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.ApiUrls
import com.obraren.tool.network.NetRequest
import com.obraren.tool.network.RequestFactory
import com.obraren.tool.network.response.IResponse
import com.telmeno.core.adcore.core.AdCoreConfig
import com.tools.base.utils.ext.awaitResponse
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.sync.bean.SyncBudgetList
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import java.net.URLEncoder

/** A request to the app's server with [params] as the encrypted "data" parameter (this file's own key and charset). */
internal fun syncRequest(path: String, params: Map<String, Any?>): NetRequest =
    RequestFactory.newRequest(ApiUrls.getUrl(path))
        .addParam("data", AdCoreConfig.encrypt(URLEncoder.encode(JSON.toJSONString(params), "UTF-8")))

/** Budgets on the server, on the pattern of AssetRemoteApi (keys and paths are this file's own). */
object BudgetSyncApi {

    /** Saves a budget; the answer holds the server's budget id. */
    suspend fun upload(budget: BudgetEntity): Any? {
        val params = mutableMapOf<String, Any?>(
            "uid" to DefaultDataSeeder.getUid(),
            "bookId" to budget.bookId,
            "budgetIdFirst" to budget.budgetParentId,
            "isLevelFirst" to budget.levelFirst,
            "categoryId" to (budget.categoryParentId ?: budget.categoryId),
            "categoryChildId" to (if (budget.categoryParentId == null) null else budget.categoryId),
            "budgetDate" to budget.budgetDate,
            "amount" to budget.budgetAmount
        )
        budget.budgetId?.let { id -> params["id"] = id }
        return awaitResponse<JSONObject>(syncRequest("budget/save", params))
    }

    suspend fun delete(budgetId: Long): Any? {
        val params = mapOf<String, Any?>("uid" to DefaultDataSeeder.getUid(), "id" to budgetId)
        return awaitResponse<Any>(syncRequest("budget/delete", params))
    }

    fun syncBudgets(callback: IResponse<SyncBudgetList>) {
        val params = mapOf<String, Any?>("uid" to DefaultDataSeeder.getUid())
        syncRequest("budget/list", params).enqueue(callback)
    }
}
