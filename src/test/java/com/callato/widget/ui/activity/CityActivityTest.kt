/*
 * Taps through province, city and district, then reads the stored choice back with Gson. A second
 * test compares on-screen positions to check the order.
 */
package com.callato.widget.ui.activity

import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.location.Location
import com.callato.widget.AppGlobals
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The picker CityActivity shows, over the city tree it loads from city.json; a pick is stored as "location". */
@RunWith(RobolectricTestRunner::class)
class CityActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<CityActivity>()
    @Before
    fun show() {
        // The list loads asynchronously, so each test first waits up to 3000 ms for the first
        // province.
        rule.waitUntil(3000) { rule.onAllNodesWithText("浙江省").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun listsTheCitiesOfCityJsonAndStoresThePickedLocation() {
        rule.onNodeWithText("浙江省").performClick()
        rule.onNodeWithText("杭州市").performClick()
        rule.onNodeWithText("西湖区").performClick()
        val stored = AppGlobals.prefsStore!!.getString("location")
        // Parsing the JSON and comparing whole Location objects checks all three levels at once.
        assertEquals(Location("浙江省", "杭州市", "西湖区"), Gson().fromJson(stored, Location::class.java))
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun shorterNamesComeFirst() {
        fun top(text: String) = rule.onNodeWithText(text).getBoundsInRoot().top
        // A smaller top means higher on screen. The three-character 广东省 must sit above the
        // four-character 黑龙江省, and likewise for the cities inside it.
        assertTrue(top("广东省") < top("黑龙江省"))
        rule.onNodeWithText("黑龙江省").performClick()
        assertTrue(top("哈尔滨市") < top("齐齐哈尔市"))
    }
}
