package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.BillCategoryEntity
import kotlinx.coroutines.flow.Flow

/** The hand-kept impl's SQL is hidden; the @Query text states what each call reads or writes (no processor runs). */
@Dao
interface ImageDao {

    @Query("update BillCategoryEntity set sequence = :order where recordId = :id")
    fun updateOrder(id: Int, order: Int)

    @Query("delete from BillCategoryEntity where recordId = :assetId")
    fun deleteById(assetId: Int)

    @Update
    fun update(imageEntity: BillCategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(imageEntity: BillCategoryEntity)

    @Query("select * from BillCategoryEntity where user_id = :templateId order by sequence asc")
    fun observeDetails(templateId: Int): Flow<List<TemplateDetailBean>>
}
