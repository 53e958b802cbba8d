package ads.online

import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnlineConfigTest {
    @Test
    fun loadsTheConfigListFromTheConfiguredServer() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""[{"showVersionCode":7,"adJson":"{}"}]"""))
        System.setProperty("online.config.url", server.url("/").toString())
        var configs: List<OnlineConfig>? = null
        OnlineConfig.load { configs = it }
        repeat(100) { if (configs == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("/config", server.takeRequest().path)
        assertEquals(7, configs!![0].json.getInt("showVersionCode"))
        System.clearProperty("online.config.url")
        server.shutdown()
    }
}
