/*
 * Shows a bottom sheet where the user picks one category from two grids, one for each category
 * type, and hands the choice back through onSelected. The view model is created in onAttach.
 * initView builds both adapters over the primaryItems and secondaryItems lists, and initData then
 * observes the view model and asks it to load both types. Loaded entities are split by
 * categoryType into those two lists. Picking in one grid stores the entity in selectedCategory and
 * asks the other grid's adapter to clear its selection. The left button returns null and the right
 * button returns selectedCategory.
 */
package com.xm.bk.category.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.category.databinding.CategoryDialogBinding
import com.xm.bk.category.ui.adapter.CategoryDialogAdapter
import com.xm.bk.category.ui.viewmodel.CategoryViewModel
import com.xm.bk.category.ui.widgets.CategoryGridSpaceDecoration
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.utils.LogUtil
import unnamed.AssetTypeLabels
import unnamed.BlockFunction
import unnamed.DensityUtils

class CategoryDialog(
    private val fragmentManager: FragmentManager,
    private val selectedId: Long = -1L,
    private val onSelected: BlockFunction<CategoryEntity?, Unit>
) : BaseFragmentDialog<CategoryDialogBinding>() {

    /**
     * Set in onAttach, which the fragment lifecycle runs before the view and its data are set up.
     */
    private lateinit var viewModel: CategoryViewModel

    /**
     * These are the same list objects passed to the adapters at construction, and splitCategories
     * clears and refills them in place rather than assigning new lists.
     */
    private val primaryItems = mutableListOf<CategoryEntity>()
    private val secondaryItems = mutableListOf<CategoryEntity>()

    private var primaryAdapter: CategoryDialogAdapter? = null
    private var secondaryAdapter: CategoryDialogAdapter? = null
    /**
     * Holds the last entity reported by either adapter's listener. It starts null, and the right
     * button forwards it as it is, null included.
     */
    private var selectedCategory: CategoryEntity? = null

    fun showDialog() {
        show(fragmentManager, StringCipher.decode(""))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 初始化ViewModel
        viewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CategoryDialogBinding {
        return CategoryDialogBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().apply {
            // Reports null even when a category is selected, so the caller cannot tell this apart
            // from confirming with nothing picked.
            tvLeft.setOnClickListener {
                onSelected.invoke(null)
                this@CategoryDialog.dismiss()
            }

            tvRight.setOnClickListener {
                onSelected.invoke(selectedCategory)
                this@CategoryDialog.dismiss()
            }
        }
        setupPrimaryList()
        setupSecondaryList()
    }

    override fun initData() {
        // Observers use the dialog as lifecycle owner. A selected entity is routed to the adapter
        // matching its type, and the full list is split into the two grids.
        viewModel.selectedCategory.observe(this) { item ->
            updateItemInAdapter(item)
        }

        viewModel.categoryList.observe(this) { list ->
            // 按分类类型拆分数据
            splitCategories(list)
        }

        // Loads both category types in one request and passes selectedId along, which is -1 when
        // the caller gave none.
        viewModel.loadCategories(
            listOf(AssetTypeLabels.CategoryType.primary(), AssetTypeLabels.CategoryType.secondary()),
            selectedId
        )

        viewModel.childCategoryList.observe(this) { list ->
            updatePrimaryList(list)
        }
    }

    private fun splitCategories(list: List<CategoryEntity>) {
        // With 3 primary, 2 secondary and 1 entity of another type, the lists end with 3 and 2
        // entries, and the other entity is dropped. An empty list keeps the previous items, but
        // both adapters still restore their selection.
        if (list.isNullOrEmpty().not()) {
            primaryItems.clear()
            primaryItems.addAll(list.filter { it.categoryType == AssetTypeLabels.CategoryType.primary() })
            secondaryItems.clear()
            secondaryItems.addAll(list.filter { it.categoryType == AssetTypeLabels.CategoryType.secondary() })
        }
        primaryAdapter?.restoreSelection()
        secondaryAdapter?.restoreSelection()
    }

    private fun setupPrimaryList() {
        primaryAdapter = CategoryDialogAdapter(
            AssetTypeLabels.CategoryType.primary(),
            primaryItems,
            this,
            object : CategoryDialogAdapter.OnCategorySelectedListener {
                // Logs the name, stores the item, and then clears the secondary grid's selection,
                // so a pick here replaces any pick made there.
                override fun onCategorySelected(item: CategoryEntity?) {
                    // 选中项变化时触发的回调
                    LogUtil.log(StringCipher.decode(""), "${item?.name}")
                    selectedCategory = item
                    secondaryAdapter?.clearSelection()
                }

            },
        )

        getBinding().rvExpense.apply {
            // Uses a four-column grid. An item of view type 0 followed by six others takes one
            // full row, then a row of four and a row of two.
            layoutManager = GridLayoutManager(requireContext(), 4).apply {
                // 类型为0的项占满一行（4个span）
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // adapter resolves to the RecyclerView's adapter from the outer apply,
                        // which is assigned just below.
                        return when (adapter!!.getItemViewType(position)) {
                            0 -> 4
                            else -> 1
                        }
                    }
                }
            }
            adapter = primaryAdapter
            // Passes the host activity, a flag, the span count 4 and four spacing values of 12dp
            // each, converted to pixels.
            addItemDecoration(
                CategoryGridSpaceDecoration(
                    activity as AppCompatActivity,
                    true,
                    4,
                    DensityUtils.dp2px(12f),
                    DensityUtils.dp2px(12f),
                    DensityUtils.dp2px(12f),
                    DensityUtils.dp2px(12f)
                )
            )
        }
    }


    private fun updatePrimaryList(list: List<CategoryEntity>) {
        // Child categories from the view model go only to the primary adapter.
        primaryAdapter?.updateChildren(list)
    }


    private fun setupSecondaryList() {
        // Mirrors setupPrimaryList for the secondary type in rvIncome, with the same four-column
        // span rule.
        secondaryAdapter = CategoryDialogAdapter(
            AssetTypeLabels.CategoryType.secondary(),
            secondaryItems,
            this,
            object : CategoryDialogAdapter.OnCategorySelectedListener {
                // Stores the item and clears the primary grid's selection, the mirror of the
                // primary listener.
                override fun onCategorySelected(item: CategoryEntity?) {
                    // 选中项变化时触发的回调
                    LogUtil.log(StringCipher.decode(""), "${item?.name}")
                    selectedCategory = item
                    primaryAdapter?.clearSelection()
                }
            },
        )

        getBinding().rvIncome.apply {
            layoutManager = GridLayoutManager(requireContext(), 4).apply {
                // 类型为0的项占满一行（4个span）
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (adapter!!.getItemViewType(position)) {
                            0 -> 4
                            else -> 1
                        }
                    }
                }
            }
            adapter = secondaryAdapter
            addItemDecoration(
                CategoryGridSpaceDecoration(
                    activity as AppCompatActivity,
                    true,
                    4,
                    DensityUtils.dp2px(12f),
                    DensityUtils.dp2px(12f),
                    DensityUtils.dp2px(12f)
                )
            )
        }
    }

    private fun updateItemInAdapter(item: CategoryEntity) {
        // Any type other than primary, including an unknown one, is sent to the secondary adapter.
        when (item.categoryType) {
            AssetTypeLabels.CategoryType.primary() -> {
                primaryAdapter?.setSelectedEntity(item)
            }

            else -> {
                secondaryAdapter?.setSelectedEntity(item)
            }
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initListener() {

    }

    override fun isCancelableOnTouchOutside(): Boolean = true

}
