/*
 * Shows top-level categories in a grid-like list of rows and, when one is selected, inserts an
 * extra entry at the start of the next row whose view holds a horizontal list of that category's
 * children. Parent clicks in onItemClick (or toggleSelection when the expansion path is off)
 * maintain selectedPosition and selectedEntity, insert or move the expansion entry, post its index
 * on LiveDataBus and ask CategoryViewModel to load children. setCategories then fills the shared
 * children list, which the nested adapter built in convert displays and handleChildClick updates.
 * Every selection change is reported to Listener, with null meaning nothing is selected.
 */
package com.xm.bk.category.ui.adapter

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.showToast
import com.xm.bk.category.R
import com.xm.bk.category.ui.viewmodel.CategoryViewModel
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.utils.LogUtil
import unnamed.AssetTypeLabels
import unnamed.FlagChecker
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickHandler
import unnamed.StatisticsReporter

/**
 * 一级分类按行展示，选中后在所在行之后插入一项用于展示其子分类
 */
class CategoryAdapter(mode: Int, categories: MutableList<CategoryEntity>, owner: ViewModelStoreOwner, listener: Listener) : BaseMultiItemQuickAdapter<CategoryEntity, BaseViewHolder>(categories), ItemClickHandler {
    /**
     * Obtained in init from the owner's ViewModelProvider, so it is shared with other users of the
     * same owner.
     */
    private val viewModel: CategoryViewModel
    /**
     * Index in data of the selected parent, or -1 when none is selected.
     */
    private var selectedPosition = -1
    /**
     * Index in children of the selected child, or -1 when no child is selected.
     */
    private var expandedPosition = -1
    /**
     * Child categories of the selected parent plus a trailing add entry; the nested adapter is
     * given this same list, so edits here show up there after a notify.
     */
    private val children: MutableList<CategoryEntity> = ArrayList()
    private var mode = AssetTypeLabels.Mode.CATEGORY.primary()
    /**
     * Items per row; used to find where the next row begins.
     */
    private val spanCount = 4
    private var categories: List<CategoryEntity> = ArrayList()
    private var listener: Listener? = null
    /**
     * Adapter position of the last bound expansion entry, so setCategories can rebind just that
     * row.
     */
    private var lastBindPosition = -1
    private var selectedEntity: CategoryEntity? = null
    /**
     * Replaces the children with the loaded list and appends an add entry whose categoryId is -1,
     * which handleChildClick treats as "add". A still-valid expandedPosition is re-marked as
     * selected; if none is set, the child whose id matches selectedEntity is found and becomes
     * expanded. Either way the listener is told about the restored child.
     */
    fun setCategories(categories: List<CategoryEntity>) {
        children.clear()
        children.addAll(categories)
        children.add(CategoryEntity(null, null, -1, null, mode, false, false, StringCipher.encrypt(""), StringCipher.encrypt(""), StringCipher.encrypt(""), System.currentTimeMillis(), null, null))
        if (expandedPosition != -1 && expandedPosition < children.size) {
            children[expandedPosition].selected = true
            listener?.onCategorySelected(children[expandedPosition])
        } else if (expandedPosition == -1) {
            for (i in children.indices) {
                val categoryId = children[i].categoryId
                if (selectedEntity != null && categoryId == selectedEntity!!.categoryId) {
                    children[i].selected = true
                    expandedPosition = i
                    listener?.onCategorySelected(children[i])
                }
            }
        }
        notifyItemChanged(lastBindPosition)
    }

    /**
     * Restores parent selection after the data changes. An entry matches when its id equals
     * selectedEntity's id or selectedEntity's parent id, so a remembered child re-selects its
     * parent. If nothing matches, or nothing was remembered, the first entry is selected. The
     * expansion entry is then inserted for the selection.
     */
    fun refreshSelection() {
        if (!data.isEmpty()) {
            var temSelectedEntity = data[0]
            if (selectedEntity != null) {
                var isExisted = false
                for (i in data.indices) {
                    val entity = data[i]
                    val categoryId = entity.categoryId
                    if (selectedEntity == null || categoryId != selectedEntity!!.categoryId) {
                        if (selectedEntity == null || categoryId != selectedEntity!!.categoryParentId) {
                            entity.selected = false
                            continue
                        }
                    }
                    entity.selected = true
                    selectedPosition = i
                    isExisted = true
                    temSelectedEntity = entity
                }
                if (!isExisted) {
                    selectedPosition = 0
                    selectedEntity = temSelectedEntity
                    temSelectedEntity.selected = true
                }
                addCategoryCopy(selectedEntity!!, selectedPosition)
                listener?.onCategorySelected(selectedEntity)
            } else {
                selectedPosition = 0
                selectedEntity = temSelectedEntity
                temSelectedEntity.selected = true
                addCategoryCopy(selectedEntity!!, selectedPosition)
                listener?.onCategorySelected(selectedEntity)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 选中此对象
     */
    fun setSelectedEntity(entity: CategoryEntity) {
        selectedEntity = entity
    }

    /**
     * Parent rows show name and icon; any other view type is the expansion entry, which gets a
     * fresh nested adapter over children each time it is bound.
     */
    override fun convert(holder: BaseViewHolder, entity: CategoryEntity) {
        when (holder.itemViewType) {
            TYPE_PARENT -> {
                holder.setText(R.id.tv_name, entity.name)
                val icon = holder.getView<CategoryView>(R.id.iv_icon)
                icon.setCategory(entity.icon, entity.iconBg, entity.selected)
            }

            else -> {
                lastBindPosition = holder.bindingAdapterPosition
                val rvChildren = holder.getView<RecyclerView>(R.id.rv_children)
                val hover = holder.getView<View>(R.id.hover)
                // The hover button acts like a click on the last child, which is the add entry.
                hover.setOnClickListener { v: View? ->
                    if (rvChildren.adapter != null) {
                        handleChildClick(children.size - 1, rvChildren.adapter!!)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                val hoverIcon = hover.findViewById<CategoryView>(R.id.iv_hover_icon)
                hoverIcon.setCategory(StringCipher.encrypt(""), StringCipher.encrypt(""))
                // Shown up front when there are more than five children, before any scrolling has
                // happened.
                hover.visibility = if (children.size > 5) View.VISIBLE else View.GONE
                rvChildren.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                class ChildCategoryAdapter(layoutResId: Int, data: MutableList<CategoryEntity>?) : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(layoutResId, data), ItemClickHandler {
                    init {
                        setOnItemClickListener(this)
                    }

                    override fun convert(holder: BaseViewHolder, entity: CategoryEntity) {
                        holder.setText(R.id.tv_name, entity.name)
                        val icon = holder.getView<CategoryView>(R.id.iv_icon)
                        icon.setCategory(entity.icon, entity.iconBg, entity.selected, StringCipher.encrypt(""))
                    }

                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        handleChildClick(position, adapter)
                    }
                }

                val adapter = ChildCategoryAdapter(R.layout.item_category_children, children)
                rvChildren.adapter = adapter
                // Cleared first because the view holder is reused, and otherwise each bind would
                // add another listener.
                rvChildren.clearOnScrollListeners()
                rvChildren.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (rvChildren.layoutManager is LinearLayoutManager) {
                            val manager = rvChildren.layoutManager
                            val lastVisibleItem = (manager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                            // Hover stays visible until the last child is fully on screen.
                            if (lastVisibleItem < children.size - 1) {
                                hover.visibility = View.VISIBLE
                            } else {
                                hover.visibility = View.GONE
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The add entry (-1) opens the add screen for the selected parent unless there are more than
     * 10 children. Any other child toggles: the previous child is unselected, and deselecting
     * falls back to reporting the parent to the listener.
     */
    private fun handleChildClick(position: Int, adapter: RecyclerView.Adapter<*>) {
        val child = children[position]
        if (child.categoryId == -1L) {
            if (children.size > 10) {
                // 超过上限
                showToast(StringCipher.encrypt(""))
                return
            }
            StatisticsReporter.onTrack(StringCipher.encrypt(""))
            ARouter.getInstance().build(StringCipher.encrypt("")).withLong(StringCipher.encrypt(""), categories[selectedPosition].categoryId).withString(StringCipher.encrypt(""), categories[selectedPosition].name).withInt(StringCipher.encrypt(""), mode).withString(StringCipher.encrypt(""), StringCipher.encrypt("")).navigation()
        } else {
            if (expandedPosition != -1 && expandedPosition != position && expandedPosition < children.size) {
                children[expandedPosition].selected = false
            }
            child.selected = !child.selected
            // Holds the position only while the child remains selected.
            expandedPosition = if (!child.selected) -1 else position
            if (child.selected) {
                listener?.onCategorySelected(child)
            } else {
                listener?.onCategorySelected(categories[selectedPosition])
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Inserts a copy of entity with levelFirst and isDefault cleared at the first index of the row
     * after position. Example: spanCount 4, position 5 gives (1 + 1) * 4 = 8, clamped to
     * data.size, so with 6 items it lands at 6. Fewer than 4 items means it is appended. It then
     * loads children for the entity's own id, or for its parent id when the entity is not
     * top-level. It does nothing unless FlagChecker is enabled and mode is the primary category
     * mode.
     */
    private fun addCategoryCopy(entity: CategoryEntity, position: Int) {
        if (!FlagChecker.isEnabled() || mode != AssetTypeLabels.Mode.CATEGORY.primary()) {
            return
        }
        val copyEntity = entity.copy(levelFirst = false, isDefault = false)
        var index: Int
        if (data.size >= spanCount) {
            index = (position / spanCount + 1) * spanCount
            if (index > data.size) {
                index = data.size
            }
            data.add(index, copyEntity)
        } else {
            index = data.size
            data.add(copyEntity)
        }
        // The index is broadcast so other views can react to where the expansion entry now sits.
        LiveDataBus.postInt(StringCipher.encrypt(""), index)
        if (entity.levelFirst) {
            viewModel.loadChildCategories(entity.categoryId)
        } else {
            if (entity.categoryParentId != null) {
                viewModel.loadChildCategories(entity.categoryParentId!!)
            }
        }
    }

    /**
     * 切换一级父分类选中状态
     */
    private fun toggleSelection(position: Int) {
        // Used when no expansion entry is managed. It only flips selection flags and never inserts
        // or removes rows.
        if (position == selectedPosition) {
            listener?.onCategorySelected(null)

            // 将选择中的父分类取消选中
            data[position].selected = false
            selectedPosition = -1
            selectedEntity = null
        } else {
            // 选中该父分类
            data[position].selected = true
            listener?.onCategorySelected(data[position])
            if (selectedPosition != -1) {
                // 将之前选中的分类取消选中
                data[selectedPosition].selected = false
            }
            selectedPosition = position
            selectedEntity = data[position]
        }
        notifyDataSetChanged()
    }

    /**
     * A -1 entry is the add button. Selecting opens the add screen unless more than 10 non-default
     * parents exist. Otherwise, outside the secondary mode and with the flag on, the expansion
     * entry is managed inline, and in every other case toggleSelection is used.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 父分类点击事件
        var position = position
        val entity = data[position]
        if (entity.categoryId == -1L) {
            // 点击了添加
            val pCategories: MutableList<CategoryEntity> = ArrayList()
            for (item in data) {
                if (!item.isDefault) {
                    pCategories.add(item)
                }
            }
            if (pCategories.size > 10) {
                // 超过上限
                showToast(StringCipher.encrypt(""))
                return
            }
            StatisticsReporter.onTrack(StringCipher.encrypt(""))
            ARouter.getInstance().build(StringCipher.encrypt("")).withInt(StringCipher.encrypt(""), mode).withString(StringCipher.encrypt(""), StringCipher.encrypt("")).navigation()
            return
        }
        // Int.MAX_VALUE is what gets posted when no entry is inserted, e.g. on deselection or a
        // click in the same row.
        var insertPosition = Int.MAX_VALUE
        if (mode != AssetTypeLabels.Mode.CATEGORY.secondary()) {
            if (FlagChecker.isEnabled()) {
                if (position == selectedPosition) {
                    if (data[position].selected) {
                        // The expansion entry sits at the start of the row after the selection,
                        // clamped to the last index.
                        var index = (selectedPosition / spanCount + 1) * spanCount
                        if (index >= data.size) index = data.size - 1
                        data.removeAt(index)
                    }
                    // Uses the flag before it is flipped on the next line, so a selected parent
                    // reports null.
                    listener?.onCategorySelected(if (data[position].selected) null else data[position])
                    data[selectedPosition].selected = !data[selectedPosition].selected
                    // 取消选择
                    LiveDataBus.postInt(StringCipher.encrypt(""), insertPosition)
                    selectedPosition = -1
                    selectedEntity = null
                    expandedPosition = -1
                    notifyDataSetChanged()
                    return
                }
                if (selectedPosition != -1) {
                    data[selectedPosition].selected = false
                }
                listener?.onCategorySelected(data[position])
                selectedEntity = data[position]
                val addEntity = selectedEntity!!.copy(levelFirst = false)
                // The clicked item is in a different row, so the expansion entry must move.
                if (selectedPosition != -1 && position / spanCount != selectedPosition / spanCount) {
                    // 两次点击项不在同一行，只展示点击项子集
                    if (position > selectedPosition) position--
                    if (data.size >= spanCount) {
                        var index = (selectedPosition / spanCount + 1) * spanCount
                        if (index >= data.size) index = data.size - 1
                        data.removeAt(index)
                        insertPosition = (position / spanCount + 1) * spanCount
                        if (insertPosition > data.size) insertPosition = data.size
                        data.add(insertPosition, addEntity)
                    } else {
                        // With fewer than spanCount items the entry is always last.
                        data.removeAt(data.size - 1)
                        insertPosition = data.size
                        data.add(addEntity)
                    }
                } else {
                    // Same-row clicks with a prior selection keep the existing entry and only
                    // reload its children.
                    if (selectedPosition == -1) {
                        // 首次点击
                        if (data.size >= spanCount) {
                            insertPosition = (position / spanCount + 1) * spanCount
                            if (insertPosition > data.size) insertPosition = data.size
                            data.add(insertPosition, addEntity)
                        } else {
                            insertPosition = data.size
                            data.add(addEntity)
                        }
                    }
                }
                LiveDataBus.postInt(StringCipher.encrypt(""), insertPosition)
                // A new parent starts with no child selected.
                expandedPosition = -1
                if (selectedEntity != null) {
                    selectedEntity!!.selected = true
                    viewModel.loadChildCategories(selectedEntity!!.categoryId)
                }
                LogUtil.debug(StringCipher.encrypt(""), StringCipher.encrypt("") + selectedPosition + StringCipher.encrypt("") + data.size + StringCipher.encrypt("") + position + StringCipher.encrypt("") + insertPosition)
                // Set after the row arithmetic above, which needs the old selectedPosition.
                selectedPosition = position
                notifyDataSetChanged()
                return
            }
        }
        toggleSelection(position)
    }

    /**
     * Receives the chosen parent or child, or null when the selection is cleared.
     */
    interface Listener {
        fun onCategorySelected(category: CategoryEntity?)
    }

    companion object {
        /**
         * View types: 0 is the expansion entry holding children and 1 is a parent cell.
         */
        private const val TYPE_CHILDREN = 0
        private const val TYPE_PARENT = 1
    }

    init {
        addItemType(TYPE_CHILDREN, R.layout.item_category_children_wrapper)
        addItemType(TYPE_PARENT, R.layout.item_category_parent)
        // Overrides the field default, so every mode check uses the constructor value.
        this.mode = mode
        this.categories = categories
        this.listener = listener
        this.viewModel = ViewModelProvider(owner).get(CategoryViewModel::class.java)
        setOnItemClickListener(this)
    }
}
