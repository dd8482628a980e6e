/*
 * Drives the add, edit and delete paths for categories under Robolectric. It covers the add
 * screen's ARouter extra injection, the icon grid feeding its pick into AddCategoryViewModel, the
 * delete-confirm dialog's layout switches and callbacks, that dialog after activity recreation,
 * and the view model's delete result. Each test builds its own host activity, so no view or dialog
 * is shared between tests. Tests that end in an exception assert its exact type, so a change in
 * where a setup path fails shows up here.
 */
package com.xm.bk.category

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.xm.bk.category.ui.activity.AddCategoryActivity
import com.xm.bk.category.ui.dialog.EditChildCategoryDialog
import com.xm.bk.category.ui.fragment.CustomCategoryFragment
import com.xm.bk.category.ui.viewmodel.AddCategoryViewModel
import com.xm.bk.category.ui.viewmodel.CategoryManageViewModel
import com.xm.bk.idleUntil
import com.xm.bk.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AssetTypeLabels

/** Adding, editing and deleting a category. */
@RunWith(RobolectricTestRunner::class)
class CategoryEditTest {

    @Before
    fun setUp() {
        // Runs before every test method, so each one starts from a freshly started app with
        // ARouter ready for the inject call below.
        startApp()
    }

    @Test
    fun addScreenGetsItsExtrasAndStopsAtTheHiddenCategoryViewColour() {
        // A custom (non-default) first-level category with id 4, passed to the add screen as the
        // parent.
        val parent = categoryRow(4, AssetTypeLabels.CategoryType.primary(), false, "Food")
        val intent = Intent(RuntimeEnvironment.getApplication(), AddCategoryActivity::class.java)
            .putExtra("category", parent).putExtra("parentCategoryName", "Food")
        // The controller is built but not set up, so onCreate has not run yet and the extras can
        // be checked before inflation throws.
        val controller = Robolectric.buildActivity(AddCategoryActivity::class.java, intent)
        // ARouter's inject fills the activity's category and parentCategoryName fields from the
        // intent extras; the two asserts below read them back.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(controller.get())
        assertEquals(parent, controller.get().category)
        assertEquals("Food", controller.get().parentCategoryName)
        // activity_add_category holds a CategoryView: Color.parseColor of its hidden colour
        assertThrows(android.view.InflateException::class.java) { controller.setup() }
    }

    @Test
    fun iconGroupPickMarksTheIconForTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val icons = arrayListOf("category_icon_food_1", "category_icon_food_2", "category_icon_food_3")
        // A group name and three icon names; position 1 in the grid is category_icon_food_2.
        val fragment = CustomCategoryFragment.newInstance("food", icons)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView() as RecyclerView
        // A RecyclerView outside a window creates no view holders, so it is measured and laid out
        // at 1080×1920 by hand before position 1 can be found and clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The pick is read from the activity-scoped view model, so this only passes if the
        // fragment shares AddCategoryViewModel with its host activity.
        val viewModel = ViewModelProvider(activity)[AddCategoryViewModel::class.java]
        idleUntil { viewModel.selectedIcon.value == "category_icon_food_2" }
        // Laid out again so the rebound holders show the new state: the picked icon's mark is
        // VISIBLE and the others are INVISIBLE rather than GONE.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_select).visibility)
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_select).visibility)
    }

    @Test
    fun editDialogStopsAtTheHiddenCategoryViewColour() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = categoryRow(4, AssetTypeLabels.CategoryType.primary(), false, "Food")
        val dialog = EditChildCategoryDialog(activity.supportFragmentManager, activity, parent)
        dialog.showDialog()
        // showDialog only queues the fragment transaction, so the InflateException surfaces when
        // the pending transactions run.
        assertThrows(android.view.InflateException::class.java) { activity.supportFragmentManager.executePendingTransactions() }
    }

    @Test
    fun deleteConfirmShowsTheBillsTipForACustomChildAndHidesItForADefault() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Records which callback fired: 1 for the first lambda, 2 for the second.
        val chosen = mutableListOf<Int>()
        // as EditChildCategoryDialog.showDeleteConfirm opens it: compact = levelFirst, hideMessage = isDefault
        val child = com.xm.bk.category.ui.dialog.CategoryDeleteConfirmDialog(activity.supportFragmentManager, false, false, { chosen.add(1) }, { chosen.add(2) })
        child.showDialog()
        activity.supportFragmentManager.executePendingTransactions()
        // With both flags false, the message is GONE and the bills tip is shown.
        assertEquals(View.GONE, child.requireView().findViewById<View>(R.id.tv_message).visibility)
        assertEquals(View.VISIBLE, child.requireView().findViewById<View>(R.id.tv_tips).visibility)
        // The right button fires the second lambda and adds 2.
        child.requireView().findViewById<View>(R.id.tv_right).performClick()

        val default = com.xm.bk.category.ui.dialog.CategoryDeleteConfirmDialog(activity.supportFragmentManager, true, true, { chosen.add(1) }, { chosen.add(2) })
        default.showDialog()
        activity.supportFragmentManager.executePendingTransactions()
        // With both flags true, the tip is INVISIBLE and keeps its space instead of collapsing.
        assertEquals(View.INVISIBLE, default.requireView().findViewById<View>(R.id.tv_tips).visibility)
        // The left button fires the first lambda and adds 1, so chosen ends as [2, 1].
        default.requireView().findViewById<View>(R.id.tv_left).performClick()
        // right: the category only (delete type 2); left: with its bills (type 1)
        assertEquals(listOf(2, 1), chosen)
    }

    @Test
    fun deleteConfirmRecreatedByTheSystemClosesInsteadOfCrashing() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        com.xm.bk.category.ui.dialog.CategoryDeleteConfirmDialog(screen.get().supportFragmentManager, true, true, {}, {}).showDialog()
        screen.get().supportFragmentManager.executePendingTransactions()
        // recreate destroys the activity and builds a new one, and the fragment manager restores
        // its fragments into it.
        screen.recreate()
        screen.get().supportFragmentManager.executePendingTransactions()
        // An empty fragment list means the restored dialog removed itself rather than staying on
        // screen or throwing.
        assertEquals(emptyList<Any>(), screen.get().supportFragmentManager.fragments)
    }

    @Test
    fun deleteAsksTheServerFirstAndReportsFailureWithoutIt() {
        // Built directly, with no lifecycle owner, which is why the result is observed with
        // observeForever.
        val viewModel = CategoryManageViewModel()
        val results = mutableListOf<Boolean>()
        viewModel.getDeleteResult().observeForever { results.add(it) }
        // Deletes the custom category with id 12 for book 1.
        viewModel.delete(1, categoryRow(12, AssetTypeLabels.CategoryType.primary(), false))
        // CategorySyncApi.uploadDeletion: no server behind the hidden base URL, so nothing is deleted
        idleUntil { results.isNotEmpty() }
        // Exactly one false result: the server step failed and the view model reported that
        // failure.
        assertEquals(listOf(false), results)
    }
}
