/*
 * Shows one bill's details and lets the user delete it or open it for editing. The @Autowired
 * billDetail field is the state every path reads. initView either binds it or closes the screen
 * when it is absent. Delete goes through a confirmation dialog to the view model, and its
 * deleteResult decides between a toast and closing. Reloads come from the view model's billDetail
 * LiveData and from a bus event, and each one replaces the field and rebinds the views.
 */
package com.xm.bk.bill.ui.activity

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.databinding.ActivityBillDetailBinding
import com.xm.bk.bill.ui.dialog.DeleteConfirmDialog
import com.xm.bk.bill.ui.viewmodel.BillDetailViewModel
import com.xm.bk.model.db.bean.BillDetailBean
import com.obraren.tool.core.bus.LiveDataBus
import unnamed.AssetTypeLabels
import unnamed.CategoryDisplayHelper
import unnamed.formatDate
import java.text.DecimalFormat
import java.util.Date

@Route(path = "/bill/detail")
class BillDetailActivity : BKBaseActivity<ActivityBillDetailBinding>() {
    /**
     * Set by the ARouter injector from a serializable intent extra. It stays null when that extra
     * is missing, which initView treats as a reason to close.
     */
    @Autowired(name = "billDetailBean")
    @JvmField
    var billDetail: BillDetailBean? = null

    private val viewModel: BillDetailViewModel by viewModels()

    override fun createBinding(inflate: LayoutInflater): ActivityBillDetailBinding {
        return ActivityBillDetailBinding.inflate(inflate)
    }

    override fun initView() {
        binding.titleLayout.ivBack.setOnClickListener {
            finish()
        }
        binding.titleLayout.tvTitle.text = StringCipher.decrypt("")
        // With no bill there is nothing to display, so the screen finishes instead of binding.
        if (null == billDetail) {
            finish()
        } else {
            bindBillDetail()
        }
        binding.deleteLayout.setOnClickListener { v: View? ->
            DeleteConfirmDialog(supportFragmentManager) {
                billDetail?.apply {
                    viewModel.deleteBill(
                        clientBillId,
                        assetId,
                        categoryType,
                        amount
                    )
                }

            }.showDialog()
        }
        // Edit opens another route and hands it the currently held bill as a serializable extra.
        binding.editLayout
            .setOnClickListener { v: View? ->
                ARouter.getInstance().build(StringCipher.decrypt(""))
                    .withSerializable(StringCipher.decrypt(""), billDetail)
                    .navigation()
            }
    }

    override fun initObserver() {
        // A successful delete shows a toast and closes the screen. A failure only shows a toast
        // and keeps the screen open.
        viewModel.deleteResult.observe(this) { success ->
            if (success) {
                showToast(StringCipher.decrypt(""))
                finish()
            } else {
                showToast(StringCipher.decrypt(""))
            }
        }
        // A reloaded bill replaces the field before rebinding, so later deletes and edits use the
        // fresh values.
        viewModel.billDetail.observe(this) { detail ->
            this.billDetail = detail
            this.bindBillDetail()
        }
        // Reload the shown bill when the bus event arrives
        LiveDataBus.observe(StringCipher.decrypt(""), this) {
            // Reloads by the held bill's id, and falls back to the default id when billDetail is
            // null.
            viewModel.loadBillDetail(billDetail?.clientBillId ?: "")
        }
    }

    /**
     * Writes every displayed field of the held bill into the views and does nothing when
     * billDetail is null. It runs both on first show and after each reload.
     */
    private fun bindBillDetail() {
        billDetail?.apply {
            binding.categoryName.text = CategoryDisplayHelper.getBillCategoryName(this)
            binding.icon.run {
                CategoryDisplayHelper.bindBillCategory(this@apply, this)
            }
            // The prefix depends on the type: expense bills take one prefix and every other type
            // takes the other. The amount is then formatted with a fresh DecimalFormat.
            binding.amount.text = StringCipher.decrypt(if (categoryType == AssetTypeLabels.CategoryType.expenseType()) "" else "") + DecimalFormat(StringCipher.decrypt("")).format(amount)
            binding.bookName.text = bookName ?: ""
            binding.date.text = Date(billDate).formatDate(StringCipher.decrypt(""))
            binding.type.text = AssetTypeLabels.CategoryType.typeName(categoryType)
            // A missing account name falls back to fixed decrypted text rather than an empty view.
            binding.accountName.text = assetName ?: StringCipher.decrypt("")
            // An empty note is replaced by placeholder text so the field is never blank.
            binding.description.text = if (desc.isEmpty()) StringCipher.decrypt("") else desc
        }

    }

    override fun initData() {

    }
}
