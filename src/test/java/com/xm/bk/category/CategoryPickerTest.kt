package com.xm.bk.category

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.category.ui.adapter.CategoryAdapter
import com.xm.bk.startApp
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AssetTypeLabels
import unnamed.CategoryProvider
import unnamed.FlagChecker

/** The category picker of the add-bill screen (CategoryFragment, CategoryAdapter) and the provider that hands it out. */
@RunWith(RobolectricTestRunner::class)
class CategoryPickerTest {

    @Before
    fun setUp() {
        startApp()
    }

    @org.junit.After
    fun tearDown() {
        unnamed.FlagChecker.setEnabled(false) // the switch is kept across tests by the preferences stand-in
    }

    @Test
    fun providerIsFoundByItsPathAndBuildsThePickerByAHiddenPath() {
        val provider = ARouter.getInstance().build("/category/provider").navigation()
        assertTrue(provider is CategoryProvider)
        // CategoryServiceImpl.kt:33 builds the picker fragment by a hidden path
        assertThrows(HandlerException::class.java) {
            (provider as CategoryProvider).getCategoryFragment(AssetTypeLabels.Type.DEFAULT.id(), -1L) {}
        }
    }

    @Test
    fun tappingAParentInsertsItsChildrenStripAfterItsRow() {
        FlagChecker.setEnabled(true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val type = AssetTypeLabels.Mode.CATEGORY.primary()
        val rows = (1L..6L).map { categoryRow(it, type, true) }.toMutableList<CategoryEntity>()
        val picked = mutableListOf<CategoryEntity?>()
        val adapter = CategoryAdapter(type, rows, activity, object : CategoryAdapter.Listener {
            override fun onCategorySelected(category: CategoryEntity?) { picked.add(category) }
        })
        adapter.onItemClick(adapter, View(activity), 1)
        assertEquals(listOf<CategoryEntity?>(rows[1]), picked)
        // the strip goes after the tapped tile's row of four, as a children row (view type 0), not a tile
        assertEquals(7, adapter.data.size)
        assertEquals(0, adapter.getItemViewType(4))
        assertEquals(rows[1].categoryId, adapter.data[4].categoryId)
    }
}
