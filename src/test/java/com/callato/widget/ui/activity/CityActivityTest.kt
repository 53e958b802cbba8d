package com.callato.widget.ui.activity

import androidx.activity.compose.setContent
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.location.Location
import app.theme.WidgetTheme
import app.ui.compose.CityUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The picker as CityContentLambda draws it, over the city tree CityActivity loads from city.json.
 * The pick is caught here: MultiActionLambda (case 1 stores it as "location") doesn't compile yet.
 */
@RunWith(RobolectricTestRunner::class)
class CityActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<CityActivity>()
    private var picked: Location? = null

    @Before
    fun show() {
        rule.activity.setContent { WidgetTheme { CityUI(rule.activity.cityViewModel.value, onSelect = { picked = it }) } }
        rule.waitUntil(3000) { rule.onAllNodesWithText("浙江省").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun listsTheCitiesOfCityJsonAndHandsOnThePickedLocation() {
        rule.onNodeWithText("浙江省").performClick()
        rule.onNodeWithText("杭州市").performClick()
        rule.onNodeWithText("西湖区").performClick()
        assertEquals(Location("浙江省", "杭州市", "西湖区"), picked)
    }

    @Test
    fun shorterNamesComeFirst() {
        fun top(text: String) = rule.onNodeWithText(text).getBoundsInRoot().top
        assertTrue(top("广东省") < top("黑龙江省"))
        rule.onNodeWithText("黑龙江省").performClick()
        assertTrue(top("哈尔滨市") < top("齐齐哈尔市"))
    }
}
