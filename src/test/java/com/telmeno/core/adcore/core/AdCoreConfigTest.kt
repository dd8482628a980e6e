package com.telmeno.core.adcore.core

import com.telmeno.core.encode.EncodeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdCoreConfigTest {

    @Test
    fun syncBodyEncoderIsTheRequestCipherTheResponseDecoderReverses() {
        val config = AdCoreConfig(RuntimeEnvironment.getApplication())
        assertEquals(config, AdCoreConfig.getParams())

        val body = "%7B%22bookId%22%3A1%7D"
        val encoded = AdCoreConfig.encrypt(body)

        assertNotEquals(body, encoded)
        assertEquals(body, EncodeUtils.a(encoded))
    }
}
