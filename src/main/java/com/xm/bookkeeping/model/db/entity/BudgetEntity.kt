package com.xm.bookkeeping.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavafen.template.StringCipher
import java.math.BigDecimal

@Entity
data class BudgetEntity(
    @ColumnInfo(name = "user_id")
    val userId:Int,//用户ID
    @ColumnInfo(name = "book_id")
    val bookId:Long,//账本ID
    @ColumnInfo(name = "budget_pid")
    var budgetParentId:Long? = null,//所属预算 ID
    @ColumnInfo(name = "budget_id")
    var budgetId:Long? = null,//预算ID
    @ColumnInfo(name = "level_first")
    @get:JvmName("isLevelFirst") var levelFirst: Boolean,//预算层级。 true：顶级，false -> 二级
    @ColumnInfo(name = "category_id")
    var categoryId:Long?,//分类id
    @ColumnInfo(name = "category_pid")
    var categoryParentId:Long?,//父分类id

    @ColumnInfo(name = "budget_date")
    var budgetDate:String,//预算年月
    @ColumnInfo(name = "amount") var budgetAmount:BigDecimal = BigDecimal(StringCipher.decrypt("")),//预算金额

)
{
    /**
     * Declared in the class body, so data-class equals, hashCode and copy ignore it; leaving it 0
     * lets Room generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    var recordId:Int = 0//主键recordId
}
