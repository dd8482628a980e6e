/*
 * Lets the user enter a budget amount for one category, or for none, and saves it through the
 * activity-scoped AddBudgetViewModel. open() writes the formatted date and category into the
 * shared view model, prefills the input from the existing budget and shows the dialog. onCreate
 * then wires Cancel and Save and starts observing saveResult. Save passes the trimmed input to
 * saveBudget and leaves the dialog open until the observer receives a result, shows a toast and
 * dismisses.
 */
package com.xm.bk.budget.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.DialogEnterBudgetAmountLayoutBinding
import com.xm.bk.budget.ui.viewmodel.AddBudgetViewModel
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import java.util.Date
import unnamed.formatDate

/**
 * 自定义某个分类的预算弹框。
 */
class EnterBudgetAmountDialog(
    private val activityContext: AppCompatActivity
) : Dialog(activityContext, R.style.BKDialog), View.OnClickListener {

    private val binding: DialogEnterBudgetAmountLayoutBinding = DialogEnterBudgetAmountLayoutBinding.inflate(
        activityContext.getSystemService(StringCipher.decrypt("")) as LayoutInflater
    )

    init {
        setContentView(binding.root)
        // Back presses and outside touches do not close the dialog; only Cancel or a save result
        // do.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private val viewModel: AddBudgetViewModel
        get() = ViewModelProvider(activityContext).get(AddBudgetViewModel::class.java)

    private fun observeViewModel() {
        // Bound to the activity's lifecycle rather than the dialog's; every emission shows a
        // success or failure toast and then closes the dialog.
        viewModel.saveResult.observe(activityContext, Observer { success ->
            showToast(
                if (success) {
                    StringCipher.decrypt("")
                } else {
                    StringCipher.decrypt("")
                }
            )
            dismiss()
        })
    }

    private fun bindClickListeners() {
        binding.tvCancel.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
    }

    fun open(
        existingBudget: String,
        category: CategoryEntity?,
        budgetDate: Date
    ) {
        viewModel.apply {
            // Stored before show(), so these values are already in place when Save calls
            // saveBudget.
            this.budgetDate = budgetDate.formatDate(StringCipher.decrypt(""))
            selectedCategory = category
        }
        binding.tvTitle.text = if (category == null) {
            StringCipher.decrypt("")
        } else {
            "${category.name}${StringCipher.decrypt("")}"
        }
        var displayBudget = existingBudget

        // Trims the prefill in two steps. When the text contains the first marker, its last three
        // characters are dropped; then, when it contains the second marker, its last two are
        // dropped. For example, a 7-character value that matches only the first becomes 4
        // characters.
        if (displayBudget.contains(StringCipher.decrypt(""))) {
            displayBudget = displayBudget.substring(0, displayBudget.length - 3)
        }
        if (displayBudget.contains(StringCipher.decrypt(""))) {
            displayBudget = displayBudget.substring(0, displayBudget.length - 2)
        }

        // A value equal to this string is shown as an empty field instead.
        if (displayBudget == StringCipher.decrypt("")) {
            displayBudget = ""
        }
        binding.etInput.setText(displayBudget)
        show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.let {
            val params = it.attributes
            // Width is 77% of the screen: a 1080 px screen gives 1080 / 10 × 7.7 = 831.6,
            // truncated to 831.
            params.width = (ScreenUtils.getScreenWidth() / 10f * 7.7).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                KeyboardUtils.hideSoftInput(binding.etInput)
                dismiss()
            }
            R.id.tv_save -> {
                // An empty field shows a toast and returns early, so the tracking call is made
                // here because the final one is skipped.
                if (TextUtils.isEmpty(binding.etInput.text)) {
                    showToast(StringCipher.decrypt(""))
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }

                KeyboardUtils.hideSoftInput(binding.etInput)
                // The dialog is not dismissed here; the saveResult observer does that once the
                // view model reports back.
                viewModel.saveBudget(binding.etInput.text.toString().trim())
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
        observeViewModel()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            // On each focus gain, the cursor moves to the end of the prefilled text and the
            // keyboard opens.
            binding.etInput.setSelection(binding.etInput.length())
            KeyboardUtils.showSoftInput(binding.etInput)
        }
    }
}
