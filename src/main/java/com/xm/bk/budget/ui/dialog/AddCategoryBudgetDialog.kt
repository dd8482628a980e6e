/*
 * Shows a four-column grid of budget categories, loaded through a view model shared with the host
 * activity, and lets the user pick one before moving on to an amount-entry dialog. On confirm, if
 * addedList already holds a budget for the picked category, a new amount dialog opens prefilled
 * with that budget's formatted amount and a category rebuilt from the budget record. Otherwise a
 * cached amount dialog opens with an empty amount. The layout is set in the init block, while list
 * setup and click wiring wait for onCreate.
 */
package com.xm.bk.budget.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.DialogAddCategoryBudgetLayoutBinding
import com.xm.bk.budget.ui.adapter.CategoryAdapter
import com.xm.bk.budget.ui.viewmodel.AddBudgetViewModel
import com.xm.bk.model.db.bean.BudgetBean
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date
import unnamed.AssetTypeLabels

class AddCategoryBudgetDialog(
    activityContext: AppCompatActivity,
    val selectedDate: Date,
    private val addedList: List<BudgetBean>
) : BaseDialog(activityContext), View.OnClickListener {

    private val activity = activityContext
    private val binding: DialogAddCategoryBudgetLayoutBinding =
        DialogAddCategoryBudgetLayoutBinding.inflate(
            activityContext.getSystemService(StringCipher.decrypt("")) as LayoutInflater
        )
    /**
     * Scoped to the activity, so this dialog sees the same AddBudgetViewModel instance as anything
     * else in that activity.
     */
    private val viewModel: AddBudgetViewModel by lazy {
        ViewModelProvider(activity)[AddBudgetViewModel::class.java]
    }
    /**
     * Lazy, so by the time it is built, categories already exists and the adapter holds that same
     * list object.
     */
    private val adapter by lazy { CategoryAdapter(this.categories) }
    private var budgetAmountDialog: EnterBudgetAmountDialog? = null
    private var selectedCategory: CategoryEntity? = null
    private var categories: MutableList<CategoryEntity> = ArrayList()

    init {
        setContentView(binding.root)
    }

    private fun setupList() {
        binding.rvCategory.layoutManager = GridLayoutManager(context, 4)
        binding.rvCategory.adapter = adapter
        // The list is cleared and refilled in place rather than reassigned, because the adapter
        // keeps a reference to this exact list. The observer is tied to the activity's lifecycle,
        // not the dialog's.
        viewModel.categories.observe(activity, Observer {
            categories.clear()
            categories.addAll(it)
            adapter.notifyDataSetChanged()
        })
        viewModel.loadCategoryList(AssetTypeLabels.CategoryType.budgetType())
        // Remembers the tapped category and moves the highlight to position i, redrawing the grid.
        adapter.setOnItemClickListener { adapter, view, i ->
            selectedCategory = this@AddCategoryBudgetDialog.categories[i]
            this@AddCategoryBudgetDialog.adapter.selectedPosition = i
            this@AddCategoryBudgetDialog.adapter.notifyDataSetChanged()
        }
    }

    private fun init() {
        setupList()
        binding.ivClose.setOnClickListener(this@AddCategoryBudgetDialog)
        binding.tvSure.setOnClickListener(this@AddCategoryBudgetDialog)
    }

    private fun showAmountDialog() {
        // A dialog cannot be shown on an activity that is finishing or destroyed, so nothing
        // happens in that case.
        if (activity.isDestroyed || activity.isFinishing) return
        if (budgetAmountDialog?.isShowing == true) return
        // One amount dialog is created per instance of this dialog and reused on later calls.
        if (budgetAmountDialog == null) {
            budgetAmountDialog = EnterBudgetAmountDialog(activity)
        }
        budgetAmountDialog?.open("", selectedCategory, selectedDate)
        // A position of -1 clears the grid highlight.
        adapter.selectedPosition = -1
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_sure -> {
                // With nothing picked, this dialog shows a toast and stays open.
                if (selectedCategory == null) {
                    showToast(StringCipher.decrypt(""))
                    return
                }
                // The first budget whose categoryId matches wins. For example, picking category 7
                // when addedList has a budget for 7 opens that budget for editing instead of an
                // empty entry.
                for (item in addedList) {
                    if (item.categoryId == selectedCategory!!.categoryId) {
                        // This uses a fresh dialog rather than the cached one. The `!!` on
                        // categoryType throws if the budget record has no type.
                        EnterBudgetAmountDialog(activity).open(
                            DecimalFormat(StringCipher.decrypt("")).format(item.amount),
                            CategoryEntity(
                                userId = item.userId,
                                booksId = item.booksId,
                                categoryId = item.categoryId,
                                categoryParentId = item.categoryParentId,
                                categoryType = item.categoryType!!,
                                levelFirst = item.categoryLevelFirst,
                                isDefault = item.isDefault,
                                name = item.categoryName ?: StringCipher.decrypt(""),
                                icon = item.categoryIcon ?: StringCipher.decrypt(""),
                                iconBg = item.categoryIconBg ?: StringCipher.decrypt(""),
                            ),
                            selectedDate
                        )
                        dismiss()
                        return
                    }
                }
                // The amount dialog is opened first, then this picker closes.
                showAmountDialog()
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
