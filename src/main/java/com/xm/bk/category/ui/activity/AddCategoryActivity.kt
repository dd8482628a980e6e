/*
 * Lets the user create a new category or edit an existing one by choosing a name, a background
 * color and an icon. The router fills the autowired fields. initView then seeds the selection
 * state from an edited category and builds the color strip, the group tabs and one icon page per
 * group, in that order, because setupFragments reads the selectedIcon already seeded. The shared
 * AddCategoryViewModel carries the icon choice and the save outcome. This activity observes
 * selectedIcon to redraw the preview and saveResult to show a toast and close. Saving either
 * mutates the edited CategoryEntity or builds a new one, then passes it to the view model.
 */
package com.xm.bk.category.ui.activity

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.tools.base.ui.widgets.CustomLinePagerIndicator
import com.tools.base.utils.ext.showToast
import com.tools.base.utils.ext.visible
import com.xm.bk.category.R
import com.xm.bk.category.databinding.ActivityAddCategoryBinding
import com.xm.bk.category.ui.fragment.CustomCategoryFragment
import com.xm.bk.category.ui.viewmodel.AddCategoryViewModel
import com.xm.bk.category.ui.widgets.CircleView
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.AssetTypeLabels
import unnamed.CategoryGroupTitles
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.DensityUtils
import unnamed.DialogLauncher
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 添加分类页面
 */
@Route(path = "/category/addActivity")
class AddCategoryActivity : BKBaseActivity<ActivityAddCategoryBinding>() {
    
    /**
     * -1 means there is no parent, so saveCategory stores a null parent id and marks the new
     * category as first level.
     */
    @Autowired(name = "parentCategoryId")
    @JvmField
    var parentCategoryId: Long = -1L

    @Autowired(name = "parentCategoryName")
    @JvmField
    var parentCategoryName: String? = null

    @Autowired
    @JvmField
    var categoryType: Int = AssetTypeLabels.CategoryType.defaultType()

    /**
     * When non-null, the screen is in edit mode: initView copies its icon, color, parent and name,
     * and saveCategory updates this same object instead of creating one.
     */
    @Autowired
    @JvmField
    var category: CategoryEntity? = null

    @Autowired
    @JvmField
    var initialName: String = ""

    private val viewModel: AddCategoryViewModel by viewModels()

    /**
     * Holds an entry of category_color_list; it stays empty until an edited category or
     * setupColorList fills it.
     */
    private var selectedColor = ""
    /**
     * Empty means no icon is chosen yet, and setupFragments then defaults it to the first icon of
     * the first group.
     */
    private var selectedIcon = ""

    private lateinit var colorAdapter: BaseQuickAdapter<String, BaseViewHolder>

    /**
     * Filled once in setupColorList and backing colorAdapter, so a clicked position indexes
     * straight into it.
     */
    private var colorList = mutableListOf<String>()

    /**
     * One page per entry of categoryGroups, in the same order, so a tab index and a pager index
     * point at the same group.
     */
    var fragments = ArrayList<Fragment>()

    /**
     * Group keys whose order fixes the tab order; each key feeds CategoryGroupTitles for its label
     * and is matched in setupFragments to pick an icon array.
     */
    private val categoryGroups = arrayListOf(
        StringCipher.decrypt(""),
        StringCipher.decrypt(""),
        StringCipher.decrypt(""),
        StringCipher.decrypt(""),
        StringCipher.decrypt(""),
        StringCipher.decrypt(""),
        StringCipher.decrypt(""),
        StringCipher.decrypt(""),
        StringCipher.decrypt("")
    )

    override fun createBinding(inflater: LayoutInflater): ActivityAddCategoryBinding {
        return ActivityAddCategoryBinding.inflate(inflater)
    }

    override fun initView() {
        binding.titleLayout.ivBack.setOnClickListener {
            finish()
        }

        binding.tvSave.setOnClickListener {
            // Disabling the button and re-enabling it after 1000 ms on both branches keeps rapid
            // taps from saving twice within a second.
            it.isClickable = false
            
            // An empty uid opens the dialog instead of saving.
            val uid = com.xm.bk.model.db.DefaultDataSeeder.getUid()
            if (uid.isEmpty()) {
                showToast(StringCipher.decrypt(""))
                DialogLauncher.showDialog(supportFragmentManager)
            } else {
                saveCategory()
            }
            
            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }

        // 初始化数据
        category?.let {
            selectedIcon = it.icon
            selectedColor = it.iconBg
            // A null parent id maps back to -1 so the title and save logic treat the category as
            // top level.
            parentCategoryId = it.categoryParentId?:-1
            binding.etName.setText(it.name)
            binding.etName.setSelection(binding.etName.length())
        }

        // Picks one of four titles: new top-level, new child, editing a top-level category, or
        // editing a child.
        binding.titleLayout.tvTitle.text = if (category == null) StringCipher.decrypt(if (parentCategoryId == -1L) "" else "") else if (category!!.categoryParentId == null) StringCipher.decrypt("") else StringCipher.decrypt("")

        // The parent label stays hidden unless the route supplied a name.
        parentCategoryName?.let {
            binding.parentName.text = it
            binding.parentName.visible()
        }

        // 颜色列表
        setupColorList()

        // 分类选择
        setupTabs()
        
        // Fragments
        setupFragments()
    }

    private fun setupColorList() {
        colorList.addAll(resources.getStringArray(R.array.category_color_list))
        // New categories default to the first color; an edited category keeps its stored color,
        // and if that color is not in the list no item shows the check mark.
        if (selectedColor.isEmpty()) {
            selectedColor = colorList[0]
        }
        binding.customCategoryView.setFillColor(selectedColor)

        colorAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_custom_category_color, colorList) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.getView<CircleView>(R.id.bg).setColor(item)

                holder.setVisible(R.id.iv_select, item == selectedColor)
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                selectedColor = colorList[position]
                // The whole list is rebound because both the old and the new selection must be
                // redrawn.
                adapter.notifyDataSetChanged()
                binding.customCategoryView.setFillColor(selectedColor)
            }
        }

        binding.rvColor.run {
            layoutManager = LinearLayoutManager(this@AddCategoryActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = colorAdapter
        }

        // Scrolls the strip to the first matching color and stops there via return@let; nothing
        // scrolls if no entry matches.
        selectedColor.let {
            colorList.forEachIndexed { index, s ->
                if (s == it) {
                    binding.rvColor.smoothScrollToPosition(index)
                    return@let
                }
            }
        }
    }

    private fun setupTabs() {
        val commonNavigator = CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                // Tied to categoryGroups so the tab count equals the page count built in
                // setupFragments.
                override fun getCount(): Int = categoryGroups.size

                override fun getIndicator(context: Context?): IPagerIndicator {
                    return CustomLinePagerIndicator(context).apply {
                        lineWidth = DensityUtils.dip2px(this@AddCategoryActivity, 28.0).toFloat()
                        yOffset = DensityUtils.dip2px(this@AddCategoryActivity, 0.0).toFloat()
                    }
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        text = CategoryGroupTitles.Group.getTitle(categoryGroups[index])
                        normalColor = this@AddCategoryActivity.resources.getColor(R.color.second)
                        selectedColor = this@AddCategoryActivity.resources.getColor(R.color.first)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        val padding = DensityUtils.dip2px(context, 9.0)
                        setPadding(padding, 0, padding, 0)
                        setOnClickListener {
                            // A tap moves the pager; the ViewPagerHelper binding below moves the
                            // indicator when the user swipes.
                            binding.viewPager.currentItem = index
                        }
                    }
                }
            }
        }
        binding.indicator.navigator = commonNavigator
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }

    private fun setupFragments() {
        var initialTabIndex = 0
        var foundSelected = false
        
        // Each group key is matched against decrypted keys to choose its icon array, and any
        // unmatched key falls through to the other array.
        categoryGroups.forEachIndexed { index, category ->
            val categories = when (category) {
                StringCipher.decrypt("") -> resources.getStringArray(R.array.custom_category_traffic)
                StringCipher.decrypt("") -> resources.getStringArray(R.array.custom_category_shopping)
                StringCipher.decrypt("") -> resources.getStringArray(R.array.custom_category_food)
                StringCipher.decrypt("") -> resources.getStringArray(R.array.custom_category_favor)
                StringCipher.decrypt("") -> resources.getStringArray(R.array.custom_category_house)
                StringCipher.decrypt("") -> resources.getStringArray(R.array.custom_category_study)
                StringCipher.decrypt("") -> resources.getStringArray(R.array.custom_category_entertainment)
                StringCipher.decrypt("") -> resources.getStringArray(R.array.custom_category_medical)
                else -> resources.getStringArray(R.array.custom_category_other)
            }
            
            // 检查当前选中的图标是否属于这个分组
            if (selectedIcon.isNotEmpty() && !foundSelected) {
                // 如果已有选中图标，检查是否属于这个分组
                if (categories.contains(selectedIcon)) {
                    // The first group containing the icon wins, so if the icon appears in groups 2
                    // and 5, the pager opens on tab 2.
                    initialTabIndex = index
                    foundSelected = true
                }
            } else if (selectedIcon.isEmpty() && index == 0) {
                // 如果没有选中图标，使用第一个
                selectedIcon = categories[0]
            }
            
            // Each page gets its own ArrayList copy of the icon names.
            fragments.add(CustomCategoryFragment.newInstance(category, ArrayList(categories.toList())))
        }
        
        binding.viewPager.apply {
            // getItem returns the prebuilt fragments instead of creating new ones.
            adapter = object: androidx.fragment.app.FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int = fragments.size

                override fun getItem(position: Int): Fragment = fragments[position]
            }

            // With the limit equal to the page count, every page stays alive while swiping.
            offscreenPageLimit = fragments.size
            currentItem = initialTabIndex
        }
        
        // 设置初始选中状态
        viewModel.selectIcon(selectedIcon)
    }

    private fun saveCategory() {
        // The name is trimmed, so a whitespace-only name counts as empty and nothing is saved.
        val name = binding.etName.text.toString().trim()
        if (name.isEmpty()) {
            showToast(StringCipher.decrypt(""))
            return
        }

        // In edit mode the same entity is updated in place with a fresh utime; otherwise a new
        // entity is built for the current user and book.
        if (category != null) {
            // 更新现有分类
            category!!.apply {
                this.name = name
                this.icon = selectedIcon
                this.iconBg = selectedColor
                utime = System.currentTimeMillis()
            }
        } else {
            // 创建新分类
            category = com.xm.bookkeeping.model.db.entity.CategoryEntity(
                userId = com.xm.bk.model.db.DefaultDataSeeder.getUserId(),
                booksId = com.xm.bk.model.db.DefaultDataSeeder.getCurrentBookId(),
                categoryParentId = if (parentCategoryId == -1L) null else parentCategoryId,
                categoryType = categoryType,
                levelFirst = parentCategoryId == -1L,
                isDefault = false,
                name = name,
                icon = selectedIcon,
                iconBg = selectedColor,
                utime = System.currentTimeMillis()
            )
        }

        // After this, category is non-null on both paths, so a later save in the same screen
        // updates that object instead of creating another.
        viewModel.saveCategory(category!!)
    }

    override fun initObserver() {
        viewModel.selectedIcon.observe(this) {
            selectedIcon = it
            binding.customCategoryView.setCategory(selectedIcon, selectedColor)
        }

        // true shows the success toast and closes the screen; false shows a toast and leaves the
        // form open for another attempt.
        viewModel.saveResult.observe(this) {
            if (it) {
                showToast(StringCipher.decrypt(""))
                finish()
            } else {
                showToast(StringCipher.decrypt(""))
            }
        }
    }

    /**
     * Nothing is loaded here; all setup runs in initView and initObserver.
     */
    override fun initData() {
        // No-op
    }
}
