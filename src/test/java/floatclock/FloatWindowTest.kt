/*
 * Opens the floating clock the way the app's switch does and checks it under Robolectric.
 * openClock fills an EasyFloat builder config, creates the window and advances the main looper.
 * overlays reads the windows back from the shadow window manager, and closeClock closes the clock
 * after every test. The tests check that the content composes, that timeEnabled follows the
 * window's open and close, and that the window stays visible once the only started activity stops.
 */
package floatclock

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.EasyFloat
import com.callato.widget.AppGlobals
import com.callato.widget.MyApplication
import com.lzf.easyfloat.widget.ComposeParentFrameLayout
import floatwindow.OverlayRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/**
 * The floating clock window as the float-window switch builds it (app/grid/MultiActionLambda case 2):
 * tag "WINDOW_TAG_TIME", a ComposeView in a ComposeParentFrameLayout, created / dismissed callbacks
 * FloatWindowToggleHandler / FloatWindowAction, shown at all times.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FloatWindowTest {
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()
    private val timeEnabled get() = MyApplication.floatViewModel.value.timeEnabled.value
    /**
     * Set by the SideEffect on the first composition; JUnit makes a new test instance for each
     * test, so it starts false every time.
     */
    private var composed = false

    private fun openClock() {
        val builder = EasyFloat.Builder(app)
        // EasyFloat.Builder.createWindow reports a failure instead of opening while
        // OverlayRegistry.find still returns a window for this tag, which is why closeClock runs
        // after every test.
        builder.config.floatTag = "WINDOW_TAG_TIME"
        builder.config.layoutFactory = { context, config -> ComposeParentFrameLayout(context, config) }
        builder.config.showPattern = ShowPattern.ALL_TIME
        builder.config.layoutView = ComposeView(app).apply { setContent { SideEffect { composed = true } } }
        val callbacks = OverlayRegistry(1)
        // reportFailure looks for createdCallback on callbackBuilder before floatCallbacks, so the
        // callbacks sit on this nested registry.
        callbacks.callbackBuilder = OverlayRegistry(5).apply {
            createdCallback = FloatWindowToggleHandler
            dismissCallback = FloatWindowAction.INSTANCE_VM
        }
        builder.config.floatCallbacks = callbacks
        builder.createWindow()
        // Runs the main-looper tasks due within the next 100 ms, so the work the window posts has
        // run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The windows drawn over other apps. */
    private fun overlays(): List<View> {
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Robolectric's activity setup adds the activity's own window as well; filtering on the
        // overlay type keeps only floating windows.
        return Shadow.extract<ShadowWindowManagerImpl>(wm).views.filter {
            (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
    }

    /** Closes the window and delivers the posted state (the view model outlives each test). */
    @After
    fun closeClock() {
        FloatWindowAction.INSTANCE_TAG()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun clockWindowShowsComposeContentAndItsRedDotClosesIt() {
        openClock()
        assertEquals(1, overlays().size)
        assertTrue("the ComposeView found its lifecycle owners and composed", composed)
        assertEquals(true, timeEnabled)

        FloatWindowAction.INSTANCE_TAG()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(overlays().isEmpty())
        assertEquals(false, timeEnabled)
    }

    @Test
    fun clockWindowStaysOverOtherAppsWhenTheAppGoesToTheBackground() {
        // The started-activity count is static: earlier tests' activities, never stopped, still count.
        AppGlobals.startedActivityCount = 0
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        openClock()
        // Pausing and stopping the only started activity puts the app in the background, which the
        // count of 0 then confirms.
        activity.pause().stop()
        assertEquals(0, AppGlobals.startedActivityCount)
        assertEquals(View.VISIBLE, overlays().single().visibility)
    }
}
