/*
 * Checks the two-decimal amount formats and half-up rounding to a chosen number of decimals.
 */
package com.tools.base.utils.ext

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberFormatUtilsTest {
    @Test
    fun amountsShowTwoDecimals() {
        assertEquals("3.00", format(3f))
        assertEquals("12.50", decimalFormat.format(12.5))
    }

    @Test
    fun roundHalfUpRoundsTheHalfUp() {
        // 2.125f rounds to 2.13 at the default precision and to 2.1 at one decimal. The zero delta
        // demands exact float equality.
        assertEquals(2.13f, roundHalfUp(2.125f), 0f)
        assertEquals(2.1f, roundHalfUp(2.125f, 1), 0f)
    }
}
