/*
 * Keeps usage counters for sessions, days and events through PrefDelegate-backed properties, and
 * builds JSON event payloads. onSessionStart and onEvent change the counters, and the query
 * methods read them back. reportEvent packs an event name, optional extras and optional lists into
 * one JSONObject, then hands it to StatisticsTracker.track2. All key names come from
 * StringCipher.decrypt calls.
 */
package unnamed

import com.quavafen.template.StringCipher
import com.obraren.tool.statistics.StatisticsTracker
import org.json.JSONObject

object StatisticsReporter {
    var userId: String = ""
    private var eventCount: Int by PrefDelegate(StringCipher.decrypt(""), 0)
    private var sessionCount: Int by PrefDelegate(StringCipher.decrypt(""), 0)
    private var dayCount: Int by PrefDelegate(StringCipher.decrypt(""), 0)
    private var lastTime: Long by PrefDelegate(StringCipher.decrypt(""), 0L)

    /**
     * The day check must run before lastTime is overwritten; otherwise the stored time would
     * always be today and dayCount would never grow.
     */
    fun onSessionStart() {
        sessionCount++
        if (!isToday(lastTime)) {
            dayCount++
        }
        lastTime = System.currentTimeMillis()
    }

    fun queryDayCount():Int{
        return dayCount
    }

    fun querySessionCount():Int{
        return sessionCount
    }

    fun queryEventCount():Int{
        return eventCount
    }

    fun onEvent() {
        eventCount++
    }

    fun onShow(eventName: String = "", extra1: String = "", extra2: String = "") {
    }

    fun onTrackList(longList: List<Long>? = null,
                    numList: List<Number>? = null,
                    value: Long? = null,
                    eventName: String,
                    extra1: String,
                    lastTime: Long? = null,
                    dayCount: Long? = null) {
    }

    fun onTrack(eventName: String = "") {
    }

    fun reportEvent(
            eventName: String,
            extra1: String = "",
            extra2: String = "",
            strList: List<String>? = null,
            numList: List<Number>? = null,
            longList: List<Long>? = null) {
        // Extras that are empty strings are left out of the JSON rather than stored as empty
        // values.
        val json = JSONObject()
        json.put(StringCipher.decrypt(""), eventName)
        if (extra1.isNotEmpty()) {
            json.put(StringCipher.decrypt(""), extra1)
        }
        if (extra2.isNotEmpty()) {
            json.put(StringCipher.decrypt(""), extra2)
        }
        // The first list element goes under the base key, and later ones under the base key plus
        // index + 1. For example, ["a","b","c"] gives base→"a", base2→"b", base3→"c", and there is
        // never a key with suffix 1.
        strList?.forEachIndexed { index, extra ->
            if (index == 0) {
                json.put(StringCipher.decrypt(""), extra)
            } else {
                json.put("${StringCipher.decrypt("")}${index + 1}", extra)
            }
        }
        numList?.forEachIndexed { index, num ->
            if (index == 0) {
                json.put(StringCipher.decrypt(""), num)
            } else {
                json.put("${StringCipher.decrypt("")}${index + 1}", num)
            }
        }
        // Long values are formatted with formatMillis before they are stored, so this list puts
        // formatted strings, not raw numbers, into the JSON.
        longList?.forEachIndexed { index, num ->
            if (index == 0) {
                json.put(StringCipher.decrypt(""), num.formatMillis(StringCipher.decrypt("")))
            } else {
                json.put("${StringCipher.decrypt("")}${index + 1}", num.formatMillis(StringCipher.decrypt("")))
            }
        }

        StatisticsTracker.track2(StringCipher.decrypt(""), json)
    }
}
