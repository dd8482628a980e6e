/*
 * Runs two ad loads, with eCPMs 500 and 300, through two separate AccumulativeEcpmTracker
 * instances after giving the device an ANDROID_ID, then reads back the JSON state persisted in
 * MMKV. Because each load uses a fresh tracker, the totals can only come from the stored state: a
 * show count of 2 and an eCPM sum of 500 + 300 = 800.
 */
package unnamed

import android.provider.Settings
import com.alibaba.fastjson.JSON
import com.telmeno.core.adcore.ad.loader.AdLoader
import com.telmeno.core.base.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AccumulativeEcpmTrackerTest {

    @Test
    fun showsAddUpEcpmAndArpuAndSurviveARestart() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")

        AccumulativeEcpmTracker().loadAd(AdLoader("pos", "s", 1, "src", 500.0), null)
        AccumulativeEcpmTracker().loadAd(AdLoader("pos", "s", 1, "src", 300.0), null)

        // the key is a hidden string: "" in this build
        val state = JSON.parseObject(MMKVUtils.mmkvWithID("").decodeString(""))
        assertEquals(2, state.getIntValue("currentAdShowCount"))
        assertEquals(0, BigDecimal("800").compareTo(BigDecimal(state.getString("accumulativeEcpm"))))
        // assertEquals on BigDecimal also compares scale, so the stored ARPU must be exactly
        // 80.000 with three decimals, not 80 or 80.0.
        assertEquals(BigDecimal("80.000"), BigDecimal(state.getString("accumulativeARPU")))
    }
}
