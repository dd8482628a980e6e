/*
 * Singleton over CategoryDao so callers never open the database themselves. Each method fetches
 * the DAO afresh, and scoped calls read DefaultDataSeeder's stored user and current book at call
 * time. A changed book therefore shows in the next call, not in a Flow already returned. Writes
 * block the caller's thread because the DAO methods aren't suspend.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.bk.model.db.DBManager
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.db.bean.CategoryChildCountBean
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import kotlinx.coroutines.flow.Flow

/** Categories through CategoryDao, scoped to the stored user and book. */
object CategoryRepository {

    /**
     * Looked up on every call from the application context, so this object holds no DAO reference.
     */
    private fun dao(): CategoryDao = DBManager.getDatabase(Utils.getApp()).categoryDao()

    fun getCategoryById(categoryId: Long): CategoryEntity? = dao().getById(categoryId)

    /**
     * insertCategory and insert both reach the REPLACE insert, so inserting a known id overwrites
     * the stored category.
     */
    fun insertCategory(entity: CategoryEntity) = dao().insert(entity)

    fun insert(entity: CategoryEntity) = dao().insert(entity)

    fun update(entity: CategoryEntity) = dao().updateAll(entity)

    /**
     * The * spread passes the whole vararg array to updateAll in one call.
     */
    fun updateSortOrder(vararg entities: CategoryEntity) = dao().updateAll(*entities)

    fun getCategoryFlowByTypes(types: List<Int>): Flow<List<CategoryEntity>> =
        dao().observeByIds(types, DefaultDataSeeder.getUserId(), DefaultDataSeeder.getCurrentBookId())

    fun observeByTypes(types: List<Int>): Flow<List<CategoryEntity>> =
        dao().observeByIds(types, DefaultDataSeeder.getUserId(), DefaultDataSeeder.getCurrentBookId())

    fun getCategoryChildCounts(): List<CategoryChildCountBean> =
        dao().getCategoryCounts(DefaultDataSeeder.getUserId(), DefaultDataSeeder.getCurrentBookId())

    fun getChildCategoryFlow(parentId: Long): Flow<List<CategoryEntity>> = dao().observeByUserId(parentId)

    fun getHideCategoryFlow(categoryType: Int): Flow<List<CategoryEntity>> =
        dao().observeByTypeAndParent(categoryType, DefaultDataSeeder.getUserId(), DefaultDataSeeder.getCurrentBookId())

    fun findByName(name: String): CategoryEntity? =
        dao().findByTypeAndName(DefaultDataSeeder.getUserId(), DefaultDataSeeder.getCurrentBookId(), name)

    fun markCategoryDeleted(categoryId: Long) = dao().deleteById(categoryId)

    fun deleteCategoryRecord(categoryId: Long) = dao().removeById(categoryId)
}
