/*
 * Opens the clock-skin page on a 411×1000 dp screen. It checks the grid of previews, that a tap
 * stores the chosen uid under "clockUid" and finishes, and that the back button finishes too.
 */
package com.callato.widget.ui.activity

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.util.PrefsStore
import com.callato.widget.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1000dp")
class ClockSkinActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<ClockSkinActivity>()

    @Before
    fun prefs() {
        AppGlobals.prefsStore = PrefsStore(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun listsEightPreviewsAndStoresThePick() {
        val cells = rule.onNode(hasScrollAction()).onChildren()
        cells.assertCountEquals(8)
        // Index 4 is the fifth cell, and its uid is "0005".
        cells[4].performClick()
        assertEquals("0005", AppGlobals.prefsStore!!.getString("clockUid"))
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun backFinishes() {
        rule.onNodeWithContentDescription("返回").performClick()
        assertTrue(rule.activity.isFinishing)
    }
}
