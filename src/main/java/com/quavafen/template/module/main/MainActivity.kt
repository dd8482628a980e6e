package com.quavafen.template.module.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.base.fragment.AbstractFragment
import com.quavafen.template.R
import com.quavafen.template.module.guide.NewUserGuideHelper
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter

/**
 * The launcher: the tab pages in a ViewPager, a tab bar with the add-bill button in its centre
 * over MainLineView's bump. It opens the splash over itself and shows the guide on first launch.
 */
class MainActivity : AppCompatActivity() {

    /** The tabs: their button and the route of their fragment. A tab whose route is not registered is left out. */
    private val tabs = listOf(
        R.id.tab_bill to "/bill/billFragment",
        R.id.tab_chart to "/chart/chartFragment",
        R.id.tab_budget to "/budget/budgetFragment",
        R.id.tab_mine to "/user/userFragment",
    )

    private lateinit var adapter: MainSectionsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val pager = findViewById<ViewPager>(R.id.main_pager)
        val shown = tabs.mapNotNull { (button, path) ->
            (ARouter.getInstance().build(path).navigation() as? AbstractFragment<*>)?.let { button to it }
        }
        val buttons = shown.map { it.first }
        tabs.forEach { (button, _) -> findViewById<View>(button).visibility = View.GONE }
        buttons.forEachIndexed { index, button ->
            findViewById<View>(button).apply {
                visibility = View.VISIBLE
                setOnClickListener { pager.currentItem = index }
            }
        }
        adapter = MainSectionsPagerAdapter(supportFragmentManager)
        adapter.fragments = shown.map { it.second }.toMutableList()
        pager.offscreenPageLimit = tabs.size
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(buttons, position)
        })
        selectTab(buttons, 0)

        findViewById<View>(R.id.main_add).setOnClickListener {
            ARouter.getInstance().build("/bill/add").navigation(this)
        }
        if (savedInstanceState == null) {
            ARouter.getInstance().build("/launch/LaunchAdActivity").navigation(this)
        }
        NewUserGuideHelper.showIfFirstLaunch(this)
    }

    private fun selectTab(buttons: List<Int>, position: Int) {
        buttons.forEachIndexed { index, button -> findViewById<View>(button).isSelected = index == position }
    }

    override fun onBackPressed() {
        if (adapter.currentFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
