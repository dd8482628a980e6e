package unnamed

import com.tencent.mmkv.MMKV
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.UnsupportedEncodingException

@RunWith(RobolectricTestRunner::class)
class CloudSyncTest {

    @Test(expected = UnsupportedEncodingException::class)
    fun syncStopsAtTheHiddenCharsetBeforeAnyRequest() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        CloudSync.syncAll()
    }
}
