/*
 * Shows one asset passed in through the router: its name, a headline amount, totals and three
 * pages of bill lists. initView leaves when no asset was injected. Otherwise it wires the title
 * bar, the edit dialog and the record button, then fills the fragments list in a fixed order
 * before building the pager and the tab strip over it. initObserver subscribes to the view model's
 * LiveData and then asks for the asset's bills. Each bill stream is sent to a page by index, so it
 * relies on all three pages being in the list by the time data arrives.
 */
package com.xm.bk.budget.ui.activity

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.tools.base.ui.widgets.CustomLinePagerIndicator
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.ActivityAssetsDetailBinding
import com.xm.bk.budget.ui.dialog.EditAssetDialog
import com.xm.bk.budget.ui.fragment.AssetDetailFragment
import com.xm.bk.budget.ui.viewmodel.AssetDetailViewModel
import com.xm.bookkeeping.model.db.entity.AssetEntity

import java.math.BigDecimal
import java.text.DecimalFormat

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import unnamed.AssetConstants
import unnamed.StatisticsReporter

@Route(path = "/assets/myAssetsDetail")
class AssetsDetailActivity : BKBaseActivity<ActivityAssetsDetailBinding>() {
    /**
     * Scoped to this activity; it runs the edit, delete and bill queries for the asset and reports
     * back through LiveData.
     */
    private val viewModel: AssetDetailViewModel by viewModels()
    /**
     * Shared by the totals and the credit card rows, while the headline amount builds a new
     * formatter each time.
     */
    private val amountFormat = DecimalFormat(StringCipher.decrypt(""))

    /**
     * Set by the router injector from an intent extra; it stays null when the screen is opened
     * without an asset.
     */
    @Autowired(name = "assetEntity")
    @JvmField
    var asset: AssetEntity? = null

    override fun initView() {
        // Later code dereferences asset with !!, so without this exit those calls would throw on a
        // missing argument.
        if (asset == null) {
            finish()
            return
        }
        binding.rlTitle.ivBack.setOnClickListener {
            finish()
        }
        // The right-hand title icon acts as the edit button.
        binding.rlTitle.ivEnd.setImageResource(R.drawable.icon_asset_edit)
        binding.rlTitle.tvTitle.text = asset!!.name

        // Draws the header once from the injected asset; a successful status update redraws it
        // from the same object.
        refreshAssetView()

        binding.rlTitle.ivEnd.setOnClickListener {
            // The dialog returns a code: 1 hands the asset to addNewAssetAccount, 2 to
            // deleteAsset, and any other code does nothing; outcomes come back through the status
            // flag and operation result observers.
            EditAssetDialog(this, asset!!) { res ->
                when (res) {
                    1 -> {
                        viewModel.addNewAssetAccount(asset!!)
                    }
                    2 -> {
                        viewModel.deleteAsset(asset!!)
                    }
                }
            }.show()
        }
        binding.tvTakeAsset.setOnClickListener {
            onRecordClickLegacy()
        }

        // Page order is fixed as index 0 all bills, 1 filtered, 2 income; initObserver writes each
        // bill stream to these indices and initIndicator's titles follow the same positions.
        fragments.add(AssetDetailFragment.newInstance(AssetConstants.BillListType.TYPE_ALL))
        fragments.add(AssetDetailFragment.newInstance(AssetConstants.BillListType.TYPE_FILTERED))
        fragments.add(AssetDetailFragment.newInstance(AssetConstants.BillListType.TYPE_INCOME))
        // The pager gets its adapter first, because ViewPagerHelper.bind in initIndicator ties the
        // tab strip to that pager.
        initViewPager()
        initIndicator()
    }

    /**
     * Picks the header by asset type: the cash types show the funds block and credit cards the
     * debt block; any other type leaves visibility and text as they were.
     */
    private fun refreshAssetView() {
        val targetAsset = asset!!
        when (targetAsset.assetType) {
            AssetConstants.AssetType.TYPE_CASH, AssetConstants.AssetType.TYPE_CASH_PLUS -> {
                findViewById<View>(R.id.ll_funds).visibility = View.VISIBLE
                findViewById<View>(R.id.ll_debt).visibility = View.GONE
                // For cash accounts the headline is the stored amount itself.
                binding.tvAssetsNum.text = DecimalFormat(StringCipher.decrypt("")).format(targetAsset.amount)
            }
            AssetConstants.AssetType.TYPE_CREDIT_CARD -> {
                findViewById<View>(R.id.ll_funds).visibility = View.GONE
                findViewById<View>(R.id.ll_debt).visibility = View.VISIBLE

                // Remaining limit of the card: card limit minus the current amount
                val useLimit = if (asset != null) {
                    // Example: a limit of 5000 and an amount of 1200 give a headline of 3800.
                    asset!!.cardLimit!!.subtract(asset!!.amount)
                } else {
                    BigDecimal(0.0)
                }
                binding.tvAssetsNum.text = DecimalFormat(StringCipher.decrypt("")).format(useLimit)

                // The usable row shows the full card limit and the debt row shows the amount, both
                // through the shared formatter.
                binding.llDebt.usableAmount.setAmountText(amountFormat.format(asset!!.cardLimit))
                binding.llDebt.debtAmount.setAmountText(amountFormat.format(asset!!.amount))
                binding.tvDetail.text = StringCipher.decrypt("")

            }
        }
    }

    override fun initData() {

    }

    /**
     * Holds the three pages; instantiateItem overwrites entries with the instances the pager
     * really shows, so bills reach visible pages.
     */
    var fragments: ArrayList<AssetDetailFragment> = arrayListOf()

    /**
     * Sends statistics events, then routes to another screen with two fixed string extras and the
     * asset as a serializable extra.
     */
    private fun onRecordClickLegacy() {
        StatisticsReporter.onEvent()
        StatisticsReporter.onShow(StringCipher.decrypt(""), extra1 = StringCipher.decrypt(""))

        ARouter.getInstance()
            .build(StringCipher.decrypt(""))
            .withString(StringCipher.decrypt(""), StringCipher.decrypt(""))
            .withString(StringCipher.decrypt(""), StringCipher.decrypt(""))
            .withSerializable(StringCipher.decrypt(""), asset)
            .navigation()
    }

    /**
     * One title per entry in titles, three in all, matching the three pages.
     */
    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        val titles = arrayListOf(
            StringCipher.decrypt(""),
            StringCipher.decrypt(""),
            StringCipher.decrypt("")
        )
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = CustomLinePagerIndicator(context)
                // A 28dp line under the selected tab with no vertical offset.
                indicator.setLineWidth(UIUtil.dip2px(this@AssetsDetailActivity, 28.0))
                indicator.setYOffset(UIUtil.dip2px(this@AssetsDetailActivity, 0.0))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.normalColor = this@AssetsDetailActivity.resources.getColor(R.color.second)
                colorTransitionPagerTitleView.selectedColor = this@AssetsDetailActivity.resources.getColor(R.color.first)
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                val padding = UIUtil.dip2px(context, 9.0)
                colorTransitionPagerTitleView.setPadding(padding, 0, padding, 0)
                // Tapping a title moves the pager to that index; swipes update the strip through
                // ViewPagerHelper.bind.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.vpAssetDetailPage.currentItem = index
                }
                return colorTransitionPagerTitleView
            }
        }
        binding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.indicator, binding.vpAssetDetailPage)
    }

    private fun initViewPager() {
        binding.vpAssetDetailPage.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            // after a recreation the adapter gives back the pages it restored: the bill lists go to those
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The cast holds because getItem only ever returns AssetDetailFragment instances.
                return super.instantiateItem(container, position).also { fragments[position] = it as AssetDetailFragment }
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        // A limit equal to the page count keeps all three pages alive, so none is torn down and
        // loses its bills while swiping.
        binding.vpAssetDetailPage.offscreenPageLimit = fragments.size
    }

    override fun createBinding(inflater: LayoutInflater): ActivityAssetsDetailBinding {
        return ActivityAssetsDetailBinding.inflate(inflater)
    }

    override fun initObserver() {
        // true shows a toast and redraws the header, which shows only what the asset object now
        // holds; false shows a toast only.
        viewModel.getStatusFlag().observe(this) {
            if (it) {
                showToast(StringCipher.decrypt(""))
                refreshAssetView()
            } else {
                showToast(StringCipher.decrypt(""))
            }
        }
        // On success the screen closes, since the asset it shows may no longer exist.
        viewModel.getOperationResult().observe(this) {
            if (it) {
                showToast(StringCipher.decrypt(""))
                finish()
            } else {
                showToast(StringCipher.decrypt(""))
            }
        }
        viewModel.getExpenseTotal().observe(this) {
            // Credit cards skip the expense total because their header shows the debt block;
            // income and balance are written for every type.
            if (asset!!.assetType != AssetConstants.AssetType.TYPE_CREDIT_CARD) {
                binding.llFunds.outcomeAmount.setAmountText(amountFormat.format(it))
            }
        }
        viewModel.getIncomeTotal().observe(this) {
            binding.llFunds.incomeAmount.setAmountText(amountFormat.format(it))
        }
        viewModel.getBalance().observe(this) {
            binding.llFunds.surplusAmount.setAmountText(amountFormat.format(it))
        }
        viewModel.getAllBills().observe(this) {
            // Each bill list goes to the page at its fixed index set up in initView.
            fragments[0].setBills(it)
        }
        viewModel.getFilteredBills().observe(this) {
            fragments[1].setBills(it)
        }
        viewModel.getIncomeBills().observe(this) {
            fragments[2].setBills(it)
        }
        // Runs after every observer is registered, so the first results are delivered; the asset
        // id must be non-null.
        viewModel.queryBillByAssetId(asset!!.assetId!!)
    }
}
