/*
 * Screen for creating or editing a bill template. An injected template prefills the fields in
 * initView; without one the screen starts blank. The ARouter-provided account and category pickers
 * store the user's choices in selectedAsset and selectedCategory. save merges those choices with
 * the template's values into a BillCategoryEntity for TemplateViewModel, and the result observers
 * show a toast and close the screen.
 */
package com.xm.bk.bill.ui.activity

import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.ActivityAddTemplateBinding
import com.xm.bk.bill.ui.viewmodel.TemplateViewModel
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.BillCategoryEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import unnamed.ActivityAssetProvider
import unnamed.CategoryDisplayHelper
import unnamed.CategoryProvider
import kotlin.jvm.JvmField

@Route(path = "/bill/templateActivity")
class AddTemplateActivity : BKBaseActivity<ActivityAddTemplateBinding>() {
    private val viewModel : TemplateViewModel by viewModels()

    /**
     * Null when creating a template; otherwise it is the template being edited, which selects the
     * branches in initView, save and delete.
     */
    @JvmField
    @Autowired(name = "templateDetailBean")
    var template : TemplateDetailBean? = null

    /**
     * 当前选择的账户
     */
    private var selectedAsset : AssetEntity? = null

    /**
     * 当前选择的分类
     */
    private var selectedCategory : CategoryEntity? = null

    override fun initEvent() {
    }

    override fun createBinding(inflater : LayoutInflater): ActivityAddTemplateBinding {
        return ActivityAddTemplateBinding.inflate(inflater)
    }

    override fun initObserver() {
        viewModel.saveResult.observe(this) {
            // Closes the screen only on success; on failure the screen stays open for another try.
            if (it){
                showToast(StringCipher.decode(""))
                finish()
            }else{
                showToast(StringCipher.decode(""))
            }
        }

        viewModel.deleteResult.observe(this){
            showToast(StringCipher.decode(""))
            finish()
        }
    }

    override fun initView() {
        binding.titleLayout.ivBack.setOnClickListener { finish() }
        binding.titleLayout.tvTitle.text = StringCipher.decode("")

        // New template: the guideline moves to 0 percent and delete is hidden, as nothing exists
        // yet to delete.
        if (template == null) {
            binding.guideline.setGuidelinePercent(0F)
            binding.delete.gone()
        } else {
            binding.autoSwitch.setChecked(template?.auto ?: false)
            //分类
            binding.category.text = CategoryDisplayHelper.getTemplateCategoryName(template!!)
            binding.category.setTextColor(ContextCompat.getColor(this, R.color.first))
            //备注
            binding.description.setText(template!!.desc)
            // Amount is optional, so a template saved without one leaves the field empty.
            if(template?.amount !=null){
                binding.amount.setText(decimalFormat.format(template?.amount))
            }
            //账户
            template?.assetName?.let {
                binding.background.text = it
            }
        }

        bindClickListeners()
    }

    /**
     * 设置事件监听
     */
    private fun bindClickListeners(){
        binding.line2.setOnClickListener {
            // If the ARouter lookup fails, the safe cast yields null and the click does nothing.
            val assetsProvider = ARouter.getInstance()
                .build(StringCipher.decode(""))
                .navigation() as? ActivityAssetProvider
            assetsProvider?.loadAssets(this){ asset ->
                if (asset != null) {
                    // An asset with type -1 only updates the label and is not stored, so save
                    // falls back to the template's asset or to id 1.
                    if (asset.assetType != -1){
                        selectedAsset = asset
                    }
                    binding.background.text = asset.name
                }
            }
        }

        binding.line1.setOnClickListener {
            val categoryProvider = ARouter.getInstance()
                .build(StringCipher.decode(""))
                .navigation() as? CategoryProvider
            // Initial selection for the dialog: the template's category wins over a newly picked
            // one, and -1 is passed when neither exists.
            val categoryId = template?.categoryId ?: selectedCategory?.categoryId ?: -1
            categoryProvider?.showCategoryDialog(supportFragmentManager, categoryId) {
                // A null result keeps the earlier choice; with no choice at all, the label shows a
                // placeholder in the second colour.
                if (it != null) {
                    selectedCategory = it
                }
                if(selectedCategory != null){
                    binding.category.text = selectedCategory?.name
                    binding.category.setTextColor(ContextCompat.getColor(this, R.color.first))
                }else{
                    binding.category.text = StringCipher.decode("")
                    binding.category.setTextColor(ContextCompat.getColor(this, R.color.second))
                }
            }
        }

        binding.save.setOnClickListener {
            // Disables the button for 1000 ms so a quick double tap cannot trigger save twice.
            binding.save.isClickable = false
            save()
            binding.save.postDelayed({
                binding.save.isClickable = true
            }, 1000)
        }

        binding.delete.setOnClickListener {
            // Same 1000 ms guard as save; without a template only the guard runs.
            binding.delete.isClickable = false
            template?.let {
                viewModel.deleteTemplate(it.id)
            }
            binding.delete.postDelayed({
                binding.delete.isClickable = true
            }, 1000)
        }

        binding.autoSwitch.setOnClickListener {
            // The switch is forced off unless a category is known, from the selection or the
            // template, and the amount is not blank or whitespace-only.
            if (selectedCategory == null && template == null){
                showToast(StringCipher.decode(""))
                binding.autoSwitch.setChecked(false)
                return@setOnClickListener
            }
            val amount = binding.amount.text
            if (TextUtils.isEmpty(amount.trim())){
                showToast(StringCipher.decode(""))
                binding.autoSwitch.setChecked(false)
                return@setOnClickListener
            }
        }
    }

    private fun save(){
        // A category is required; when editing, the template's own category satisfies this.
        if (selectedCategory == null && template == null){
            showToast(StringCipher.decode(""))
            return
        }
        val amount = binding.amount.text.trim().toString()
        // An empty amount saves null, "12.50" becomes 12.50, and text that is not a number, such
        // as "1.2.3", shows a toast and aborts without saving.
        val amountValue = if (TextUtils.isEmpty(amount)) null else amount.toBigDecimalOrNull() ?: run {
            showToast("Enter a valid amount")
            return
        }
        val description = binding.description.text.trim().toString()
        var entity: BillCategoryEntity? = null
        if (this.template == null) {
            // Reached only with template null, so the guard above ensures selectedCategory is set.
            val categoryId = selectedCategory!!.categoryId
            val parentId = selectedCategory!!.categoryParentId
            val categoryType = selectedCategory!!.categoryType
            // New templates take the seeded user id, a createTime, and asset id 1 when no account
            // was picked; a picked asset with a null assetId throws.
            entity = BillCategoryEntity(
                userId = DefaultDataSeeder.getUserId(),
                categoryType = categoryType,
                categoryId = categoryId,
                categoryParentId = parentId,
                assetId = selectedAsset?.let { it.assetId!! } ?: 1,
                createTime = System.currentTimeMillis(),
                amount = amountValue,
                description = description,
                autoGenerateBill = binding.autoSwitch.isChecked
            )
        } else if (this.template != null) {
            // Starts from the template's category; a new pick replaces id, parent and type
            // together so they stay consistent.
            var categoryId = this.template!!.categoryId
            var parentId = this.template!!.categoryParentId
            var categoryType = this.template!!.categoryType
            if(selectedCategory != null){
                categoryId = selectedCategory!!.categoryId
                parentId = selectedCategory!!.categoryParentId
                categoryType = selectedCategory!!.categoryType
            }
            // Uses the picked asset first, then the template's asset, then 1 as the last fallback.
            val assetId = selectedAsset?.let { it.assetId!! } ?: this.template?.assetId

            entity = BillCategoryEntity(
                userId = this.template!!.userId,
                categoryType = categoryType,
                categoryId = categoryId,
                categoryParentId = parentId,
                assetId = assetId ?: 1,
                updateTime = System.currentTimeMillis(),
                amount = amountValue,
                description = description,
                autoGenerateBill = binding.autoSwitch.isChecked
            )
            // Copies the template's id into recordId so the entity identifies the template being
            // edited; updateTime is set instead of createTime.
            entity.recordId = this.template!!.id
        }
        // Both branches assign entity, so every save that passes the checks above reaches the view
        // model.
        entity?.let { viewModel.saveTemplate(it) }
    }
}
