/*
 * Shows every ItemList skin in turn inside one ClockSkinActivity, in portrait and in landscape,
 * and waits for the text each one should draw. The content reads an int state, so setting index
 * recomposes to the next skin without restarting the activity, and all skins share one ClockModel.
 * The expected text comes from applying the skin's format pattern to the current time. For
 * ClockSkin6 that text is converted to Chinese numbers. A separate test writes location and
 * weather straight into the model and checks the joined label.
 */
package clock.skin

import android.icu.text.SimpleDateFormat
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.clock.toChineseNumbers
import app.location.Location
import app.weather.WeatherResponse
import com.callato.widget.model.clock.ClockModel
import com.callato.widget.ui.activity.ClockSkinActivity
import com.google.gson.Gson
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import java.util.Locale

/**
 * Each skin draws the time (the date on the flip-card skins 1-3, whose digits are canvas-drawn).
 * The skins are hosted in the picker activity (the test manifest has no plain ComponentActivity).
 */
@RunWith(RobolectricTestRunner::class)
class ClockSkinsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ClockSkinActivity>()

    /**
     * One pattern per skin by index, so this list must be as long as ItemList.items. Example: at
     * 14:05, HH:mm gives 14:05 and h时 gives 2时.
     */
    private val timeTexts = listOf("M月d日 EE", "M月d日 EE", "M月d日 EE", "HH", "HH", "h时", "HH:mm", "HH:mm")

    private fun drawsEachSkin() {
        // Keep the test away from a minute change, so the expected texts stay the time drawn.
        while (Date().seconds > 55) Thread.sleep(500)
        // A snapshot state, so the setContent lambda recomposes when index changes.
        var index by mutableIntStateOf(0)
        val model = ClockModel()
        // One ClockModel serves every skin.
        rule.activity.setContent { ItemList.items[index].Content(model) }
        ItemList.items.forEachIndexed { i, skin ->
            index = i
            var text = SimpleDateFormat(timeTexts[i], Locale.getDefault()).format(Date())
            // ClockSkin6 shows its numbers as Chinese numerals, so the expected text goes through
            // the same conversion.
            if (skin is ClockSkin6) text = text.toChineseNumbers()
            // Each skin gets up to 3 s to show its text.
            rule.waitUntil(3000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
            // Skin 5 shows the minutes beside the hour.
            val minutes = SimpleDateFormat("mm", Locale.getDefault()).format(Date())
            if (skin is ClockSkin5) rule.waitUntil(3000) { rule.onAllNodesWithText(minutes).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port")
    fun eachSkinDrawsItsTimeInPortrait() = drawsEachSkin()

    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    fun eachSkinDrawsItsTimeInLandscape() = drawsEachSkin()

    @Test
    @Config(qualifiers = "w411dp-h891dp-port")
    fun weatherLabelJoinsCityWeatherAndDegree() {
        val model = ClockModel()
        rule.activity.setContent { (ItemList.items[6]).Content(model) }
        // single fails unless exactly one prompt node is shown while no location is known.
        rule.onAllNodesWithText("获取位置天气").fetchSemanticsNodes().single()
        // The values are written straight into the model, with no network, and the label must
        // follow.
        model.location.value = Location(city = "杭州")
        model.weather.value = Gson().fromJson("""{"data":{"observe":{"weather":"晴","degree":"20"}}}""", WeatherResponse::class.java)
        // The label joins city, weather and degree with spaces, then appends ℃.
        rule.waitUntil(3000) { rule.onAllNodesWithText("杭州 晴 20℃").fetchSemanticsNodes().isNotEmpty() }
    }
}
