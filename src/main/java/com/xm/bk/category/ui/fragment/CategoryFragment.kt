/*
 * Shows the categories of one type in a four-column grid and passes each tap to a listener
 * registered from outside. ARouter fills categoryType and parentId from the arguments in onCreate.
 * initView then builds the adapter over the shared categories list. initData connects three
 * LiveData streams to that adapter and then requests the load. The categories list is owned here
 * and changed in place, so the adapter sees each reload without being given a new list.
 */
package com.xm.bk.category.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.xm.bk.category.databinding.FragmentCategoryBinding
import com.xm.bk.category.ui.adapter.CategoryAdapter
import com.xm.bk.category.ui.viewmodel.CategoryViewModel
import com.xm.bk.category.ui.widgets.CategoryGridSpaceDecoration
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.obraren.tool.base.fragment.AbstractFragment
import kotlin.jvm.JvmField
import unnamed.AssetTypeLabels
import com.tools.base.utils.ext.dp

@Route(path = "/category/categoryFragment")
class CategoryFragment : AbstractFragment<FragmentCategoryBinding>() {
    private val viewModel: CategoryViewModel by viewModels()
    /**
     * This default is replaced on injection; if the argument key is missing, Bundle.getInt returns
     * 0 rather than keeping this value.
     */
    @Autowired
    @JvmField
    var categoryType = AssetTypeLabels.Type.DEFAULT.id()
    @Autowired
    @JvmField
    var parentId = -1L
    private lateinit var adapter: CategoryAdapter
    /**
     * The same instance is handed to CategoryAdapter in initView, so the categoryList observer
     * must clear and refill it rather than build a new list.
     */
    private val categories: MutableList<CategoryEntity> = arrayListOf()
    /**
     * Stays null until setItemClickListener is called; until then the safe call in the adapter
     * listener drops taps.
     */
    private var itemClickListener: ((CategoryEntity?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the route arguments into the @Autowired fields; any code that reads categoryType
        // or parentId before this sees only the initial values.
        ARouter.getInstance().inject(this@CategoryFragment)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCategoryBinding =
        FragmentCategoryBinding.inflate(inflater)


    /**
     * Only one listener is kept, so a second call replaces the first.
     */
    fun setItemClickListener(listener: (CategoryEntity?) -> Unit) {
        this.itemClickListener = listener
    }

    /**
     * Every observer here uses adapter, which is lateinit and set in initView, so initView must
     * run before any of these LiveData values arrive.
     */
    override fun initData() {
        viewModel.categoryList.observe(this) { list ->
            categories.clear()
            // The loaded list is copied into the shared list, and one extra entry is added after
            // it: 7 loaded categories become 8 entries, the last with categoryId -1 and this
            // fragment's categoryType.
            categories.addAll(list)

            // Extra trailing entry appended after the loaded categories
            categories.add(
                CategoryEntity(
                    categoryId = -1L,
                    categoryType = categoryType,
                    levelFirst = true,
                    isDefault = false,
                    name = StringCipher.decrypt(""),
                    icon = StringCipher.decrypt(""),
                    iconBg = StringCipher.decrypt("")
                )
            )

            // The adapter already holds the refilled list, so it only needs its selection
            // refreshed, not new data.
            adapter.refreshSelection()
        }

        // Child categories reach the adapter through setCategories, not through the shared
        // categories list.
        viewModel.childCategoryList.observe(this) { list ->
            adapter.setCategories(list)
        }

        viewModel.selectedCategory.observe(this) { category ->
            adapter.setSelectedEntity(category)
        }

        // The type is wrapped in a one-element list, and parentId is passed along as injected.
        viewModel.loadCategories(listOf(categoryType), parentId)
    }

    override fun initView() {
        // Selections from the adapter go to itemClickListener, which may still be null.
        adapter = CategoryAdapter(categoryType, categories, this, object : CategoryAdapter.Listener {
            override fun onCategorySelected(entity: CategoryEntity?) {
                itemClickListener?.invoke(entity)
            }
        })

        binding.rvParent.apply {
            // The span count of 4 has to match the 4 returned for full-row items below and the 4
            // given to the decoration.
            layoutManager = GridLayoutManager(requireContext(), 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // View type 0 takes the whole row
                    override fun getSpanSize(position: Int): Int =
                        if (adapter!!.getItemViewType(position) == 0) {
                            // Inside apply, adapter means the RecyclerView's nullable property,
                            // hence the !!. For example, a type-0 item followed by six others lays
                            // out as that item alone, then a row of 4 and a row of 2.
                            4
                        } else {
                            1
                        }
                }
            }
            adapter = this@CategoryFragment.adapter
            // The cast throws if the host is not an AppCompatActivity. The boolean is true only
            // when this grid shows the default type.
            addItemDecoration(
                CategoryGridSpaceDecoration(
                    activity as AppCompatActivity,
                    categoryType == AssetTypeLabels.Type.DEFAULT.id(),
                    4, dp(32f), dp(24f), dp(32f)
                )
            )
        }
    }
}
