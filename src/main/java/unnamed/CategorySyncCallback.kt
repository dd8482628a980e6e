/*
 * Inserts each pulled category that is missing locally, found by id, for the current user on a
 * TaskRunner worker, and only logs a failed request. The creation time arrives as text and is
 * parsed inline into epoch milliseconds while the entity is built.
 */
package unnamed

import com.quavafen.template.StringCipher
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bk.model.sync.bean.SyncCategoryList
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.LogUtil
import com.obraren.tool.utils.TaskRunner
import java.text.SimpleDateFormat

internal class CategorySyncCallback : IResponse<SyncCategoryList> {
    private fun saveCategories(syncCategoryList: SyncCategoryList?) {
        if (syncCategoryList == null || syncCategoryList.categoryList == null || syncCategoryList.categoryList.isEmpty()) {
            return
        }
        for (pull in syncCategoryList.categoryList) {
            val local: CategoryEntity? = CategoryRepository.getCategoryById(pull.id)
            if (local == null) {
                CategoryRepository.insertCategory(
                    CategoryEntity(
                        DefaultDataSeeder.getUserId(), pull.bookId, pull.id, pull.categoryIdFirst, pull.type,
                        pull.isLevelFirst, false, pull.name,
                        pull.icon,
                        pull.fontColor,
                        SimpleDateFormat(StringCipher.decrypt("")).parse(pull.ctime)
                            .getTime()
                    )
                )
            }
        }
    }

    override fun onSuccess(result: SyncCategoryList?) {
        TaskRunner.execute { saveCategories(result) }
    }

    override fun onFailure(code: String?, msg: String?) {
        LogUtil.log(StringCipher.decrypt(""), msg)
    }
}
