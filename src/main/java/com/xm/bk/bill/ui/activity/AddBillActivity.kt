/*
 * Screen for entering a bill, with two pager tabs, one per category code, each hosting an
 * AddBillFragment. An existing bill or a template picks the opening tab by its categoryType: the
 * first code opens tab 0, and anything else opens tab 1. When no bill is passed, the screen is a
 * new entry, and it reports show events to StatisticsReporter with the route's source type and id,
 * including messages forwarded from a LiveDataBus channel.
 */
package com.xm.bk.bill.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.tools.base.ui.widgets.CustomLinePagerIndicator
import com.tools.base.utils.ext.navigate
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.ActivityAddBillBinding
import com.xm.bk.bill.ui.fragment.AddBillFragment
import com.xm.bk.model.db.bean.BillDetailBean
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.obraren.tool.core.bus.LiveDataBus
import com.obraren.tool.utils.ActivityStyleUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.AssetTypeLabels
import unnamed.StatisticsReporter

@Route(path = "/bill/add")
class AddBillActivity : BKBaseActivity<ActivityAddBillBinding>() {

    /**
     * A null value marks a new entry, and only then does initData observe the bus and initView
     * send its show reports.
     */
    @Autowired(name = "billDetailBean")
    @JvmField
    var billDetail: BillDetailBean? = null

    /**
     * Passed unchanged to both pager fragments.
     */
    @Autowired(name = "assetEntity")
    @JvmField
    var asset: AssetEntity? = null

    /**
     * Template to prefill from. Like billDetail, its categoryType picks the opening tab, and it is
     * passed to both fragments.
     */
    @Autowired(name = "templateDetailBean")
    @JvmField
    var template: TemplateDetailBean? = null

    /**
     * Sent with sourceId in every StatisticsReporter.onShow call here and into each fragment. It
     * keeps its default if the extra is absent.
     */
    @JvmField
    @Autowired(name = "openEntrance")
    var sourceType: String = ""

    /**
     * Filled from the route's billMethod parameter and sent alongside sourceType.
     */
    @JvmField
    @Autowired(name = "billMethod")
    var sourceId: String = ""

    /**
     * Nothing happens here; setup is done in initData and initView.
     */
    override fun onReady() {

    }

    override fun initData() {
        // Only a new entry listens: each string posted on the channel becomes a show report
        // through reportEvent.
        if (billDetail == null) {
            LiveDataBus.observe(
                StringCipher.decrypt(""), this
            ) { value: String -> reportEvent(value) }
        }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        // Opens another route, sends a show report for a new entry only, then tracks the click
        // whether or not a bill is being edited.
        binding.ivSetting.setOnClickListener {
            navigate(StringCipher.decrypt(""))
            if (billDetail == null) {
                StatisticsReporter.onShow(
                    sourceType, StringCipher.decrypt(""), sourceId
                )
            }
            StatisticsReporter.onTrack(StringCipher.decrypt(""))
        }
        // The pager gets its adapter and opening page before the indicator binds to it.
        initViewPager()
        initIndicator()
        // Reports the screen as shown for a new entry once the views are set up.
        if (billDetail == null) {
            StatisticsReporter.onShow(
                sourceType, StringCipher.decrypt(""), sourceId
            )
        }
    }


    /**
     * Passes the bus message as the middle argument, between the source type and the id.
     */
    private fun reportEvent(value: String) {
        StatisticsReporter.onShow(
            sourceType, value, sourceId
        )
    }

    /**
     * Builds a two-title tab strip. Tapping a title moves the pager to that index, and
     * ViewPagerHelper.bind keeps the strip and the pager in step on swipes.
     */
    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Title order must match the pager: index 0 is the first category code and index 1 is
            // the second.
            private val titles = arrayListOf(
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )

            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context?): IPagerIndicator {
                return CustomLinePagerIndicator(context).apply {
                    // The 10dp offset is converted to pixels for this screen's density.
                    yOffset = UIUtil.dip2px(this@AddBillActivity, 10.0).toFloat()
                }
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.normalColor =
                    applicationContext.resources.getColor(R.color.second)
                simplePagerTitleView.selectedColor =
                    applicationContext.resources.getColor(R.color.first)
                simplePagerTitleView.textSize = 18f
                val padding = UIUtil.dip2px(context, 17.0)
                simplePagerTitleView.setPadding(padding, 0, padding, 0)
                simplePagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

        }
        binding.indicator.navigator = commonNavigator
        // Highlights the tab of the edited bill before binding. A categoryType other than the
        // first code selects tab 1.
        billDetail?.run {
            binding.indicator.onPageSelected(if (categoryType == AssetTypeLabels.Kind.PRIMARY.firstCode()) 0 else 1)
        }
        // Runs after the billDetail check, so when both are passed, the template's category
        // decides.
        template?.run {
            binding.indicator.onPageSelected(if (categoryType == AssetTypeLabels.Kind.PRIMARY.firstCode()) 0 else 1)
        }
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }

    /**
     * getItem builds each page with its own category code. A bill goes only to the page whose code
     * matches its categoryType, so the other page starts blank; for example, a bill with the
     * second code is given to position 1 only.
     */
    private fun initViewPager() {
        binding.viewPager.adapter =
            object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int = 2

                override fun getItem(position: Int): Fragment {
                    val currentCategoryType = if (position == 0) {
                        AssetTypeLabels.Kind.PRIMARY.firstCode()
                    } else {
                        AssetTypeLabels.Kind.PRIMARY.secondCode()
                    }
                    return AddBillFragment.newInstance(
                        currentCategoryType,
                        billDetail?.takeIf { it.categoryType == currentCategoryType },
                        asset,
                        template,
                        sourceFrom = sourceType,
                        sourceId = sourceId
                    )
                }
            }
        // Opens on the bill's tab. A categoryType that matches neither code still lands on tab 1.
        billDetail?.run {
            binding.viewPager.currentItem = if (categoryType == AssetTypeLabels.Kind.PRIMARY.firstCode()) 0 else 1
        }

        // Set after the bill, so the template overrides it when both are present.
        template?.run {
            binding.viewPager.currentItem = if (categoryType == AssetTypeLabels.Kind.PRIMARY.firstCode()) 0 else 1
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityAddBillBinding {
        return ActivityAddBillBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Overriding here makes the style setup run after the base class attaches the view, whichever
     * path calls it.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        ActivityStyleUtils.setup(this, false)
    }

    /**
     * Reports on every back press, for a new entry or not, after the base handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        StatisticsReporter.onShow(
            sourceType, StringCipher.decrypt(""), sourceId
        )
    }
}
