/*
 * Drives the template add and edit screen under Robolectric, calling startApp before each test and
 * before any activity is built. One test opens the screen with no extra and checks the
 * new-template state. The other passes a row built by templateRow through the intent and checks
 * the fields the screen fills from it.
 */
package com.xm.bk.bill

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.exception.HandlerException
import com.xm.bk.bill.R
import com.xm.bk.bill.ui.activity.AddTemplateActivity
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

/** Add / edit a bill template (AddTemplateActivity, /bill/templateActivity). */
@RunWith(RobolectricTestRunner::class)
class AddTemplateActivityTest {

    @Before
    fun setUp() {
        startApp()
    }

    @Test
    fun newTemplateNeedsACategoryAndTheCategoryPickerStopsAtItsHiddenPath() {
        val activity = Robolectric.buildActivity(AddTemplateActivity::class.java).setup().get()
        // A new template has no delete button, while the edit test expects it visible, so this
        // visibility is what tells the two modes apart.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_delete).visibility)
        // With no category chosen, save must not close the screen.
        activity.findViewById<View>(R.id.tv_save).performClick()
        assertFalse(activity.isFinishing)
        // ARouter.build(hidden provider path) at AddTemplateActivity.kt:116
        assertThrows(HandlerException::class.java) { activity.findViewById<View>(R.id.line_1).performClick() }
    }

    @Test
    fun editingATemplateShowsItsValuesFromTheExtra() {
        // An expense-kind template with the amount given as the string 12.5.
        val template = templateRow(3, AssetTypeLabels.Type.kind.expenseType(), "12.5", true)
        // The injector reads the extra under its hidden key, as the list sends it.
        val intent = Intent(RuntimeEnvironment.getApplication(), AddTemplateActivity::class.java).putExtra("", template)
        val activity = Robolectric.buildActivity(AddTemplateActivity::class.java, intent).setup().get()
        // The stored 12.5 is shown with two decimals, as 12.50.
        assertEquals("12.50", activity.findViewById<TextView>(R.id.et_amount).text.toString())
        // Food and Cash are the categoryName and assetName that templateRow sets, so these fields
        // are copied from the extra.
        assertEquals("Food", activity.findViewById<TextView>(R.id.tv_category).text.toString())
        assertEquals("Cash", activity.findViewById<TextView>(R.id.tv_assets_name).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_delete).visibility)
    }
}
