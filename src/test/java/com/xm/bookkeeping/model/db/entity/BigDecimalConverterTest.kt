/*
 * Checks that BigDecimalConverter stores amounts as whole cents. Both 12.34 and 12.349 become
 * 1234, so extra digits are cut off rather than rounded up. 1234 reads back equal to 12.34 by
 * compareTo, and null passes through in both directions.
 */
package com.xm.bookkeeping.model.db.entity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class BigDecimalConverterTest {
    private val converter = BigDecimalConverter()

    @Test
    fun amountsAreStoredAsCents() {
        assertEquals(1234L, converter.toLong(BigDecimal("12.34")))
        assertEquals(1234L, converter.toLong(BigDecimal("12.349")))
        assertEquals(0, BigDecimal("12.34").compareTo(converter.toBigDecimal(1234L)))
        assertNull(converter.toLong(null))
        assertNull(converter.toBigDecimal(null))
    }
}
