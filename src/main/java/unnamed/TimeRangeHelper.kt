package unnamed

import java.util.Calendar

/** Month bounds in milliseconds, used to query bills and budgets of one month. */
object TimeRangeHelper {

    /** [first millisecond, last millisecond] of the month that holds [time]. */
    fun monthRange(time: Long): List<Long> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val start = calendar.timeInMillis
        calendar.add(Calendar.MONTH, 1)
        return listOf(start, calendar.timeInMillis - 1)
    }

    fun getMonthRange(time: Long): List<Long> = monthRange(time)

    fun currentDayOfMonth(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
}
