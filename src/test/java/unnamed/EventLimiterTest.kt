/*
 * Checks two event limiters through the codes that shouldBlock returns, where 0 lets an event
 * through. FrequencyFilter, set up with 100 and keyword kw, answers 5 for a kw event after an
 * event reporting 20001. It still passes other keywords, and passes kw again once an event
 * reporting 1 arrives. SlidingWindowLimiter, configured with 1 and 1, answers 6 once an event has
 * been ignored, still answers 6 after another is sent, and answers 0 again after the clock moves
 * one second.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

// The filters' target is StringCipher.decrypt("") (= ""), so the events here go to target "".
@RunWith(RobolectricTestRunner::class)
class EventLimiterTest {

    @Test
    fun frequencyFilterBlocksARepeatedKeywordEventUntilItIsCleared() {
        val filter = FrequencyFilter()
        filter.setConfig(100, listOf("kw"))

        assertEquals(0, filter.shouldBlock("ev", "", "kw", false, false))
        filter.onEvent("ev", "ev", "", 20001, "")
        assertEquals(5, filter.shouldBlock("ev", "", "kw", false, false))
        assertEquals(0, filter.shouldBlock("ev", "", "other", false, false))
        filter.onEvent("ev", "ev", "", 1, "")
        assertEquals(0, filter.shouldBlock("ev", "", "kw", false, false))
    }

    @Test
    fun slidingWindowCountsPendingAndSentEventsUntilTheWindowSlides() {
        val limiter = SlidingWindowLimiter()
        limiter.configure(1, 1)

        assertEquals(0, limiter.shouldBlock("dev", "", "ev", false, false))
        limiter.onIgnored("dev", "ip", "")
        assertEquals(6, limiter.shouldBlock("dev", "", "ev", false, false))
        limiter.onEvent("dev", "ip", "", 0, "")
        assertEquals(6, limiter.shouldBlock("dev", "", "ev", false, false))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertEquals(0, limiter.shouldBlock("dev", "", "ev", false, false))
    }
}
