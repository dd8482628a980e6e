/*
 * Manages the categories of one type in two four-column grids, one for the visible categories and
 * one for a hidden list. ARouter injects the arguments in onCreate. initView builds both adapters
 * over lists this fragment owns. initData observes the view model's two LiveData streams, refills
 * each list in place, notifies its adapter and then starts each load. The add button leads to
 * another route, and tapping a visible item opens an edit dialog for it.
 */
package com.xm.bk.category.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.tools.base.ui.widgets.GridSpaceDecoration
import com.tools.base.utils.ext.showToast
import com.xm.bk.category.R
import com.xm.bk.category.databinding.FragmentCategoryManageBinding
import com.xm.bk.category.ui.adapter.CategoryManageAdapter
import com.xm.bk.category.ui.dialog.EditChildCategoryDialog
import com.xm.bk.category.ui.viewmodel.CategoryManageViewModel
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.base.fragment.AbstractFragment
import kotlin.jvm.JvmField
import unnamed.AssetTypeLabels
import com.tools.base.utils.ext.dp

@Route(path = "/category/categoryManageFragment")
class CategoryManageFragment : AbstractFragment<FragmentCategoryManageBinding>() {

    private val viewModel: CategoryManageViewModel by viewModels()
    @Autowired
    @JvmField
    var categoryType = AssetTypeLabels.Type.DEFAULT.id()
    @Autowired
    @JvmField
    var parentId = -1L
    private lateinit var adapter: CategoryManageAdapter
    /**
     * This list is shared by reference with CategoryManageAdapter, so click positions index
     * straight into it.
     */
    private val categories: MutableList<CategoryEntity> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills categoryType and parentId from the route arguments before they are read anywhere.
        ARouter.getInstance().inject(this@CategoryManageFragment)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCategoryManageBinding =
        FragmentCategoryManageBinding.inflate(inflater)

    override fun initView() {
        // For example, if 12 categories are loaded and 10 of them are not default, a tap shows a
        // toast and stops; with 9 it navigates and passes categoryType.
        binding.llAdd.setOnClickListener {
            // Custom (non-default) categories are limited to 10
            val dataList = categories.filter { !it.isDefault }
            if (dataList.size >= 10) {
                showToast(StringCipher.decrypt(""))
                return@setOnClickListener
            }
            ARouter.getInstance().build(StringCipher.decrypt(""))
                .withInt(StringCipher.decrypt(""), categoryType)
                .navigation()
        }
        adapter = CategoryManageAdapter(categoryType, categories, this)
        binding.rvParent.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = this@CategoryManageFragment.adapter
            addItemDecoration(GridSpaceDecoration(4, dp(32f), dp(24f), dp(32f)))
        }
        // The position comes from the adapter built on categories, so categories.get(position) is
        // the tapped entity.
        adapter.setOnItemClickListener { adapter, view, position ->
            EditChildCategoryDialog(childFragmentManager, requireActivity(), categories.get(position)).showDialog()
        }

        // hiddenAdapter is lateinit, so it has to be set here before the hidden-list observer in
        // initData calls notifyDataSetChanged.
        setupHiddenList()
    }

    override fun initData() {
        // Each emission replaces the whole list and redraws every item, because the adapter was
        // built on this same list instance.
        viewModel.getCategoryList().observe(this) { list ->
            categories.clear()
            categories.addAll(list)
            adapter.notifyDataSetChanged()
        }

        viewModel.loadCategoryList(categoryType)

        // Same pattern as the visible list, feeding hiddenCategories and hiddenAdapter.
        viewModel.getHideCategoryList().observe(this) { list ->
            hiddenCategories.clear()
            hiddenCategories.addAll(list)
            hiddenAdapter.notifyDataSetChanged()
        }

        viewModel.loadHideCategoryList(categoryType)
    }


    /**
     * Declared after initView but set up at construction, before any lifecycle method runs.
     */
    private val hiddenCategories: MutableList<CategoryEntity> = arrayListOf()
    private lateinit var hiddenAdapter: BaseQuickAdapter<CategoryEntity, BaseViewHolder>


    /**
     * This fragment never edits the hidden list directly; changes arrive only through the observer
     * in initData.
     */
    private fun setupHiddenList() {
        hiddenAdapter = object :
            BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_category_manage_parent, hiddenCategories) {
            override fun convert(holder: BaseViewHolder, entity: CategoryEntity) {
                holder.setText(R.id.tv_name, entity.name)
                val iconView: CategoryView = holder.getView(R.id.iv_icon)
                // Unlike the name, the second argument here is fixed rather than taken from the
                // entity.
                iconView.setCategory(entity.icon, StringCipher.decrypt(""), false)
                val deleteView: View = holder.getView(R.id.view_subscript)
                deleteView.setBackgroundResource(R.drawable.category_icon_default_add)

                // A new listener is set on every bind, so a recycled holder always deletes the
                // categoryId it currently shows.
                deleteView.setOnClickListener {
                    viewModel.deleteCategoryById(entity.categoryId)
                }
            }
        }

        binding.rvHide.adapter = hiddenAdapter
        binding.rvHide.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvHide.addItemDecoration(GridSpaceDecoration(4, dp(32f), dp(24f), dp(32f)))
    }
}
