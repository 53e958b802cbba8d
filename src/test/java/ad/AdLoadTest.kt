/*
 * Checks ad loading end to end under Robolectric. Each test writes an ad config into AdGlobals,
 * runs AdConfigLoader for one AdType inside a real activity's FrameLayout, then inspects the view
 * tree and two counters. The loader's two callbacks count into next and noAd, so a test can tell
 * continuing after an ad from skipping without one. setUp must run first: it clears the stored
 * prefs that hold the daily counts, marks the SDK ready and builds the activity. After each load
 * the main looper is idled, so posted callbacks and views are in place before the assertions.
 */
package ad

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import ads.callbacks.RewardInteractionListener
import ads.callbacks.SdkInitCallback
import android.os.Bundle
import kotlin.jvm.internal.Ref
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.callato.ads.AdNative
import com.callato.ads.bean.AdType
import com.callato.ads.bean.Config
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** The ad loads as the app runs them: online config in AdGlobals, SDK started, AdConfigLoader per type. */
@RunWith(RobolectricTestRunner::class)
class AdLoadTest {
    private lateinit var activity: ComponentActivity
    private lateinit var container: FrameLayout
    /**
     * Counts runs of the loader's last callback: the splash skip, a close after a reward, and a
     * slot without an id all land here.
     */
    private var next = 0
    /**
     * Counts runs of the loader's second argument: a reached cap, a failed version check and a
     * hidden config all land here.
     */
    private var noAd = 0

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AdGlobals.application = app
        // Clearing the stored counts keeps one test's daily cap from leaking into the next. commit
        // writes synchronously, so the values are gone before any load reads them.
        AdGlobals.lazyHolder.value!!.prefs.edit().clear().commit()
        AdGlobals.initialized = true
        // A value of 1 passes the version check. newerVersionOrHiddenConfigSkipsAdsAndGoesOn sets
        // -1 to make the check fail.
        AdGlobals.showVersionCode = 1
        TTAdSdk.init(app, TTAdConfig.Builder().appId("app").appName("Clock").build())
        TTAdSdk.start(SdkInitCallback())
        // setup takes the activity through create, start and resume, so its views can be attached
        // and clicked.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        container = FrameLayout(activity).also { activity.setContentView(it) }
    }

    /**
     * Builds a Config through Gson, shaped as the online JSON would carry it. The data array holds
     * entries copies of one slot entry. showCount is -1 unless a test sets a cap.
     */
    private fun config(type: String, id: String = "slot", showCount: Int = -1, show: Boolean = true, entries: Int = 1) {
        val entry = """{"type":"$type","id":"$id","tag":"1","show":true,"showCount":$showCount,"width":320,"height":60}"""
        AdGlobals.config = Gson().fromJson("""{"appId":"app","appName":"Clock","show":$show,
            "data":[${List(entries) { entry }.joinToString(",")}]}""", Config::class.java)
    }

    private fun load(type: AdType) {
        // A new AdNative per call is tied to the activity's lifecycle, and the AdConfigLoader is
        // invoked at once.
        AdConfigLoader(AdNative(activity, activity.lifecycle), { noAd++ }, type, container, { next++ })()
        // Idling runs everything posted to the main looper, so placeholders and callbacks are in
        // place before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Flattens a view tree depth-first, with the root first.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Searches the whole decor view by default. Pass container to look only at the views added to
     * the slot.
     */
    private fun shown(text: String, root: View = activity.window.decorView) = views(root).filter { (it as? TextView)?.text == text }

    /**
     * single fails the test unless exactly one view carries the text.
     */
    private fun click(text: String) = shown(text).single().performClick()

    @Test
    fun splashShowsPlaceholderAndItsSkipGoesOn() {
        config("splash")
        load(AdType.splash)
        assertEquals(1, shown("Ad placeholder", container).size)
        assertEquals(0, next)
        // Skip must run next and never noAd.
        click("Skip")
        assertEquals(1 to 0, next to noAd)
    }

    @Test
    fun bannerShownInItsContainer() {
        config("banner")
        load(AdType.banner)
        assertEquals(1, shown("Ad placeholder", container).size)
        assertEquals(View.VISIBLE, container.visibility)
    }

    @Test
    fun fullScreenShownOncePerTag() {
        config("cp")
        load(AdType.cp)
        // The second load with the same tag must not add a second full-screen placeholder.
        load(AdType.cp)
        assertEquals(1, shown("Ad placeholder (video)").size)
    }

    @Test
    fun rewardOnNextOnlyAfterTheRewardArrived() {
        config("video")
        load(AdType.video)
        // A close that comes before any reward must not continue.
        click("Close")
        assertEquals(0, next)
        load(AdType.video)
        // Clicking the placeholder delivers the reward here. Only the close after it counts as
        // finished.
        click("Ad placeholder (video)")
        assertEquals(0, next)
        click("Close")
        assertEquals(1, next)
    }

    @Test
    fun anInvalidRewardGivesNothingOnClose() {
        var finished = 0
        // The listener is driven directly: an unverified reward followed by a close must not run
        // the finish callback.
        val listener = RewardInteractionListener(Ref.BooleanRef()) { finished++ }
        listener.onRewardArrived(false, 0, Bundle())
        listener.onAdClose()
        assertEquals(0, finished)
    }

    @Test
    fun dailyCapCountsEachLoadOnceAndStopsTheLoadAfterTheCap() {
        // Cap 2 with two entries. The first load stores today's MMdd followed by %1. The second
        // load still shows an ad. The third finds the cap reached, calls noAd and draws nothing.
        config("splash", showCount = 2, entries = 2)
        load(AdType.splash)
        assertEquals(SimpleDateFormat("MMdd").format(Date()) + "%1", AdGlobals.lazyHolder.value!!.getString("splash"))
        load(AdType.splash)
        assertEquals(0, noAd)
        // The container is emptied, so the final check sees only what the third load adds.
        container.removeAllViews()
        load(AdType.splash)
        assertEquals(1, noAd)
        assertTrue(shown("Ad placeholder", container).isEmpty())
    }

    @Test
    fun newerVersionOrHiddenConfigSkipsAdsAndGoesOn() {
        config("splash")
        // A version of -1 fails the check. The second load passes the check, but its config has
        // show set to false. Each load adds one to noAd.
        AdGlobals.showVersionCode = -1
        load(AdType.splash)
        AdGlobals.showVersionCode = 1
        config("splash", show = false)
        load(AdType.splash)
        assertEquals(2, noAd)
        assertTrue(shown("Ad placeholder", container).isEmpty())
    }

    @Test
    fun slotWithoutCodeIdGoesOnWithoutAd() {
        // A slot with an empty id continues through next, with nothing drawn.
        config("splash", id = "")
        load(AdType.splash)
        assertEquals(1, next)
        assertTrue(shown("Ad placeholder", container).isEmpty())
    }
}
