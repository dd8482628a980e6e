/*
 * Shows a four-column grid of category icon names, each drawn through DrawableIdResolver, and
 * marks the one matching the current selection. The names and a starting category come in as
 * fragment arguments built by newInstance and are copied into categories in onCreate. The
 * selection lives in an AddCategoryViewModel scoped to the activity. A tap sends the name to
 * selectIcon, and the selectedIcon observer stores it in selectedItem and redraws the grid, so
 * every user of that view model sees the same choice.
 */
package com.xm.bk.category.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tools.base.ui.widgets.GridSpaceDecoration
import com.xm.bk.category.R
import com.xm.bk.category.databinding.FragmentCustomCategoryBinding
import com.xm.bk.category.ui.viewmodel.AddCategoryViewModel
import com.obraren.tool.base.fragment.AbstractFragment
import kotlin.jvm.JvmStatic
import unnamed.DensityUtils
import unnamed.DrawableIdResolver

/**
 * 分类图标
 */
class CustomCategoryFragment : AbstractFragment<FragmentCustomCategoryBinding>() {

    /**
     * Puts the inputs in the arguments Bundle so they come back with the fragment when the system
     * recreates it.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(category: String, categories: ArrayList<String>): CustomCategoryFragment {
            val args = Bundle().apply {
                putString(CategoryArgKeys.categoryKey, category)
                putStringArrayList(CategoryArgKeys.categoryListKey, categories)
            }
            return CustomCategoryFragment().apply {
                arguments = args
            }
        }
    }
    /**
     * Filled from the arguments in onCreate; click positions are used as indexes into this list.
     */
    private val categories = mutableListOf<String>()
    private lateinit var viewModel: AddCategoryViewModel
    private lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Name of the icon to mark; convert shows iv_select only on the row whose name equals it.
     */
    private var selectedItem: String = ""
    private var initialCategory: String? = null


    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentCustomCategoryBinding {
        return FragmentCustomCategoryBinding.inflate(inflater, group, false)

    }

    override fun initData() {
        // Uses the activity as owner, so this fragment shares one view model instance with the
        // activity's other users.
        viewModel = ViewModelProvider(requireActivity()).get(AddCategoryViewModel::class.java)


        viewModel.selectedIcon.observe(this) { category ->
            selectedItem = category
            adapter.notifyDataSetChanged()
        }

    }


    override fun initView() {
        setupRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            initialCategory = it.getString(CategoryArgKeys.categoryKey)
            // A missing list leaves categories empty, which gives an empty grid.
            it.getStringArrayList(CategoryArgKeys.categoryListKey)?.also { list ->
                categories.addAll(list)
            }
        }
    }

    private fun setupRecyclerView() {

        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_custom_category_icon,
            categories
        ) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setImageResource(R.id.icon, DrawableIdResolver.getDrawableId(item))
                helper.setVisible(R.id.iv_select, item == selectedItem)
            }
        }

        // The span count of 4 here matches the first argument passed to GridSpaceDecoration.
        binding.list.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(
            GridSpaceDecoration(
                4,
                DensityUtils.dp2px(37f),
                DensityUtils.dp2px(16f),
                DensityUtils.dp2px(24f)
            )
        )

        // Does not set selectedItem here; the choice goes through the view model and comes back
        // through the selectedIcon observer, which refreshes the grid.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            viewModel.selectIcon(categories[position])
        }


        adapter.notifyDataSetChanged()
    }
}
