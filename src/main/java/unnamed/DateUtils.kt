/*
 * Date helpers built on SimpleDateFormat and Calendar, both using the default locale and time
 * zone. Each call builds a new formatter or Calendar, so calls share no state.
 */
package unnamed

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间转成字符串
 *
 * @receiver 时间
 * @param formatStr 时间格式
 * @return 字符串
 */
fun Date.formatDate(formatStr: String): String {
    val dateFormat = SimpleDateFormat(formatStr)
    return dateFormat.format(this)
}

/**
 * 时间转成字符串
 *
 * @receiver 时间
 * @param formatStr 时间格式
 * @return 字符串
 */
fun Long.formatMillis(formatStr: String): String {
    val dateFormat = SimpleDateFormat(formatStr)
    return dateFormat.format(this)
}

/**
 * 日期转为XX月XX日 周几
 */
fun Date.formatToWeekDate(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    // Logs at error level on every call.
    Log.e("formatToDateWeek", "${this.time},dayOfWeek=$dayOfWeek")
    // Saturday is the else branch, the only DAY_OF_WEEK value left after the six named ones.
    val dayOfWeekName = when (dayOfWeek) {
        Calendar.SUNDAY -> "周日"
        Calendar.MONDAY -> "周一"
        Calendar.TUESDAY -> "周二"
        Calendar.WEDNESDAY -> "周三"
        Calendar.THURSDAY -> "周四"
        Calendar.FRIDAY -> "周五"
        else -> "周六"
    }
    val dateFormat = "MM月dd日"
    val formattedDate = formatDate(dateFormat)
    return "$formattedDate $dayOfWeekName"
}

/**
 * 获取月份（从0开始）
 */
fun Date.getMonthIndex(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Calendar.MONTH is zero-based, so January gives 0 and December 11.
    return calendar.get(Calendar.MONTH)
}

/**
 * 获取一月中的某天的前一天
 */
fun Date.getPreviousDayOfMonth(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val day = calendar.get(Calendar.DATE)
    // Clamps on the first of the month, e.g. the 15th gives 14 and the 1st gives 1.
    return if (day < 2) {
        1;
    } else {
        day - 1;
    }
}

/**
 * 获取当月的天数
 */
fun Date.getMaxDayOfMonth(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
}

/**
 * 获取一月中的某天中剩余的天数
 */
fun Date.getRemainingDaysInMonth(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val day = calendar.get(Calendar.DATE)
    calendar.set(Calendar.DATE, 1)
    // Rolling back one day from the 1st wraps to the last day of the same month without changing
    // the month, e.g. the 10th of a 30-day month gives 30 - 10 + 1 = 21, counting today.
    calendar.roll(Calendar.DATE, -1)
    val maxDay = calendar.get(Calendar.DATE)
    return maxDay - day + 1;
}

fun isToday(time: Long): Boolean {
    // Compares calendar-day strings in the default time zone, so a time at any hour of today
    // matches.
    val date = time.formatMillis("yyyy-MM-dd");
    val today = Date().formatDate("yyyy-MM-dd");
    return date == today
}

const val YEAR_MONTH_FORMAT = "yyyy-MM"
const val MONTH_DAY_FORMAT_CN = "MM月dd日"
const val MONTH_FORMAT_CN = "MM月"
const val DATE_FORMAT = "yyyy-MM-dd"
const val DATETIME_FORMAT_PARTIAL = "yyyy-MM-dd HH:mm:s"
const val DATETIME_MILLIS_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"
