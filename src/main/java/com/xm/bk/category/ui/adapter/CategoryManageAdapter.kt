/*
 * Backs a category management list that can be reordered by dragging. Each row shows a first-level
 * category's name and icon, plus a badge with its child count. When a drag ends, the adapter's
 * whole current data list is passed to CategoryManageViewModel.sortCategories to save the new
 * order. The start and move callbacks only log positions.
 */
package com.xm.bk.category.ui.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.xm.bk.category.R
import com.xm.bk.category.ui.viewmodel.CategoryManageViewModel
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.utils.LogUtil
import unnamed.FlagChecker
import unnamed.ItemDragListener

/**
 * 分类管理适配器
 */
class CategoryManageAdapter(
    private var categoryType: Int,
    list: MutableList<CategoryEntity>,
    viewModelStoreOwner: Fragment
) : BaseMultiItemQuickAdapter<CategoryEntity, BaseViewHolder>(list), DraggableModule {

    // 获取ViewModel实例
    private val viewModel: CategoryManageViewModel =
        ViewModelProvider(viewModelStoreOwner)[CategoryManageViewModel::class.java]

    /**
     * Only TYPE_PARENT has a layout registered, so every item shown must report that type.
     */
    init {
        addItemType(TYPE_PARENT, R.layout.item_category_manage_parent)
        setupDragAndDrop()
    }

    /**
     * 设置拖拽功能
     */
    private fun setupDragAndDrop() {
        // 启用拖拽功能
        draggableModule.isDragEnabled = true
        // The drag module reorders data itself during the drag, so at drag end the list is already
        // in its new order.
        draggableModule.setOnItemDragListener(object : ItemDragListener {

            // 拖拽开始时的位置
            private var lastPosition: Int = 0


            // The start position is stored, but the new order is taken from the whole list at drag
            // end.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, position: Int) {
                this.lastPosition = position
                LogUtil.log(StringCipher.decrypt(""), StringCipher.decrypt("") + position)
            }

             override fun onItemDragMoving(
                viewHolder: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                targetPosition: Int
            ) {
                LogUtil.log(StringCipher.decrypt(""), StringCipher.decrypt("") + from + StringCipher.decrypt("") + targetPosition)

            }

            // The full list is sent instead of one moved index, so the view model receives every
            // item's final position.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, currentPosition: Int) {

                LogUtil.log(StringCipher.decrypt(""), StringCipher.decrypt("") + currentPosition)
                // 拖拽结束后更新排序
                // 使用data获取当前数据列表
                viewModel.sortCategories(this@CategoryManageAdapter.data)
            }
        })
    }

    companion object {
        private const val TYPE_PARENT = 1 // 一级分类
    }

    override fun convert(holder: BaseViewHolder, entity: CategoryEntity) {
        // 绑定分类名称
        holder.setText(R.id.tv_name, entity.name)

        // 获取CategoryView并使用setCategory来显示分类样式
        val ivIcon = holder.getView<CategoryView>(R.id.iv_icon)
        // The third argument is always true here.
        ivIcon.setCategory(entity.icon, entity.iconBg, true)


        // 设置下标
        holder.setText(R.id.view_subscript, entity.childCount.toString())

        // 控制下标显示逻辑：有二级分类且开关开启时显示下标
        holder.setVisible(R.id.view_subscript,
            entity.childCount > 0 && FlagChecker.isEnabled())
    }
}
