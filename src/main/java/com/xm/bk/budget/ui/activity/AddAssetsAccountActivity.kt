/*
 * initView wires the views and initObserver subscribes to AssetViewModel. initData then asks for
 * the legend of assetType; each legend emission refills the grid. The save result either closes
 * the screen with RESULT_OK or shows a toast. selectedPosition and bankIcon together decide the
 * saved icon: a bank picked in BankListActivity overrides the legend item until another legend
 * item is clicked.
 */
package com.xm.bk.budget.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.ActivityAddAssetsAccountBinding
import com.xm.bk.budget.ui.viewmodel.AssetViewModel
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.AssetEntity
import java.math.BigDecimal
import unnamed.AssetTypeLabels
import unnamed.DrawableIdResolver

/**
 * Adds an asset account of the type chosen in AssetTypeDialog: pick a kind from the legend grid
 * (or a bank from BankListActivity), enter name, amount and, for a credit account, its limit; saved through
 * AssetViewModel.addNewAssetAccount (server, then the local table).
 */
@Route(path = "/assets/account/add")
class AddAssetsAccountActivity : BKBaseActivity<ActivityAddAssetsAccountBinding>() {

    /**
     * Set from the assetType extra by the generated injector; without that extra, the fund default
     * stays. It decides the title, the limit row, the legend loaded and whether cardLimit is
     * saved.
     */
    @Autowired(name = "assetType")
    @JvmField
    var assetType: Int = AssetTypeLabels.fund()

    private val viewModel: AssetViewModel by viewModels()
    /**
     * The observer clears and refills this list, while the click handler and save read it by
     * position.
     */
    private val legendItems = ArrayList<Pair<String, String>>()
    /**
     * Starts at 0, so the first legend item is shown as selected, and its icon is saved if nothing
     * is clicked.
     */
    private var selectedPosition = 0
    /**
     * When non-null, it wins over the legend icon in save; any legend click clears it.
     */
    private var bankIcon: String? = null

    private val legendAdapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
        R.layout.item_asset_account_type, legendItems
    ) {
        // Only the cell at selectedPosition shows the check mark, so every selection change needs
        // a full rebind.
        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
            holder.setText(R.id.tv_name, item.first)
                .setImageResource(R.id.iv_icon, DrawableIdResolver.getDrawableId(item.second))
                .setVisible(R.id.iv_selected, holder.absoluteAdapterPosition == selectedPosition)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityAddAssetsAccountBinding =
        ActivityAddAssetsAccountBinding.inflate(inflater)

    override fun initView() {
        binding.titleLayout.ivBack.setOnClickListener { finish() }
        binding.titleLayout.tvTitle.text = AssetTypeLabels.Default.labelOf(assetType)
        // the card limit row is for credit accounts only
        binding.background3.visibility =
            if (assetType == AssetTypeLabels.credit()) View.VISIBLE else View.GONE
        // The label follows its background row, so both show for credit accounts only.
        binding.tvLabel3.visibility = binding.background3.visibility
        binding.rvAccount.layoutManager = GridLayoutManager(this, 4)
        binding.rvAccount.adapter = legendAdapter
        // A click selects the item, drops any bank icon, copies the item name into the name field
        // and rebinds all cells so the old check mark goes.
        legendAdapter.setOnItemClickListener { _, _, position ->
            selectedPosition = position
            bankIcon = null
            binding.et1.setText(legendItems[position].first)
            legendAdapter.notifyDataSetChanged()
        }
        // Opens the bank list for a result under REQUEST_BANK, which onActivityResult handles.
        binding.tvLabel1.setOnClickListener {
            ARouter.getInstance().build("/assets/bank/list").navigation(this, REQUEST_BANK)
        }
        binding.btnSave.setOnClickListener { save() }
    }

    override fun initObserver() {
        // Each emission replaces the list without resetting selectedPosition; if the new list is
        // shorter, save falls back to an empty icon.
        viewModel.getLegend().observe(this) {
            legendItems.clear()
            legendItems.addAll(it)
            legendAdapter.notifyDataSetChanged()
        }
        // true finishes with RESULT_OK; false keeps the form open with a toast.
        viewModel.getSaveResult().observe(this) { success ->
            if (success) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showToast("Save failed")
            }
        }
    }

    override fun initData() {
        // The grid stays empty until getLegend emits for this type.
        viewModel.loadLegend(assetType)
    }

    private fun save() {
        // The name is trimmed, so a name of only spaces counts as empty.
        val name = binding.et1.text.toString().trim()
        if (name.isEmpty()) {
            showToast("Enter a name")
            return
        }
        // Icon order: the bank icon, then the selected legend item's icon, then an empty string
        // when the list has no such position.
        val icon = bankIcon ?: legendItems.getOrNull(selectedPosition)?.second ?: ""
        // ctime and utime share one timestamp, so a new account starts with equal created and
        // updated times.
        val now = System.currentTimeMillis()
        // Building the entity parses both amounts, so a malformed number in either field, such as
        // "12.3.4", throws NumberFormatException and ends with a toast and no save.
        val entity = try {
            AssetEntity(
                userId = DefaultDataSeeder.getUserId(),
                assetType = assetType,
                name = name,
                amount = amountOf(binding.et2.text?.toString()),
                cardLimit = if (assetType == AssetTypeLabels.credit()) amountOf(binding.et3.text?.toString()) else null,
                icon = icon,
                ctime = now,
                utime = now,
            )
        } catch (e: NumberFormatException) {
            showToast("Enter a valid amount")
            return
        }
        // The outcome arrives through getSaveResult, which initObserver observes.
        viewModel.addNewAssetAccount(entity)
    }

    /**
     * Null or blank text counts as zero; otherwise the trimmed text must parse as a BigDecimal,
     * such as "1500.50".
     */
    private fun amountOf(text: String?): BigDecimal =
        if (text.isNullOrBlank()) BigDecimal.ZERO else BigDecimal(text.trim())

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result of the bank request that carries data updates the name and the icon.
        if (requestCode == REQUEST_BANK && resultCode == Activity.RESULT_OK && data != null) {
            // BankListActivity puts the bank's name and icon under its own (hidden) keys
            data.getStringExtra(StringCipher.decrypt(""))?.let { binding.et1.setText(it) }
            bankIcon = data.getStringExtra(StringCipher.decrypt(""))
        }
    }

    companion object {
        /**
         * Shared by the bank-list navigation and the check in onActivityResult.
         */
        const val REQUEST_BANK = 1001
    }
}
