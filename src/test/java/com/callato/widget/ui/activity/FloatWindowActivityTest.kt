/*
 * Drives the float-window page, with MyApplication as the app so its float view model exists. The
 * tests pick a face in the grid, turn the overlay on and off, close it from the window itself, and
 * follow the permission dialog when overlays are denied. Windows are read from Robolectric's
 * window-manager shadow. State checks go through the view model's code and timeEnabled.
 */
package com.callato.widget.ui.activity

import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertCountEquals
import com.callato.widget.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The float-window page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w411dp-h891dp")
class FloatWindowActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<FloatWindowActivity>()

    /**
     * A getter, so each read goes back to MyApplication.floatViewModel.
     */
    private val viewModel get() = MyApplication.floatViewModel.value

    /** The floating windows the app has added over other apps. */
    private fun overlays(): List<View> {
        val wm = rule.activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Only windows of type TYPE_APPLICATION_OVERLAY count, so the activity's own window is
        // left out.
        return Shadow.extract<ShadowWindowManagerImpl>(wm).views.filter {
            (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
    }

    /** The switch's knob: the only clickable node outside the face grid without text or description
     *  (the flip-clock cell draws its digits on a canvas, so it has no text either). */
    private fun switch() = rule.onNode(hasClickAction() and !hasAnyAncestor(hasScrollAction()) and SemanticsMatcher("no label") {
        it.config.getOrNull(SemanticsProperties.Text) == null &&
            it.config.getOrNull(SemanticsProperties.ContentDescription) == null
    })

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down and up at the same point, 50 ms apart. waitForIdle lets the app react before the
        // caller checks.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        rule.waitForIdle()
    }

    @Test
    fun pageShowsTheEightFacesAndStoresThePick() {
        // 4 + 2 + 1 + 1 names give the eight faces.
        rule.onAllNodesWithText("数字时钟").assertCountEquals(4)
        rule.onAllNodesWithText("电子时钟").assertCountEquals(2)
        rule.onNodeWithText("毫秒时钟").assertExists()
        rule.onNodeWithText("翻页时钟").assertExists()
        // The cells are the clickable nodes beside the names, in list order: the sixth is 0006.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("翻页时钟")))[5].performClick()
        rule.waitForIdle()
        assertEquals("0006", viewModel.code.value)
    }

    @Test
    fun switchOpensTheChosenFaceAndClosesIt() {
        // Makes the permission check pass, so the switch adds the window instead of showing the
        // dialog.
        ShadowSettings.setCanDrawOverlays(true)
        viewModel.code.value = "0005"
        val millisFaces = hasText(".", substring = true)
        // Face 0005 has a dot in its text. There is one such node before the window opens and two
        // after, the second coming from the overlay.
        rule.onAllNodes(millisFaces).assertCountEquals(1)
        switch().performClick()
        rule.waitForIdle()
        assertEquals(1, overlays().size)
        rule.onAllNodes(millisFaces).assertCountEquals(2)
        assertEquals(true, viewModel.timeEnabled.value)
        switch().performClick()
        rule.waitForIdle()
        assertTrue(overlays().isEmpty())
        assertEquals(false, viewModel.timeEnabled.value)
    }

    @Test
    fun redDotClosesTheWindow() {
        ShadowSettings.setCanDrawOverlays(true)
        switch().performClick()
        rule.waitForIdle()
        val window = overlays().single()
        // Two taps at half height, 10 px in from the left edge and then from the right; the window
        // is only checked as gone after both.
        tap(window, 10f, window.height / 2f)
        tap(window, window.width - 10f, window.height / 2f)
        assertTrue(overlays().isEmpty())
        assertEquals(false, viewModel.timeEnabled.value)
    }

    @Test
    fun withoutPermissionTheDialogAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false)
        switch().performClick()
        rule.onNodeWithText("开启悬浮窗权限").assertExists()
        // Confirming starts the system overlay-permission screen, adds no window and closes the
        // dialog.
        rule.onNodeWithText("确定").performClick()
        assertTrue(overlays().isEmpty())
        val intent = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        rule.onNodeWithText("开启悬浮窗权限").assertDoesNotExist()
    }
}
