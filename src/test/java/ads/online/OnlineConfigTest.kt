/*
 * Checks the online config path. A MockWebServer serves one config entry, and OnlineConfig.load
 * fetches it and hands the list to MultiActionLambda case 8. Case 8 must put the ad config and
 * version into AdGlobals and start the SDK. The static flags are reset first, so state left by
 * other tests cannot hide a start. A second direct call must not start the SDK again.
 */
package ads.online

import ad.AdGlobals
import ads.callbacks.AdRequestHelper
import ads.callbacks.AdSdkState
import android.app.Application
import android.os.Looper
import app.grid.MultiActionLambda
import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnlineConfigTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** As MyApplication joins them: the fetched config list goes to MultiActionLambda case 8, which starts the SDK. */
    @Test
    fun theServedConfigIsParsedAndStartsTheSdkOnce() {
        val adJson = """{"appId":"app","appName":"Clock","show":true,"data":[{"type":"splash","id":"s","tag":"1","show":true}]}"""
        val server = MockWebServer()
        // The body is a JSON array of one object, and its adJson field is itself a JSON string.
        server.enqueue(MockResponse().setBody(JSONObject().put("showVersionCode", 5).put("adJson", adJson).let { "[$it]" }))
        // The system property points the fetch at the mock server. It is cleared at the end.
        System.setProperty("online.config.url", server.url("/").toString())
        AdSdkState.initialized = false
        AdRequestHelper.loaded = false
        OnlineConfig.load(MultiActionLambda(app, 8))
        // Polls up to 100 times, 20 ms apart, idling the main looper so the fetch's callback can
        // run: about two seconds at most.
        repeat(100) { if (!AdRequestHelper.loaded) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("/config", server.takeRequest().path)
        // showVersionCode arrives as a Long, hence 5L.
        assertEquals("s" to 5L, AdGlobals.config.data!![0].id to AdGlobals.showVersionCode)
        assertTrue(AdRequestHelper.loaded && AdSdkState.initialized && AdGlobals.initialized)
        // loaded is reset, then case 8 gets the same config directly. The SDK is already
        // initialized, so loaded must stay false.
        AdRequestHelper.loaded = false
        MultiActionLambda(app, 8)(listOf(OnlineConfig(JSONObject().put("showVersionCode", 5).put("adJson", adJson))))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("started only once", AdRequestHelper.loaded)
        System.clearProperty("online.config.url")
        server.shutdown()
    }
}
