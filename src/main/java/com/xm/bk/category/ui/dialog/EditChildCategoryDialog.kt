/*
 * A bottom-sheet dialog shows one parent category with its child categories and lets the user
 * edit, delete, reorder or add children. initView fills the header from the parent, wires the
 * buttons and builds a draggable list, which it hides along with the add button when the flag
 * check fails or the parent's type takes no children. initData gets the view model from the owner
 * passed in, copies each emitted child list into the shared `children` list the adapter draws
 * from, and starts the load. Deletes go through a confirmation dialog. Drops send the reordered
 * list to the view model.
 */
package com.xm.bk.category.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.showToast
import com.xm.bk.category.R
import com.xm.bk.category.databinding.CategoryDialogEditChildrenBinding
import com.xm.bk.category.ui.viewmodel.CategoryManageViewModel
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.utils.LogUtil
import unnamed.AssetTypeLabels
import unnamed.FlagChecker
import unnamed.ItemDragListener

class EditChildCategoryDialog(
    private val fragmentManager: FragmentManager? = null,
    private val viewModelStoreOwner: ViewModelStoreOwner? = null,
    private val category: CategoryEntity? = null
) : BaseFragmentDialog<CategoryDialogEditChildrenBinding>() {

    /**
     * Throws if the dialog was built without a category, so every screen setup step depends on the
     * constructor argument being supplied.
     */
    private val parentCategory: CategoryEntity get() = category!!

    /**
     * Set from the item just before each delete request, so the delete-result observer can tell
     * whether the deleted item was first-level.
     */
    private var levelFirst = false

    private lateinit var viewModel: CategoryManageViewModel
    private lateinit var childAdapter: BaseQuickAdapter<CategoryEntity, BaseViewHolder>
    /**
     * Handed to the adapter as its data, so the observer refills this same instance in place
     * instead of assigning a new list.
     */
    private val children = mutableListOf<CategoryEntity>()

    /**
     * Needs the fragmentManager from the constructor and throws without it.
     */
    fun showDialog(){
        super.show(fragmentManager!!, StringCipher.decrypt(""))
    }

    // recreated by the system without the category and the owner it was opened with
    override fun closesWhenRecreated() = true

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivIcon.setCategory(parentCategory.icon, parentCategory.iconBg)
        binding.tvName.text = parentCategory.name
        // INVISIBLE rather than GONE keeps the header layout unchanged for default categories,
        // which cannot be edited.
        binding.ivEdit.visibility = if (parentCategory.isDefault) View.INVISIBLE else View.VISIBLE
        binding.ivDelete.setOnClickListener {
            showDeleteConfirm(parentCategory)
        }

        binding.ivEdit.setOnClickListener {
            ARouter.getInstance()
                .build(StringCipher.decrypt(""))
                .withSerializable(StringCipher.decrypt(""), parentCategory)
                .navigation()
        }

        binding.tvLeft.setOnClickListener { dismiss() }
        binding.tvRight.setOnClickListener { onAddChildClick() }

        // childAdapter is lateinit, so the list must be built here before the child-list observer
        // calls notifyDataSetChanged on it.
        initRecyclerView()

        // The list is hidden and the add button and divider are removed when the flag check fails
        // or the parent's type is NO_CHILDREN, leaving only the left button.
        if (!FlagChecker.isEnabled() || parentCategory.categoryType == AssetTypeLabels.Type.NO_CHILDREN.categoryType) {
            binding.rvChildren.visibility = View.INVISIBLE
            binding.tvRight.gone()
            binding.line.gone()
            // 左侧按钮水平居中
            val params = binding.tvLeft.layoutParams as ConstraintLayout.LayoutParams
            // Constraining both start and end to the parent is what centres the left button once
            // the right button is gone.
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.tvLeft.layoutParams = params
        }
    }

    override fun initData() {
        // 使用外部传入的 owner 获取 ViewModel
        viewModel = ViewModelProvider(viewModelStoreOwner!!).get(CategoryManageViewModel::class.java)

        // Bound to viewLifecycleOwner, so updates stop when the dialog's view is destroyed.
        viewModel.getChildCategoryList().observe(viewLifecycleOwner) {
            val parentName = parentCategory.name + ','
            // Logs the first child's name, or the list size (always 0 in this branch) when the
            // list is empty.
            val firstChild = if (it.isNotEmpty()) it[0].name else StringCipher.decrypt("") + it.size
            LogUtil.logDebug(StringCipher.decrypt(""), "$parentName$firstChild")
            children.clear()
            children.addAll(it)
            childAdapter.notifyDataSetChanged()
        }
        // Requested after the observer is registered; the list arrives through the LiveData
        // observed above.
        viewModel.loadChildCategoryList(parentCategory.categoryId)
        viewModel.getDeleteResult().observe(viewLifecycleOwner) { success ->
            if (success) {
                showToast(StringCipher.decrypt(""))
                // A successful delete closes the dialog only when the deleted item was
                // first-level; deleting another item leaves it open.
                if (levelFirst) {
                    dismiss()
                }
            } else {
                showToast(StringCipher.decrypt(""))
            }
        }
    }

    private fun initRecyclerView() {
        childAdapter = object : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_category_manage_children, children),
            DraggableModule {

            override fun convert(holder: BaseViewHolder, item: CategoryEntity) {
                holder.getView<CategoryView>(R.id.iv_icon).setCategory(item.icon, item.iconBg)
                holder.setText(R.id.tv_name, item.name)
                holder.getView<View>(R.id.iv_delete).setOnClickListener {
                    // Reads the row's current bindingAdapterPosition at click time, so after a
                    // drag the click acts on the item now shown in that row.
                    showDeleteConfirm(data[holder.bindingAdapterPosition])
                }
                holder.getView<View>(R.id.iv_edit).setOnClickListener {
                    ARouter.getInstance().build(StringCipher.decrypt(""))
                        .withSerializable(StringCipher.decrypt(""), data[holder.bindingAdapterPosition])
                        .navigation()
                }
            }
        }
        binding.rvChildren.adapter = childAdapter
        binding.rvChildren.layoutManager = LinearLayoutManager(requireContext())


        initDragListener()
    }

    private fun initDragListener() {
        childAdapter.draggableModule.isDragEnabled = true
        childAdapter.draggableModule.setOnItemDragListener(object : ItemDragListener {
            private var lastPosition = 0
            override fun onItemDragStart(
                viewHolder: RecyclerView.ViewHolder, pos: Int
            ) {
                lastPosition = pos
                LogUtil.logInfo(StringCipher.decrypt(""), StringCipher.decrypt("") + pos)
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
                LogUtil.logInfo(StringCipher.decrypt(""), StringCipher.decrypt("") + from + StringCipher.decrypt("") + to)
            }

            override fun onItemDragEnd(
                viewHolder: RecyclerView.ViewHolder, pos: Int
            ) {
                LogUtil.logInfo(StringCipher.decrypt(""), StringCipher.decrypt("") + pos)
                // On drop the whole children list, in its new order, is passed to the view model.
                viewModel.sortCategories(children)
            }

        })
    }

    private fun showDeleteConfirm(item: CategoryEntity) {
        // The confirmation dialog gets the item's level and default flags. Each of its two
        // callbacks records levelFirst first, then requests a delete with mode 1 or 2.
        CategoryDeleteConfirmDialog(
            fragmentManager,
            item.levelFirst,
            item.isDefault,
            {
                levelFirst = item.levelFirst
                viewModel.delete(1, item)
            }, {
                levelFirst = item.levelFirst
                viewModel.delete(2, item)
            }).showDialog()
    }

    private fun onAddChildClick() {
        // At most 10 children: with 10 already listed, only the toast shows and no navigation
        // happens.
        if (children.size >= 10) {
            showToast(StringCipher.decrypt(""))
            return
        }
        // The add screen receives the parent's id, name and type for the new child.
        ARouter.getInstance()
            .build(StringCipher.decrypt(""))
            .withLong(StringCipher.decrypt(""), parentCategory.categoryId)
            .withString(StringCipher.decrypt(""), parentCategory.name)
            .withInt(StringCipher.decrypt(""), parentCategory.categoryType)
            .navigation()
    }

    override fun initListener() {}

    override fun getGravity() = Gravity.BOTTOM
    override fun isCancelableOnTouchOutside() = true
    /**
     * Inflated without attaching to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        CategoryDialogEditChildrenBinding.inflate(inflater, container, false)
}
