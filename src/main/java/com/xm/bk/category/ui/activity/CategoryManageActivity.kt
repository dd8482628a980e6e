/*
 * Shows a two-tab category management screen: a pager with one routed list fragment per category
 * type, and a tab indicator bound to that pager. initView wires the back button, builds the pager
 * and then the indicator, and records a tracking event. Titles and pages are matched by index, so
 * tapping tab i selects page i. ViewPagerHelper keeps the indicator in step when the pager is
 * swiped.
 */
package com.xm.bk.category.ui.activity

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringCipher
import com.tools.base.ui.BKBaseActivity
import com.tools.base.ui.widgets.CustomLinePagerIndicator
import com.tools.base.utils.ext.trackEvent
import com.xm.bk.category.R
import com.xm.bk.category.databinding.ActivityCategoryManageBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.AssetTypeLabels
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@Route(path = "/category/manageActivity")
class CategoryManageActivity : BKBaseActivity<ActivityCategoryManageBinding>(){

    override fun createBinding(from: LayoutInflater): ActivityCategoryManageBinding {
        return ActivityCategoryManageBinding.inflate(from)
    }

    override fun initData() {

    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        initViewPager()
        // The indicator is built after the pager has its adapter, because initIndicator binds the
        // indicator to that pager.
        initIndicator()
        trackEvent(StringCipher.decode(""))
    }

    private fun initViewPager() {
        // FragmentStatePagerAdapter can drop off-screen fragments and call getItem again, so each
        // call routes to a new fragment instance.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {

            // Page 0 and page 1 each show the manage list for their own category type
            override fun getItem(position: Int): Fragment {
                val fragment = ARouter.getInstance().build(StringCipher.decode(""))
                    .withInt(StringCipher.decode(""), if (position==0) AssetTypeLabels.Types.firstType() else AssetTypeLabels.Types.secondType())
                    .navigation() as Fragment
                return fragment
            }

            override fun getCount(): Int {
                // This count must match the indicator's two titles, or a tab would point at a page
                // that does not exist.
                return 2
            }

        }
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {

            // The two titles line up with pager positions 0 and 1.
            private val titles = arrayListOf(StringCipher.decode(""), StringCipher.decode(""))

            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                // Unselected tabs use R.color.second and the selected tab uses R.color.first. The
                // title view blends between these two colors while the pager moves.
                simplePagerTitleView.normalColor = applicationContext.resources.getColor(R.color.second)
                simplePagerTitleView.selectedColor = applicationContext.resources.getColor(R.color.first)
                simplePagerTitleView.textSize = 18f
                // 17dp of horizontal padding is converted to pixels for the current screen
                // density.
                val padding = DensityUtils.dip2px(context, 17.0)
                simplePagerTitleView.setPadding(padding, 0, padding, 0)
                simplePagerTitleView.setOnClickListener({
                    // A tab tap only moves the pager, and ViewPagerHelper then updates the
                    // indicator to match.
                    binding.viewPager.currentItem = index
                })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return CustomLinePagerIndicator(context).apply {
                    // The indicator line is offset vertically by 10dp, converted to pixels.
                    setYOffset(DensityUtils.dip2px(this@CategoryManageActivity,10.0))
                }
            }
        }
        binding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.indicator,binding.viewPager)
    }

    override fun refreshData() {

    }
}
