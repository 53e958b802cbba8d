/*
 * Checks the app's start under Robolectric. StartTest covers OpenActivity's consent dialog, the
 * stored "privacy" flag and the hand-off to MainActivity. MainScreenTest covers the menu that the
 * clock opens on MainActivity. The helpers act and then idle the main looper, so posted work runs
 * before any check.
 */
package com.callato.widget

import android.app.AlertDialog
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import com.callato.widget.ui.activity.UserActivity
import com.callato.widget.ui.activity.ClockSkinActivity
import com.callato.widget.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The start: privacy gate, splash (no ad config reachable here, so no ad) and the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun open(): OpenActivity {
        val activity = Robolectric.buildActivity(OpenActivity::class.java).setup().get()
        // Idling runs work posted during setup, so the dialog and any started activity are in
        // place before the test looks.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Null when no alert dialog is showing; laterStartsGoStraightThroughTheSplash relies on this.
     */
    private fun consent() = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }

    private fun next(activity: OpenActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    /** The splash waits up to 3 s (wall clock) for the ad SDK before it goes on. */
    private fun splash(activity: OpenActivity): String? {
        // 80 rounds of 50 ms sleep give about 4 s of wall clock, more than the 3 s the splash may
        // wait; the loop returns as soon as the activity finishes.
        repeat(80) {
            if (activity.isFinishing) return next(activity)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return next(activity)
    }

    @Test
    fun firstStartAsksAndAgreeingGoesThroughTheSplashToTheMainScreen() {
        val activity = open()
        // No activity starts before the dialog is answered.
        assertNull(next(activity))
        consent()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppGlobals.prefsStore!!.prefs.getBoolean("privacy", false))
        assertEquals(MainActivity::class.java.name, splash(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningFinishesWithoutStoringConsent() {
        val activity = open()
        consent()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertFalse(AppGlobals.prefsStore!!.prefs.getBoolean("privacy", false))
        assertNull(next(activity))
    }

    @Test
    fun laterStartsGoStraightThroughTheSplash() {
        // commit() writes synchronously, so the flag is stored before the activity reads it.
        AppGlobals.prefsStore!!.prefs.edit().putBoolean("privacy", true).commit()
        val activity = open()
        assertNull(consent())
        assertEquals(MainActivity::class.java.name, splash(activity))
    }
}

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun tappingTheClockShowsTheMenuWhoseEntriesOpenTheirPages() {
        compose.onNodeWithText("时钟皮肤").assertDoesNotExist()
        // The clock is found by its "12" substring. Tapping it opens the menu that the line above
        // proved hidden.
        compose.onNodeWithText("12", substring = true).performClick()
        listOf("桌面时钟", "专注计时", "桌面小组件", "悬浮时钟", "时钟皮肤", "切换横屏").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("时钟皮肤").performClick()
        assertEquals(ClockSkinActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component!!.className)
        // Once an entry has started its page, the menu is gone.
        compose.onNodeWithText("时钟皮肤").assertDoesNotExist()
    }

    @Test
    fun theUserIconBesideTheNameOpensTheUserPage() {
        compose.onNodeWithText("12", substring = true).performClick()
        // The icon has no text, so it is matched by structure: clickable, a sibling of the first
        // entry, with a described child. The unmerged tree keeps that child as a separate node.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("桌面时钟")) and hasAnyChild(hasContentDescription("")),
            useUnmergedTree = true).performClick()
        assertEquals(UserActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component!!.className)
    }
}
