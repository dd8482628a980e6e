/*
 * Checks AmountEditText's input rules through setText. The integer part keeps at most eight
 * digits, at most two decimals are kept, a second dot cuts the text at the first dot, a lone dot
 * becomes "0.", and a leading zero accepts only a dot.
 */
package com.tools.base.ui.widgets

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AmountEditTextTest {

    private fun typed(text: String): String {
        // Built from the application context and an empty attribute set, so only the widget's own
        // defaults apply.
        val field = AmountEditText(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        field.setText(text)
        return field.text.toString()
    }

    @Test
    fun integerPartKeepsEightDigits() {
        assertEquals("12345678", typed("123456789"))
    }

    @Test
    fun decimalsAreCutToTwo() {
        assertEquals("1.23", typed("1.234"))
    }

    @Test
    fun secondDotCutsFromTheFirstDot() {
        // "12.5." becomes "12", not "12.5": the text is cut at the first dot, and the digits after
        // it are lost too.
        assertEquals("12", typed("12.5."))
        // a dot typed inside "12.5"
        assertEquals("1", typed("1.2.5"))
    }

    @Test
    fun loneDotBecomesZeroDot() {
        assertEquals("0.", typed("."))
    }

    @Test
    fun leadingZeroTakesOnlyADot() {
        // "05" keeps only the zero, because after a leading 0 only a dot is taken.
        assertEquals("0", typed("05"))
    }
}
