package com.xm.bk.category

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.xm.bk.category.ui.adapter.CategoryDialogAdapter
import com.xm.bk.category.ui.dialog.CategoryDialog
import com.xm.bk.startApp
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AssetTypeLabels

/** The category select dialog of the template screen (CategoryDialog, CategoryDialogAdapter). */
@RunWith(RobolectricTestRunner::class)
class CategoryDialogTest {

    @org.junit.After
    fun tearDown() {
        unnamed.FlagChecker.setEnabled(false) // the switch is kept across tests by the preferences stand-in
    }

    @Test
    fun incomePickIsHandedBackOnOkAndCancelHandsBackNothing() {
        startApp()
        unnamed.FlagChecker.setEnabled(true) // sub-categories on: only the expense grid expands
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<CategoryEntity?>()
        val dialog = CategoryDialog(activity.supportFragmentManager, -1L) { results.add(it) }
        dialog.showDialog()
        activity.supportFragmentManager.executePendingTransactions()
        // The lists come from the database, whose name is hidden (DBManager): they stay empty, so
        // the income grid gets a row here as it would from the database.
        val root = dialog.requireView()
        val income = root.findViewById<RecyclerView>(R.id.rv_income).adapter as CategoryDialogAdapter
        val salary = categoryRow(7, AssetTypeLabels.CategoryType.secondary(), true, "Salary")
        income.data.add(salary)
        income.onItemClick(income, root, 0)
        assertTrue(salary.selected)
        root.findViewById<View>(R.id.tv_right).performClick()
        assertEquals(listOf<CategoryEntity?>(salary), results)

        val again = CategoryDialog(activity.supportFragmentManager, -1L) { results.add(it) }
        again.showDialog()
        activity.supportFragmentManager.executePendingTransactions()
        again.requireView().findViewById<View>(R.id.tv_left).performClick()
        assertNull(results[1])
    }
}
