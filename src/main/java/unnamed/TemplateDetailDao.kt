package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.BillCategoryEntity
import kotlinx.coroutines.flow.Flow

/** The queries' SQL stands hidden in the hand-kept impl (no processor runs), so it is not restated here. */
@Dao
interface TemplateDetailDao {

    fun updateOrder(id: Int, order: Int)

    fun deleteById(assetId: Int)

    @Update
    fun update(entity: BillCategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BillCategoryEntity)

    fun observeDetails(templateId: Int): Flow<List<TemplateDetailBean>>
}
