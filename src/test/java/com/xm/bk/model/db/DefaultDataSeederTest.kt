/*
 * Checks that DefaultDataSeeder.generateUniqueId is the current time in milliseconds followed by
 * the last three characters of the device id.
 */
package com.xm.bk.model.db

import com.obraren.tool.utils.DeviceIdUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultDataSeederTest {

    @Test
    fun uniqueIdsAreTheTimeFollowedByTheDeviceIdsLastThreeChars() {
        val deviceId = DeviceIdUtils.getDeviceId(RuntimeEnvironment.getApplication())
        // Taken before the call, so the time prefix left after dropping the three-character suffix
        // must be at least this value.
        val before = System.currentTimeMillis()
        val id = DefaultDataSeeder.generateUniqueId()
        assertTrue(id.endsWith(deviceId.takeLast(3)))
        assertTrue(id.dropLast(3).toLong() >= before)
    }
}
