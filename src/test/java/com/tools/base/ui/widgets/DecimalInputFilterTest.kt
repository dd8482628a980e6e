/*
 * Calls DecimalInputFilter.filter directly, with the text already in the field and the text being
 * typed or pasted. The tests show when the filter refuses input (returns empty) and when it lets
 * the new text through.
 */
package com.tools.base.ui.widgets

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecimalInputFilterTest {
    private val filter = DecimalInputFilter()

    /** What the filter lets through when [source] replaces dest[start, end). */
    private fun input(dest: String, source: String, start: Int = dest.length, end: Int = start): String =
        filter.filter(source, 0, source.length, SpannableStringBuilder(dest), start, end).toString()

    @Test
    fun thirdDecimalIsRefused() {
        // An empty result means the typed text is dropped; here "4" would be a third decimal.
        assertEquals("", input("1.23", "4"))
    }

    @Test
    fun zeroTakesOnlyADot() {
        assertEquals("", input("0", "5"))
        // A dot after a lone zero is let through, giving "0.".
        assertEquals(".", input("0", "."))
    }

    @Test
    fun pastedTextWithASecondDotIsRefused() {
        assertEquals("", input("1.2", "3.4"))
        // Pasted text is checked as a whole: "1.2.3" carries two dots and is refused entirely.
        assertEquals("", input("5", "1.2.3"))
    }

    @Test
    fun dotCannotStartTheAmount() {
        assertEquals("", input("", "."))
    }

    @Test
    fun replacingASelectionYieldsOnlyTheNewText() {
        // Replacing the "5" in "15" with "6" returns just "6", the text to insert, not the
        // resulting "16".
        assertEquals("6", input("15", "6", 1, 2))
    }
}
