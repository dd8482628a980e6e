package unnamed

import com.alibaba.fastjson.JSONObject
import com.obraren.tool.network.response.IResponse
import com.tools.base.utils.ext.awaitResponse
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.sync.bean.SyncCategoryList
import com.xm.bookkeeping.model.db.entity.CategoryEntity

/** Categories on the server, on the pattern of AssetRemoteApi (keys and paths are this file's own). */
object CategorySyncApi {

    private fun categoryParams(category: CategoryEntity): MutableMap<String, Any?> = mutableMapOf(
        "uid" to DefaultDataSeeder.getUid(),
        "bookId" to category.booksId,
        "categoryIdFirst" to category.categoryParentId,
        "type" to category.categoryType,
        "isLevelFirst" to category.levelFirst,
        "name" to category.name,
        "icon" to category.icon,
        "fontColor" to category.iconBg
    )

    private suspend fun send(path: String, params: Map<String, Any?>): Any? =
        awaitResponse<JSONObject>(syncRequest(path, params))

    /** Saves a category; the answer holds the server's category id. */
    suspend fun syncCategory(category: CategoryEntity): Any? {
        val params = categoryParams(category)
        if (category.categoryId > 0) {
            params["id"] = category.categoryId
        }
        return send("category/save", params)
    }

    /** Deletes a category on the server; [type] says what goes with it (its bills or not). */
    suspend fun uploadDeletion(type: Int, category: CategoryEntity): Any? {
        val params = categoryParams(category)
        params["id"] = category.categoryId
        params["deleteType"] = type
        return send("category/delete", params)
    }

    fun syncCategories(callback: IResponse<SyncCategoryList>) {
        val params = mapOf<String, Any?>("uid" to DefaultDataSeeder.getUid())
        syncRequest("category/list", params).enqueue(callback)
    }
}
