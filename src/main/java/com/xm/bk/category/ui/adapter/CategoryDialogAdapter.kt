/*
 * Runs a category picker grid with two levels. Flat list items are first-level categories. When a
 * category with children is chosen, one wrapper row is inserted at the end of its grid row, and
 * that row holds a nested four-column grid of second-level categories. A first-level click reports
 * the choice to the listener, rebuilds the list from first-level items only and asks
 * CategoryViewModel for children. updateChildren then receives that list, inserts the wrapper row
 * and re-marks a remembered child. selectedPosition, selectedChildPosition and selectedEntity are
 * shared by every click and refresh path, so each path resets or rewrites them together.
 */
package com.xm.bk.category.ui.adapter

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.tools.base.ui.widgets.GridSpaceDecoration
import com.xm.bk.category.R
import com.xm.bk.category.ui.viewmodel.CategoryViewModel
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.core.bus.LiveDataBus
import unnamed.AssetTypeLabels
import unnamed.DensityUtils
import unnamed.FlagChecker
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

/**
 * 分类选择对话框适配器
 */
class CategoryDialogAdapter(
    /**
     * 分类类型
     * @see AssetTypeLabels.CategoryType.billType
     */
    private var categoryType : Int,
    list: MutableList<CategoryEntity>,
    owner: ViewModelStoreOwner,
    listener: OnCategorySelectedListener
): BaseMultiItemQuickAdapter<CategoryEntity, BaseViewHolder>(list), ItemClickListener {

    /**
     * SPAN_COUNT serves as both the column count of the nested grid and the row width used to find
     * where the wrapper row goes.
     */
    companion object {
        private const val TYPE_PARENT = 1 //分类
        private const val TYPE_CHILDREN = 0 //二级分类
        private const val SPAN_COUNT = 4
    }

    /**
     * Held as a nullable var so every callback is made through a safe call.
     */
    private var listener: OnCategorySelectedListener? = listener

    /**
     * Obtained through ViewModelProvider, so it is the same instance any other user of this owner
     * gets. The adapter only sends loadChildCategories requests through it and never reads a
     * result; the children arrive when updateChildren is called.
     */
    private val viewModel: CategoryViewModel = ViewModelProvider(owner)[CategoryViewModel::class.java]

    //记录当前选中建议分类位置
    private var selectedPosition = -1

    //记录当前选中的二级分类位置
    private var selectedChildPosition = -1

    //选中实体
    private var selectedEntity: CategoryEntity? = null

    /**
     * Registers one layout per item type, so each entity's item type must be TYPE_CHILDREN or
     * TYPE_PARENT.
     */
    init {
        addItemType(TYPE_CHILDREN, R.layout.item_dialog_category_children_wrapper)
        addItemType(TYPE_PARENT, R.layout.item_dialog_category_parent)
        setOnItemClickListener(this)
        setupAnimationEnd()
    }

    /**
     * 所有分类数据
     */
    private var items = list

    // 二级分类数据
    private val childEntities = mutableListOf<CategoryEntity>()


    /**
     * 单级分类数据装填
     */
    override fun convert(holder: BaseViewHolder, entity: CategoryEntity) {
        // A TYPE_PARENT row shows a single first-level name; every other row is the wrapper that
        // hosts the second-level grid.
        when (holder.itemViewType) {
            TYPE_PARENT -> {
                // 绑定一级分类名称
                holder.setText(R.id.tv_name, entity.name)
                // 设置选中状态
                holder.setVisible(R.id.iv_icon, entity.selected)
                holder.getView<View>(R.id.tv_name).isSelected = entity.selected
            } else -> {
                // 二级分类容器
                // 缓存位置
                boundPosition = holder.bindingAdapterPosition
                // Each bind rebuilds the nested grid's layout manager, decoration and adapter.
                val recyclerView = holder.getView<RecyclerView>(R.id.rv_children)

                // 清理旧的ItemDecoration，从后往前移除
                for (j in recyclerView.itemDecorationCount - 1 downTo 0) {
                    // Removing from the highest index down keeps the remaining indices valid.
                    // Without this, every rebind would stack another GridSpaceDecoration and the
                    // spacing would grow.
                    recyclerView.removeItemDecorationAt(j)
                }

                // 设置GridLayoutManager，4列布局
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, SPAN_COUNT)

                // 添加网格间距装饰
                recyclerView.addItemDecoration(
                    GridSpaceDecoration(
                        SPAN_COUNT,
                        DensityUtils.dp2px(12f),
                        DensityUtils.dp2px(12f),
                        DensityUtils.dp2px(12f)
                    )
                )

                // 设置二级分类适配器
                recyclerView.adapter = object : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_dialog_category_children, childEntities), ItemClickListener {

                    init {
                        // 设置点击监听
                        setOnItemClickListener(this)
                    }

                    // Each bind creates a new adapter over the shared childEntities list, so the
                    // wrapper always shows whatever updateChildren last stored.
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // 直接处理点击
                        onChildItemClick(position, adapter)
                    }

                    override fun convert(holder: BaseViewHolder, entity: CategoryEntity) {
                        holder.setText(R.id.tv_name, entity.name)
                        // 设置选中状态
                        holder.setVisible(R.id.iv_icon, entity.selected)
                        holder.getView<View>(R.id.tv_name).isSelected = entity.selected
                    }
                }
            }
        }
    }

    /**
     * 第一级点击列表设置点击
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 指定分类类型或开关关闭时，仅切换选中状态
        if (categoryType == AssetTypeLabels.CategoryType.assetType() || !FlagChecker.isEnabled()) {
            // For the asset type, or when the flag is off, the picker has one level: no wrapper
            // row is inserted and no children are loaded.
            toggleSelection(position)
            return
        }

        // 处理一级分类选择
        if (position == this.selectedPosition) {
            // A second click on the selected category reports null if it was selected, or the
            // entity otherwise. clearSelection then flips its flag and removes the wrapper row.
            listener?.onCategorySelected(if (this.data[position].selected) {
                null
            } else this.data[position])
            clearSelection()
            return
        }

        // 选中新分类
        listener?.onCategorySelected(this.data[position])

        // 更新选中状态
        selectedEntity = this.data[position]

        // 通知布局更新位置
        LiveDataBus.post(
            StringCipher.decrypt(""),
            Int.MAX_VALUE
        )

        // Dropping everything that is not levelFirst removes any old wrapper row. selectedPosition
        // is then the index in this filtered list, which is the list that updateChildren uses to
        // place the new wrapper.
        val parentEntities = this.data.filter { it.levelFirst }
        parentEntities.forEachIndexed { index, e ->
            if (e.categoryId == selectedEntity!!.categoryId) {
                this.selectedPosition = index
                e.selected = true
            } else {
                e.selected = false
            }
        }

        // The filtered list replaces the data in place, so the adapter keeps its own list
        // reference.
        this.data.clear()
        this.data.addAll(parentEntities)

        // 加载对应的二级分类
        viewModel.loadChildCategories(selectedEntity?.categoryId ?: -1L)

        // The wrapper row is not inserted here; it appears only after updateChildren receives a
        // non-empty child list.
        notifyDataSetChanged()
    }


    // 缓存ViewHolder的bindingAdapterPosition
    private var boundPosition = -1

    /**
     * 二级分类点击处理
     */
    private fun onChildItemClick(position: Int, adapter: RecyclerView.Adapter<*>) {

        // 处理二级分类选择
        if (selectedChildPosition != -1 && selectedChildPosition != position && selectedChildPosition < childEntities.size) {
            // 取消之前的选中状态
            childEntities[selectedChildPosition].selected = false
        }

        // A tap on the selected child deselects it and sets selectedChildPosition back to -1. A
        // tap on another child first clears the old child's flag, but only when the old index is
        // still inside the current childEntities.
        val clickedEntity = childEntities[position]
        clickedEntity.selected = !clickedEntity.selected
        selectedChildPosition = if (!clickedEntity.selected) -1 else position

        if (clickedEntity.selected) {
            listener?.onCategorySelected(clickedEntity)
        } else {
            // When a child is deselected, the choice falls back to the first-level entry at
            // selectedPosition in items, the list passed to the constructor.
            listener?.onCategorySelected(items[selectedPosition])
        }

        // 刷新列表
        adapter.notifyDataSetChanged()
    }

    private fun setupAnimationEnd() {
    }

    /**
     * 清除当前选中的分类
     */
    fun clearSelection() {
        // With nothing selected there is no wrapper row to remove.
        if (selectedPosition < 0) return

        // 选中项已展开二级分类时，移除其后的二级分类容器
        if (this.data[selectedPosition].selected && this.data[selectedPosition].childCount > 0) {
            // This is the wrapper index that updateChildren used. Example: with selectedPosition
            // 6, the index is (6/4+1)*4 = 8. If the list holds only 8 entries, the last one, index
            // 7, is removed instead.
            val position = ((((selectedPosition) / SPAN_COUNT) + 1) * SPAN_COUNT)
            this.data.removeAt(if (position >= this.data.size) this.data.size - 1 else position)
        }

        // The wrapper sits after selectedPosition, so removing it leaves this index pointing at
        // the same entry.
        this.data[selectedPosition].selected = !this.data[selectedPosition].selected

        // 通知布局更新位置
        LiveDataBus.post(
            StringCipher.decrypt(""),
            Int.MAX_VALUE
        )

        // All three selection fields are reset together, so the next click starts from an empty
        // selection.
        selectedEntity = null
        selectedPosition = -1

        selectedChildPosition = -1

        // 刷新列表
        notifyDataSetChanged()
    }

    /**
     * 方法切换选中状态
     */
    private fun toggleSelection(position:Int) {
        // 处理一级分类选择
        if (position == selectedPosition) {
            // 取消选择
            listener?.onCategorySelected(null)
            // Only the flags change here; the list itself is never restructured on this path.
            this.data[position].selected = false
            selectedPosition = -1
            selectedEntity = null
        } else {
            // 选中新分类
            this.data[position].selected = true
            // The new entry is reported before the old one is cleared, so an index that is both
            // old and new is handled by the first branch instead.
            listener?.onCategorySelected(this.data[position])

            // 取消之前的选中状态
            if (selectedPosition != -1) {
                this.data[selectedPosition].selected = false
            }
            selectedPosition = position
            selectedEntity = this.data[position]
        }

        // 刷新列表
        notifyDataSetChanged()
    }

    /**
     * 在点击行之后插入二级分类容器，并加载对应的二级分类
     */
    private fun expandChildren(entity: CategoryEntity, position: Int) {
        // Runs only in two-level mode: the flag is on and the type is the bill type.
        if (FlagChecker.isEnabled() && categoryType == AssetTypeLabels.CategoryType.billType()) {
            // With no children, only a load is requested and no wrapper row is inserted. A child
            // entity loads its siblings through its parent id.
            if (entity.childCount < 1) {
                if (entity.levelFirst) {
                    viewModel.loadChildCategories(entity.categoryId)
                } else if (entity.categoryParentId != null) {
                    viewModel.loadChildCategories(entity.categoryParentId!!)
                }
                return
            }

            // The wrapper is a copy of the tapped entity marked as not first-level, so the filter
            // in onItemClick later drops it.
            val wrapper = entity.copy(levelFirst = false)

            var insertPosition = this.data.size
            if (this.data.size >= SPAN_COUNT) {
                // Example: a tap at position 5 in 10 items gives (5/4+1)*4 = 8, the start of the
                // third row. For lists shorter than one row, the wrapper is appended instead.
                insertPosition = (position / SPAN_COUNT + 1) * SPAN_COUNT
                if (insertPosition > this.data.size) {
                    insertPosition = this.data.size
                }
                this.data.add(insertPosition, wrapper)
            } else {
                this.data.add(wrapper)
            }
            // 通知布局更新位置
            LiveDataBus.post(
                StringCipher.decrypt(""),
                insertPosition
            )

            if (entity.levelFirst) {
                viewModel.loadChildCategories(entity.categoryId)
            } else if (entity.categoryParentId != null) {
                viewModel.loadChildCategories(entity.categoryParentId!!)
            }
        }
    }

    /**
     * 更新二级分类数据
     */
    fun updateChildren(children: List<CategoryEntity>) {
        // Children are stored before the empty check, so an empty result still clears the nested
        // grid.
        childEntities.clear()
        childEntities.addAll(children)

        if(children.isEmpty()) return

        // 插入二级分类容器
        val entity = selectedEntity!!.copy(levelFirst = false)

        // selectedEntity must be set at this point whenever children is non-empty. Example:
        // selectedPosition 3 in a list of 6 gives (3/4+1)*4 = 4, which is just after the first
        // row.
        val position: Int
        if (this.data.size >= SPAN_COUNT) {
            val index = ((selectedPosition / SPAN_COUNT) + 1) * SPAN_COUNT
            position = if(index > this.data.size) this.data.size else index

            this.data.add(
                position,
                entity
            )
        } else {
            position = this.data.size
            this.data.add(entity)
        }
        // 通知布局更新位置
        LiveDataBus.post(
            StringCipher.decrypt(""),
            position
        )

        // If selectedEntity is itself a child, as restoreSelection allows, the matching child is
        // marked and reported again, which restores a second-level choice.
        children.forEachIndexed { i, e ->
            if(selectedEntity != null && e.categoryId == selectedEntity!!.categoryId) {
                childEntities[i].selected = true
                this.selectedChildPosition = i
                listener?.onCategorySelected(childEntities[i])
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Re-applies a selection stored with setSelectedEntity. That entity can be first-level, or a
     * child whose parent is then highlighted. If no entry matches, the first entry is selected.
     * With data present but no stored entity, this only refreshes.
     */
    fun restoreSelection() {
        if(this.data.isNotEmpty()) {
            var selectedEntity = this.data[0]
            if(this.selectedEntity != null) {
                var isSelected = false
                // When several entries match, the last one sets selectedPosition. A match keeps
                // this.selectedEntity unchanged, so a stored child stays the selection.
                this.data.forEachIndexed { index, entity ->
                    if (entity.categoryId == this.selectedEntity?.categoryId
                        || entity.categoryId == this.selectedEntity?.categoryParentId) {
                        entity.selected = true
                        this.selectedPosition = index
                        selectedEntity = entity
                        isSelected = true
                    } else {
                        entity.selected = false
                    }
                }
                // Fallback: when no match is found, the first entry becomes the selected entity.
                if (!isSelected) {
                    this.selectedPosition = 0
                    this.selectedEntity = selectedEntity
                    selectedEntity.selected = true
                }
                // A first-level selection loads its own children; a child loads its parent's
                // children, which updateChildren then uses to mark the child.
                if(this.selectedEntity != null) {
                    if (this.selectedEntity!!.levelFirst) {
                        viewModel.loadChildCategories(this.selectedEntity!!.categoryId)
                    } else {
                        this.selectedEntity!!.categoryParentId?.let {
                            viewModel.loadChildCategories(it)
                        }
                    }
                }
                // The listener always receives the resolved selection, even when it was reached by
                // the fallback.
                listener?.onCategorySelected(this.selectedEntity)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only stores the entity; the flags, the position and the child load are applied by a later
     * restoreSelection.
     */
    fun setSelectedEntity(selectedEntity: CategoryEntity) {
        this.selectedEntity = selectedEntity
    }

    /**
     * 分类选择回调接口
     */
    interface OnCategorySelectedListener {
        /**
         * A null argument means no category is selected.
         */
        fun onCategorySelected(entity: CategoryEntity?)
    }
}
