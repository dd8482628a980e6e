/*
 * Shows the user's assets screen: three collapsible sections (funds, credit, finance), each a
 * RecyclerView with its own AssetsAdapter, plus three headline amounts. Data flows from
 * AssetViewModel LiveData into the views: initObserver subscribes to net worth, debts, total
 * assets and the grouped list, then calls getMyAssets to request loading. Header taps toggle a
 * section through updateSectionVisibility, using expansion flags kept in the companion object, so
 * every instance shares them and they outlive a single activity. Item taps and the add button
 * navigate through ARouter with routes and keys taken from StringCipher.
 */
package com.xm.bk.budget.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.format
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.databinding.ActivityAssetsBinding
import com.xm.bk.budget.ui.adapter.AssetsAdapter
import com.xm.bk.budget.ui.dialog.AssetTypeDialog
import com.xm.bk.budget.ui.viewmodel.AssetViewModel
import com.xm.bk.model.db.DefaultDataSeeder
import com.xm.bookkeeping.model.db.entity.AssetEntity
import unnamed.AssetGroup
import unnamed.DialogLauncher
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 我的资产页面
 */
@Route(path = "/assets/myAssets")
class AssetsActivity : BKBaseActivity<ActivityAssetsBinding>() {

    /**
     * Comes from the activity-scoped viewModels delegate, so the same instance survives
     * configuration changes and keeps its LiveData.
     */
    private val viewModel: AssetViewModel by viewModels()

    // 各分组的适配器
    private val fundsAdapter = AssetsAdapter()
    /**
     * Only the credit section's adapter is built with the true argument; the other two use the
     * default.
     */
    private val creditAdapter = AssetsAdapter(true)
    private val financeAdapter = AssetsAdapter()

    override fun afterInit() {
    }

    override fun initObserver() {
        viewModel.apply {
            getNetWorth().observe(this@AssetsActivity) { netWorth ->
                showTotalAmount(netWorth)
            }
            getTotalDebts().observe(this@AssetsActivity) { debts ->
                showLoansAmount(debts)
            }
            getTotalAssets().observe(this@AssetsActivity) { assets ->
                showCreditAmount(assets)
            }
            getAssetGroups().observe(this@AssetsActivity) { groups ->
                bindSummaryData(groups)
            }
            // Called after all four observers are attached, so the values it produces reach the
            // views.
            getMyAssets()
        }
    }

    override fun initView() {
        binding.titleLayout.tvTitle.text = StringCipher.decrypt("")
        binding.titleLayout.ivBack.setOnClickListener { onBackClick(it) }
        binding.llAddAssetsAccount.setOnClickListener { onAddAssetClick(it) }
        initRecyclerViews()
        bindClickListeners()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityAssetsBinding {
        return ActivityAssetsBinding.inflate(inflater)
    }

    private fun initRecyclerViews() {
        binding.apply {
            rvFunds.layoutManager = LinearLayoutManager(this@AssetsActivity)
            rvCredit.layoutManager = LinearLayoutManager(this@AssetsActivity)
            rvFinance.layoutManager = LinearLayoutManager(this@AssetsActivity)

            rvFunds.adapter = fundsAdapter
            rvCredit.adapter = creditAdapter
            rvFinance.adapter = financeAdapter

            fundsAdapter.setOnItemClickListener { adapter, _, position ->
                openAssetDetail(adapter, position)
            }
            creditAdapter.setOnItemClickListener { adapter, _, position ->
                openAssetDetail(adapter, position)
            }
            financeAdapter.setOnItemClickListener { adapter, _, position ->
                openAssetDetail(adapter, position)
            }
            // Applies each flag's current state, then flips it, so a flag ends up true while its
            // list is visible; with the initial false values, all three lists start shown with
            // their arrows at 90 degrees.
            updateSectionVisibility(rvFunds, binding.layoutFunds.expandIcon, isAssetsExpanded)
            updateSectionVisibility(rvCredit, binding.layoutCredit.expandIcon, isLoansExpanded)
            updateSectionVisibility(rvFinance, binding.layoutFinance.expandIcon, isCreditExpanded)
            isAssetsExpanded = !isAssetsExpanded
            isLoansExpanded = !isLoansExpanded
            isCreditExpanded = !isCreditExpanded
        }
    }

    private fun openAssetDetail(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Assumes every item in the clicked adapter is an AssetEntity; any other type throws
        // ClassCastException. The entity is passed to the route as a Serializable extra.
        val asset = adapter.data[position] as AssetEntity
        ARouter.getInstance().build(StringCipher.decrypt(""))
            .withSerializable(StringCipher.decrypt(""), asset)
            .navigation()
    }

    /**
     * 填充各分组的合计金额和列表
     */
    private fun bindSummaryData(groups: List<AssetGroup>) {
        // Expects at least three groups, read by index as funds (0), credit (1) and finance (2); a
        // shorter list throws IndexOutOfBoundsException.
        binding.layoutFunds.numText.text = format(groups[0].total)
        // A positive credit total is shown as fixed prefix text plus the formatted amount; a zero
        // or negative total shows only fixed text, so a total of 0 displays no number.
        if (groups[1].total > 0) {
            binding.layoutCredit.numText.text = StringCipher.decrypt("").plus(format(groups[1].total))
        } else {
            binding.layoutCredit.numText.text = StringCipher.decrypt("")
        }
        binding.layoutFinance.numText.text = format(groups[2].total)
        fundsAdapter.setList(groups[0].items)
        creditAdapter.setList(groups[1].items)
        financeAdapter.setList(groups[2].items)
    }

    private fun bindClickListeners() {
        binding.llFunds.setOnClickListener { onAssetsHeaderClick(it) }
        binding.llCredit.setOnClickListener { onLoansHeaderClick(it) }
        binding.llFinance.setOnClickListener { onCreditHeaderClick(it) }
    }

    @SensorsDataInstrumented
    private fun onAssetsHeaderClick(view: View) {
        // The flag holds whether rvFunds is currently shown, so passing it toggles the list: for
        // example, true hides the list and the flag becomes false.
        val expended = !isAssetsExpanded
        val recyclerView = binding.rvFunds
        val arrow = binding.layoutFunds.expandIcon
        updateSectionVisibility(recyclerView, arrow, isAssetsExpanded)
        isAssetsExpanded = expended
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onLoansHeaderClick(view: View) {
        // Despite its name, this toggles the credit section (rvCredit) through isLoansExpanded.
        val expended = !isLoansExpanded
        val recyclerView = binding.rvCredit
        val arrow = binding.layoutCredit.expandIcon
        updateSectionVisibility(recyclerView, arrow, isLoansExpanded)
        isLoansExpanded = expended
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCreditHeaderClick(view: View) {
        // Despite its name, this toggles the finance section (rvFinance) through isCreditExpanded.
        val expended = !isCreditExpanded
        val recyclerView = binding.rvFinance
        val arrow = binding.layoutFinance.expandIcon
        updateSectionVisibility(recyclerView, arrow, isCreditExpanded)
        isCreditExpanded = expended
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // 当前为收起时展开，否则收起
    private fun updateSectionVisibility(
        recyclerView: RecyclerView,
        arrow: ImageView,
        expanded: Boolean,
    ) {
        // expanded is the current state: false shows the list with the arrow turned 90 degrees,
        // and true hides it with the arrow back at 0.
        if (!expanded) {
            arrow.rotation = 90f
            recyclerView.isVisible = true
        } else {
            arrow.rotation = 0f
            recyclerView.isVisible = false
        }
    }

    private fun showTotalAmount(assetsBalance: BigDecimal) {
        // Formats the net worth with a DecimalFormat pattern taken from StringCipher; a new
        // formatter is built on every update.
        binding.tvAssets.setAmountText(DecimalFormat(StringCipher.decrypt("")).format(assetsBalance))
    }

    private fun showLoansAmount(assetsBalance: BigDecimal) {
        // Shows the total debts in tvDebt with the same pattern.
        binding.tvDebt.setAmountText(DecimalFormat(StringCipher.decrypt("")).format(assetsBalance))
    }

    private fun showCreditAmount(assetsBalance: BigDecimal) {
        // Shows the total assets in tvUsable with the same pattern.
        binding.tvUsable.setAmountText(DecimalFormat(StringCipher.decrypt("")).format(assetsBalance))
    }

    /**
     * 返回按钮点击
     */
    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        // Closes the screen first, then reports the click.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 添加资产按钮点击
     */
    @SensorsDataInstrumented
    private fun onAddAssetClick(view: View) {
        // An empty open id leads to the toast and the DialogLauncher dialog instead of the
        // asset-type picker.
        if (DefaultDataSeeder.getOpenId().isEmpty()) {
            showToast(StringCipher.decrypt(""))
            DialogLauncher.showDialog(supportFragmentManager)
        } else {
            // The dialog's callback receives the chosen type as an Int and forwards it as an int
            // extra to the route.
            val dialog = AssetTypeDialog(this@AssetsActivity) { type ->
                ARouter.getInstance().build(StringCipher.decrypt(""))
                    .withInt(StringCipher.decrypt(""), type)
                    .navigation()
            }
            dialog.show()
        }
        // Runs after either branch, reporting the click to SensorsData.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    companion object {
        const val SECTION_ASSETS = 0
        const val SECTION_LOANS = 1
        const val SECTION_CREDIT = 2

        // Section 展开/收起状态
        var isAssetsExpanded = false
        var isLoansExpanded = false
        var isCreditExpanded = false
    }
}
