/*
 * Draws clock skin 6 as Compose layouts: two full-size content variants and two small preview
 * variants. Both content variants read the weather and location LiveData from the ClockModel as
 * Compose state, and a LaunchedEffect hands them to WeatherTextSync together with a remembered
 * tempString holder. The first variant is a hand-built Column that shows tempString, or the
 * weather app name string resource while it is null, and opens the weather app on tap. The second
 * passes the same holder to ClockContent inside a ConstraintLayout. Both previews reuse one Column
 * that skips the model and weather entirely.
 */
package clock.skin

import com.callato.widget.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.clock.TextClock
import app.widget.action.onClick

/**
 * Clock skin 6: "现在是" (It is now) with an AM/PM badge, then hour, minute, date and a tappable text line.
 */
class ClockSkin6(skinName: String) : ClockSkinBase(skinName) {

    @Composable
    override fun contentVariantOne(clockModel: com.callato.widget.model.clock.ClockModel) {
        // observeAsState turns each LiveData into Compose state, so a new weather or location
        // value recomposes this function and changes the LaunchedEffect keys below.
        val weatherOption by clockModel.weather.observeAsState()
        val location by clockModel.location.observeAsState()
        // Starts as null and is kept by remember across recompositions; the Text further down
        // shows the string resource until tempString holds a value.
        val tempString = remember { mutableStateOf<String?>(null) }
        val context = LocalContext.current

        // Keyed on both observed values, so a change to either cancels the running coroutine and
        // calls WeatherTextSync again with the new pair.
        LaunchedEffect(weatherOption, location) {
            WeatherTextSync(location, weatherOption, tempString)
        }

        Column(verticalArrangement = Arrangement.Top) {
            // Together with the weight(2f) spacer at the end, this splits the Column's leftover
            // height 1:2. For example, 300dp of free space puts 100dp above the text and 200dp
            // below it.
            Spacer(Modifier.weight(1f))
            Row(horizontalArrangement = Arrangement.Start) {
                Text(
                    "现在是",
                    style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 15.sp)
                )
                // The badge has a fixed 40×21dp size, so its text is centred and clipped to that
                // box rather than sizing it. The preview below pads around the text instead.
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .size(width = 40.dp, height = 21.dp)
                        .background(Color(0xFF6DE4A2), RoundedCornerShape(5.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    TextClock(
                        "aa",
                        style = TextStyle(color = Color(0xFF1D1D1D), fontSize = 15.sp)
                    )
                }
            }
            Spacer(Modifier.height(25.dp))
            TextClock("h时", useBoldFont = true, style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 60.sp))
            TextClock("m分", useBoldFont = true, style = TextStyle(color = Color(0xFF6DE4A2), fontSize = 60.sp))
            Spacer(Modifier.height(25.dp))
            TextClock("M月d日 EE", useBoldFont = false, style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 18.sp))
            Spacer(Modifier.height(15.dp))
            // context is read once from LocalContext during composition and captured by the click
            // lambda that calls openWeatherApp.
            Text(
                tempString.value ?: stringResource(R.string.xiaomi_weather_app_name),
                modifier = Modifier.onClick { openWeatherApp(context) },
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 18.sp)
            )
            Spacer(Modifier.weight(2f))
        }
    }

    @Composable
    override fun contentVariantTwo(clockModel: com.callato.widget.model.clock.ClockModel) {
        val weatherOption by clockModel.weather.observeAsState()
        val location by clockModel.location.observeAsState()
        val tempString = remember { mutableStateOf<String?>(null) }
        val context = LocalContext.current

        LaunchedEffect(weatherOption, location) {
            WeatherTextSync(location, weatherOption, tempString)
        }

        // The landscape layout (ClockContent's second layout), limited to three quarters of the
        // available width.
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth(0.75f)
        ) {
            // The ConstraintLayout scope, an empty lambda, this skin, the context and the same
            // tempString holder are passed to ClockContent, and the trailing () then invokes what
            // that call returns.
            ClockContent(this, {}, this@ClockSkin6, context, tempString, 1)()
        }
    }

    /**
     * Ignores clockModel and has no weather sync and no click handler, so the last line always
     * shows the string resource. Sizes are scaled down from variant one: 60sp digits become 15sp,
     * and the 15sp and 18sp text both become 5sp.
     */
    @Composable
    override fun previewVariantOne(clockModel: com.callato.widget.model.clock.ClockModel) {
        Column(verticalArrangement = Arrangement.Top) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "现在是",
                    style = TextStyle(color = Color(0xFFFFFFFF), fontSize = 5.sp, platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
                Box(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .background(Color(0xFF6DE4A2), RoundedCornerShape(2.dp))
                        .padding(horizontal = 2.dp, vertical = 1.dp),
                    contentAlignment = Alignment.Center
                ) {
                    TextClock(
                        "aa",
                        style = TextStyle(color = Color(0xFF1D1D1D), fontSize = 5.sp, platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            TextClock("h时", useBoldFont = true, style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 15.sp))
            TextClock("m分", useBoldFont = true, style = TextStyle(color = Color(0xFF6DE4A2), fontSize = 15.sp))
            Spacer(Modifier.height(10.dp))
            TextClock("M月d日 EE", useBoldFont = false, style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 5.sp))
            Spacer(Modifier.height(6.dp))
            Text(
                stringResource(R.string.xiaomi_weather_app_name),
                style = TextStyle(color = Color(0xFFEEEEEE), fontSize = 5.sp)
            )
        }
    }

    @Composable
    override fun previewVariantTwo(clockModel: com.callato.widget.model.clock.ClockModel) {
        // Both preview variants draw the same Column, even though contentVariantTwo lays out
        // differently from contentVariantOne.
        previewVariantOne(clockModel)
    }
}
