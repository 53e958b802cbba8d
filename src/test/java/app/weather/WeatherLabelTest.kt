/*
 * Shows skin 7 in ClockSkinActivity, with the weather URL pointed at a MockWebServer, and checks
 * the label the skin builds. The location stored in PrefsStore drives the request. With a
 * location, the city goes out as a query parameter and the label reads city, weather and degree.
 * Without one, the label keeps its prompt and no request is made. setUp installs the store and the
 * URL before showSkin runs, and tearDown removes both so later tests see neither.
 */
package app.weather

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.location.Location
import app.util.PrefsStore
import clock.skin.ItemList
import com.callato.widget.AppGlobals
import com.callato.widget.model.clock.ClockModel
import com.callato.widget.ui.activity.ClockSkinActivity
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** Skin 7's weather label, fed by ClockModel from the weather server (a MockWebServer here). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port")
class WeatherLabelTest {
    @get:Rule
    val rule = createAndroidComposeRule<ClockSkinActivity>()
    private val server = MockWebServer()
    private val store = PrefsStore(ApplicationProvider.getApplicationContext())
    /**
     * The reply every request gets. A test may replace it before the skin is shown.
     */
    private var answer = MockResponse().setBody("""{"data":{"observe":{"weather":"多云","degree":"24"}}}""")

    @Before
    fun setUp() {
        // The dispatcher reads answer when each request arrives, so a test's reassignment takes
        // effect.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer
        }
        System.setProperty("weather.url", server.url("/").toString())
        AppGlobals.prefsStore = store
    }

    @After
    fun tearDown() {
        AppGlobals.prefsStore = null
        System.clearProperty("weather.url")
        server.shutdown()
    }

    /**
     * Saves the location as Gson JSON under the key location, and commits it at once.
     */
    private fun storeLocation() =
        store.prefs.edit().putString("location", Gson().toJson(Location("浙江省", "杭州市", "西湖区"))).commit()

    /**
     * items[6] is the seventh skin, the one with the weather label.
     */
    private fun showSkin() = rule.activity.setContent { ItemList.items[6].Content(ClockModel()) }

    /**
     * Waits up to 5 s for any node with exactly this text.
     */
    private fun awaitLabel(text: String) =
        rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun labelShowsTheServedWeatherOfTheStoredCity() {
        storeLocation()
        showSkin()
        awaitLabel("杭州市 多云 24℃")
        // The request carries the city, not the province or the district.
        assertEquals("杭州市", server.takeRequest().requestUrl!!.queryParameter("city"))
    }

    @Test
    fun noLocationAsksNothingUntilOneIsPicked() {
        showSkin()
        rule.onNodeWithText("获取位置天气").assertExists()
        assertEquals(0, server.requestCount)
        // Storing a location while the skin is already shown must trigger the fetch without
        // reopening the skin.
        storeLocation()
        awaitLabel("杭州市 多云 24℃")
    }

    @Test
    fun aFailedRequestLeavesTheLabelEmpty() {
        // A 500 reply: the label must stay on its prompt.
        answer = MockResponse().setResponseCode(500)
        storeLocation()
        showSkin()
        rule.waitForIdle()
        // Blocks until the request has reached the server. The !! fails the test if none arrives
        // within 5 s.
        server.takeRequest(5, TimeUnit.SECONDS)!!
        // The sleep and the second idle give the failure handling time to finish before the check.
        Thread.sleep(200)
        rule.waitForIdle()
        rule.onNodeWithText("获取位置天气").assertExists()
    }
}
