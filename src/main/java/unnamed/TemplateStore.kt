/*
 * Each template operation forwards to the DAO, and queryAll watches the details for
 * DefaultDataSeeder's current user id.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.BillCategoryEntity
import kotlinx.coroutines.flow.Flow

/** Bill templates (BillCategoryEntity) through TemplateDetailDao. */
object TemplateStore {

    /**
     * The DAO is fetched from DBManager on every call instead of being cached, so each operation
     * uses whatever database is returned at that moment.
     */
    private fun dao(): TemplateDetailDao = DBManager.getDatabase(Utils.getApp()).templateDetailDao()

    fun insertTemplate(entity: BillCategoryEntity) = dao().insert(entity)

    fun queryAll(): Flow<List<TemplateDetailBean>> = dao().observeDetails(DefaultDataSeeder.getUserId())

    fun deleteTemplate(id: Int) = dao().deleteById(id)

    fun updateSort(id: Int, sort: Int) = dao().updateOrder(id, sort)
}
