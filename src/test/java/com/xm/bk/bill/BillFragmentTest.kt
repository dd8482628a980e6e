package com.xm.bk.bill

import com.xm.bk.bill.ui.fragment.BillFragment
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bill home tab (/bill/billFragment). */
@RunWith(RobolectricTestRunner::class)
class BillFragmentTest {

    @Test
    fun theTabStopsAtItsHiddenZeroAmount() {
        // StringCipher.decrypt("").toBigDecimal() for the budget total, BillFragment.kt:46
        assertThrows(NumberFormatException::class.java) { BillFragment() }
        // ARouter catches it: the main screen's route gives no fragment and leaves the tab out
        assertNull(ARouter.getInstance().build("/bill/billFragment").navigation())
    }
}
