/*
 * Room type converter that stores BigDecimal amounts as whole hundredths in a Long column. For
 * example, 1234 reads back as 12.34, and null maps to null in both directions.
 */
package com.xm.bookkeeping.model.db.entity;

import androidx.room.TypeConverter;

import java.math.BigDecimal;

public class BigDecimalConverter {

    @TypeConverter
    public BigDecimal toBigDecimal(Long value) {
        if (value == null) {
            return null;
        } else {
            return new BigDecimal(value).divide(new BigDecimal(100));
        }
    }

    @TypeConverter
    public Long toLong(BigDecimal value) {
        if (value == null) {
            return null;
        } else {
            // Fractions beyond two places are dropped, not rounded: 12.345 becomes 1234.
            return value.multiply(new BigDecimal(100)).longValue();
        }
    }
}
