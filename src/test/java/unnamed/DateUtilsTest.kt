/*
 * Checks the date extension helpers on dates built from a cleared Calendar, so the hour and all
 * smaller fields are zero. 10 February 2024 lies in a leap year: the month has 29 days, 20 days
 * remain after the 10th and 9 come before it. On 1 March the previous-day count is expected to be
 * 1, not 0. The week format gives month, day and Chinese weekday, and isToday holds for now but
 * not for two days ago.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {
    private fun date(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month, day) }.time

    @Test
    fun weekDateShowsMonthDayAndWeekday() {
        assertEquals("02月10日 周六", date(2024, Calendar.FEBRUARY, 10).formatToWeekDate())
    }

    @Test
    fun dayCountsOfTheBudgetMonth() {
        val leapDay10 = date(2024, Calendar.FEBRUARY, 10)
        assertEquals(29, leapDay10.getMaxDayOfMonth())
        assertEquals(20, leapDay10.getRemainingDaysInMonth())
        assertEquals(9, leapDay10.getPreviousDayOfMonth())
        assertEquals(1, date(2024, Calendar.MARCH, 1).getPreviousDayOfMonth())
    }

    @Test
    fun isTodayComparesTheCalendarDay() {
        assertTrue(isToday(System.currentTimeMillis()))
        assertFalse(isToday(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L))
    }
}
