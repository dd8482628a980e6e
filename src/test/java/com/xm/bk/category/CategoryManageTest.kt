/*
 * Tests managing the categories of one type: the manage screen's route, the cap of ten custom
 * categories on the add tile, and the sort numbers saved after a drag. manageFragment hosts a
 * CategoryManageFragment in a created and started activity. The tests feed rows through the
 * fragment-scoped CategoryManageViewModel and wait with idleUntil until the adapter holds the
 * posted rows.
 */
package com.xm.bk.category

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import android.view.View
import com.alibaba.android.arouter.exception.HandlerException
import com.obraren.tool.utils.TaskRunner
import com.xm.bk.category.ui.activity.CategoryManageActivity
import com.xm.bk.category.ui.fragment.CategoryManageFragment
import com.xm.bk.category.ui.viewmodel.CategoryManageViewModel
import com.xm.bk.idleUntil
import com.xm.bk.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AssetTypeLabels

/** Managing one category type (CategoryManageFragment, CategoryManageViewModel). */
@RunWith(RobolectricTestRunner::class)
class CategoryManageTest {

    @Before
    fun setUp() {
        startApp()
    }

    private fun manageFragment(): CategoryManageFragment {
        // Not shown in a window: the tiles hold CategoryViews, whose colours are hidden (CategoryView.kt:36).
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().get()
        val fragment = CategoryManageFragment().apply { arguments = Bundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun manageScreenOpensByItsRouteAndStopsAtTheHiddenTabFragmentPath() {
        val app = RuntimeEnvironment.getApplication()
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/category/manageActivity").navigation(app)
        // navigation with a context starts the activity instead of returning it; Robolectric
        // records the started intent, which is checked and then reused to build the activity.
        val intent = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        assertEquals(CategoryManageActivity::class.java.name, intent.component!!.className)
        // the tabs' fragments are built by a hidden path (CategoryManageActivity.kt:49)
        assertThrows(HandlerException::class.java) { Robolectric.buildActivity(CategoryManageActivity::class.java, intent).setup() }
    }

    @Test
    fun addingStopsAtTenCustomCategoriesElseOpensTheHiddenAddRoute() {
        val type = AssetTypeLabels.Types.firstType()
        val fragment = manageFragment()
        val viewModel = ViewModelProvider(fragment)[CategoryManageViewModel::class.java]
        // Three default rows plus nine custom ones give twelve adapter items.
        val defaults = (1L..3L).map { categoryRow(it, type, true) }
        val custom = (11L..19L).map { categoryRow(it, type, false) }
        viewModel.getCategoryList().postValue(defaults + custom)
        // postValue delivers on the main looper, so the wait on size 12 ensures the list has
        // reached the adapter before the click.
        idleUntil { fragment.adapter().data.size == 12 }
        // nine custom categories: the add screen opens, by a hidden path (CategoryManageFragment.kt:58)
        assertThrows(HandlerException::class.java) { fragment.requireView().findViewById<View>(R.id.ll_add).performClick() }

        // One more custom row makes ten custom rows and thirteen items, the count at which adding
        // is refused.
        viewModel.getCategoryList().postValue(defaults + custom + categoryRow(20L, type, false))
        idleUntil { fragment.adapter().data.size == 13 }
        // ten: a toast and no add screen
        fragment.requireView().findViewById<View>(R.id.ll_add).performClick()
    }

    @Test
    fun dragOrderNumbersTheTilesFromOneAndSkipsTheAddTile() {
        val type = AssetTypeLabels.Types.firstType()
        // The row with id -1 stands for the add tile. It gets sort 0 and is not counted, so the
        // other three rows are numbered 1, 2 and 3 in list order.
        val list = listOf(categoryRow(5, type, false), categoryRow(-1, type, false), categoryRow(3, type, true), categoryRow(9, type, false))
        // sortCategories writes the sort values into the passed rows themselves; the test waits on
        // the last row because the numbering completes asynchronously.
        CategoryManageViewModel().sortCategories(list)
        // the sort is saved through the database, which stops at its hidden name
        idleUntil { list[3].sort == 3 }
        assertEquals(listOf(1, 0, 2, 3), list.map { it.sort })
    }

    /**
     * The adapter of rv_parent, used to count the rows the fragment shows.
     */
    private fun CategoryManageFragment.adapter() =
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_parent).adapter as com.xm.bk.category.ui.adapter.CategoryManageAdapter
}
