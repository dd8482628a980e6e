/*
 * Checks the AdLoaderPool2 cache, keyed by ad code. getSharedAdLoader is expected to peek at the
 * loader with the highest eCPM (300 over 100) without raising its cacheQuoteCount. getAdLoader
 * returns that same loader and raises the count from 0 to 1. A loader marked with
 * setHasTransferShow is passed over by the peek, which yields the next loader, still unquoted.
 * Once the system clock moves one millisecond past AdSourceInfo.VALID_MILLIS, the entry is gone
 * for both hasAdLoader and getAdLoader.
 */
package unnamed

import com.telmeno.core.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdCachePoolTest {

    private fun loader(ecpm: Double) = AdLoader("pos", "session", 1, "src", ecpm)

    @Test
    fun highestEcpmFirstPeekDoesNotCountAndTakeDoes() {
        val pool = AdLoaderPool2()
        val low = loader(100.0)
        val high = loader(300.0)
        pool.putAdLoader("code-a", low)
        pool.putAdLoader("code-a", high)

        assertSame(high, pool.getSharedAdLoader("code-a"))
        assertEquals(0, high.cacheQuoteCount)
        assertSame(high, pool.getAdLoader("code-a"))
        assertEquals(1, high.cacheQuoteCount)
    }

    @Test
    fun peekSkipsAShownLoaderWithoutTakingTheNext() {
        val pool = AdLoaderPool2()
        val shown = loader(500.0)
        val next = loader(200.0)
        pool.putAdLoader("code-b", shown)
        pool.putAdLoader("code-b", next)
        shown.setHasTransferShow(true)

        assertSame(next, pool.getSharedAdLoader("code-b"))
        assertEquals(0, next.cacheQuoteCount)
    }

    @Test
    fun cachedLoadersExpireAfterTheirValidity() {
        val pool = AdLoaderPool2()
        pool.putAdLoader("code-c", loader(100.0))
        assertTrue(pool.hasAdLoader("code-c"))

        ShadowSystemClock.advanceBy(Duration.ofMillis(AdSourceInfo.VALID_MILLIS + 1))

        assertFalse(pool.hasAdLoader("code-c"))
        assertNull(pool.getAdLoader("code-c"))
    }
}
