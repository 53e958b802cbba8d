/*
 * Draws a clock skin as three square flip-page tiles for hours, minutes and seconds, each crossed
 * by a thin bar drawn by LineUI or LineUIPreview. A small preview layout uses the dialBackground
 * and minuteStyle fields. Two live layouts use faceBackground and hourStyle, one stacked in a
 * column and one laid out in a row. Each live layout watches the model's weather and location
 * LiveData and restarts a coroutine on every change to refresh a temperature label. The preview
 * shows a fixed label and date text in the same spots.
 */
package clock.skin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock.ClockStyle
import app.clock.ClockUnit
import app.clock.TextClock
import app.clock.turnPageItem
import app.widget.action.onClick
import com.callato.widget.model.clock.ClockModel
import clock.skin.roundedBackground
import com.callato.widget.R

/**
 * The suppression covers the capitalised composable helpers LineUIPreview and LineUI. The "0002"
 * passed to the base constructor is the only thing that sets this skin apart in the base class.
 */
@Suppress("FunctionName")
class ClockSkin2 : ClockSkinBase("0002") {

    @Composable
    override fun previewVariantOne(clockModel: ClockModel) {
        // Each tile gets weight(1f), so the column height left after the two 5dp spacers is split
        // evenly, and aspectRatio(1f) then sets each tile's width to match. For example, 100dp of
        // height leaves 90dp, which gives three 30dp by 30dp tiles.
        Column(verticalArrangement = Arrangement.Top) {
            Box(
                modifier = Modifier.weight(1f).aspectRatio(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The bar is passed as trailing content, so it is drawn inside the turn-page tile
                // of the same Box, with the date text stacked after it.
                turnPageItem(
                    faceBackground = dialBackground,
                    unit = ClockUnit.Hour,
                    style = ClockStyle.PiecesAndTen,
                    textStyle = minuteStyle,
                ) {
                    LineUIPreview()
                }
                TextClock(
                    format = "M月d日 EE",
                    modifier = Modifier.padding(start = 3.dp, top = 3.dp),
                    style = smallStyle,
                )
            }
            Spacer(modifier = Modifier.height(5.dp))
            Box(
                modifier = Modifier.weight(1f).aspectRatio(1f),
                contentAlignment = Alignment.TopStart
            ) {
                turnPageItem(
                    faceBackground = dialBackground,
                    unit = ClockUnit.Minute,
                    style = ClockStyle.PiecesAndTen,
                    textStyle = minuteStyle,
                ) {
                    LineUIPreview()
                }
                // A fixed text takes the place of the live temperature label, so the preview needs
                // no model data or coroutine.
                Text(
                    text = "天气",
                    modifier = Modifier.padding(start = 3.dp, top = 3.dp),
                    style = smallStyle
                )
            }
            Spacer(modifier = Modifier.height(5.dp))
            // This third tile sets no contentAlignment because it holds only the seconds page and
            // has no corner text to place.
            Box(
                modifier = Modifier.weight(1f).aspectRatio(1f),
            ) {
                turnPageItem(
                    faceBackground = dialBackground,
                    unit = ClockUnit.Second,
                    style = ClockStyle.PiecesAndTen,
                    textStyle = minuteStyle,
                ) {
                    LineUIPreview()
                }
            }
        }
    }

    @Composable
    override fun contentVariantOne(clockModel: ClockModel) {
        val context = LocalContext.current
        // observeAsState starts from the LiveData's current value, which may be null, and
        // recomposes this function each time the LiveData emits.
        val weather = clockModel.weather.observeAsState()
        // Its current value is one of the two keys of the effect below.
        val location = clockModel.location.observeAsState()
        // Stays null until the update job writes a value, and the minute tile's label shows the
        // placeholder string until then. remember keeps the last value across recompositions.
        val temp = remember { mutableStateOf<String?>(null) }
        val weatherValue = weather.value
        val city = location.value
        // Whenever the weather or city value changes, the running coroutine is cancelled and a new
        // one is started. The job receives the State holders rather than the values, so it can
        // read the latest ones and write into temp.
        LaunchedEffect(weatherValue, city) {
            WeatherTextUpdate(location, weather, temp)
        }
        // The 70dp vertical padding comes off the height before the weighted tiles and the two
        // 15dp spacers share what is left.
        Column (
            modifier = Modifier.padding(vertical = 70.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                turnPageItem(
                    faceBackground = faceBackground,
                    unit = ClockUnit.Hour,
                    style = ClockStyle.PiecesAndTen,
                    textStyle = hourStyle,
                ) {
                    LineUI()
                }
                // The 10dp start and 15dp top padding place the date in the tile's top-left
                // corner, over the face.
                TextClock(
                    format = "M月d日 EE",
                    modifier = Modifier.padding(start = 10.dp, top = 15.dp),
                    style = dateStyle,
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                turnPageItem(
                    faceBackground = faceBackground,
                    unit = ClockUnit.Minute,
                    style = ClockStyle.PiecesAndTen,
                    textStyle = hourStyle,
                ) {
                    LineUI()
                }
                // Reading temp.value here makes the label recompose whenever the job writes a new
                // temperature.
                Text(
                    text = temp.value ?: stringResource(R.string.battery_state_calculating),
                    modifier = Modifier
                        .onClick { tryLaunchWeatherDetailsScreen(context, true) }
                        .padding(start = 10.dp, top = 15.dp),
                    style = dateStyle,
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                turnPageItem(
                    faceBackground = faceBackground,
                    unit = ClockUnit.Second,
                    style = ClockStyle.PiecesAndTen,
                    textStyle = hourStyle,
                ) {
                    LineUI()
                }
            }
        }
    }

    @Composable
    override fun previewVariantTwo(clockModel: ClockModel) {
        // No separate preview exists for the second variant, so it shows the same column as the
        // first.
        previewVariantOne(clockModel)
    }

    @Composable
    override fun contentVariantTwo(clockModel: ClockModel) {
        val context = LocalContext.current
        val weather = clockModel.weather.observeAsState()
        val location = clockModel.location.observeAsState()
        val temp = remember { mutableStateOf<String?>(null) }
        val weatherValue = weather.value
        val city = location.value
        // Same restart rule as the first variant, but the update is done by CityTempLabelJob
        // instead of WeatherTextUpdate.
        LaunchedEffect(weatherValue, city) {
            CityTempLabelJob(location, weather, temp)
        }
        // The same three tiles as the column variant, laid out in a row. The weights now split the
        // width left after the 50dp side padding and two 10dp spacers, and aspectRatio sets the
        // height.
        Row(
            modifier = Modifier.padding(horizontal = 50.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                turnPageItem(
                    faceBackground = faceBackground,
                    unit = ClockUnit.Hour,
                    style = ClockStyle.PiecesAndTen,
                    textStyle = hourStyle,
                ) {
                    LineUI()
                }
                TextClock(
                    format = "M月d日 EE",
                    modifier = Modifier.padding(start = 10.dp, top = 15.dp),
                    style = dateStyle,
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                turnPageItem(
                    faceBackground = faceBackground,
                    unit = ClockUnit.Minute,
                    style = ClockStyle.PiecesAndTen,
                    textStyle = hourStyle,
                ) {
                    LineUI()
                }
                // Shows the same placeholder and opens the same weather-details click as the
                // column variant.
                Text(
                    text = temp.value ?: stringResource(R.string.battery_state_calculating),
                    modifier = Modifier
                        .onClick { tryLaunchWeatherDetailsScreen(context, true) }
                        .padding(start = 10.dp, top = 15.dp),
                    style = dateStyle,
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Box(modifier = Modifier.weight(1f).aspectRatio(1f)) {
                turnPageItem(
                    faceBackground = faceBackground,
                    unit = ClockUnit.Second,
                    style = ClockStyle.PiecesAndTen,
                    textStyle = hourStyle,
                ) {
                    LineUI()
                }
            }
        }
    }

    // Horizontal divider with short vertical ticks at both ends, preview size.
    @Composable
    fun LineUIPreview() {
        // fillMaxSize lets the bar span the whole tile, so the centred divider crosses the full
        // width.
        Box(modifier = Modifier.fillMaxSize()) {
            HorizontalDivider(
                modifier = Modifier.align(Alignment.Center),
                thickness = 1.dp,
                color = Color(0xff1d1d1d)
            )
            // The height is applied before the padding, so the 3dp-tall tick is inset 1dp from the
            // left edge.
            VerticalDivider(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .height(3.dp)
                    .padding(start = 1.dp),
                thickness = 1.dp,
                color = Color(0xff1d1d1d)
            )
            VerticalDivider(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(3.dp)
                    .padding(end = 1.dp),
                thickness = 1.dp,
                color = Color(0xff1d1d1d)
            )
        }
    }

    // Horizontal divider with short vertical ticks at both ends.
    @Composable
    fun LineUI() {
        // The live-size bar uses the same shape as the preview bar, scaled up to 5dp thickness and
        // 15dp ticks.
        Box(modifier = Modifier.fillMaxSize()) {
            HorizontalDivider(
                modifier = Modifier.align(Alignment.Center),
                thickness = 5.dp,
                color = Color(0xff1d1d1d)
            )
            VerticalDivider(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .height(15.dp)
                    .padding(start = 5.dp),
                thickness = 5.dp,
                color = Color(0xff1d1d1d)
            )
            // The 5dp end padding mirrors the start tick, so both ends look the same.
            VerticalDivider(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(15.dp)
                    .padding(end = 5.dp),
                thickness = 5.dp,
                color = Color(0xff1d1d1d)
            )
        }
    }

    /**
     * Built once when the skin is created and shared by all three live tiles. The preview's
     * dialBackground differs only in the first argument, 5 instead of 20.
     */
    val faceBackground = roundedBackground(20, Modifier.fillMaxSize(), Color(0xff262626))
    val dialBackground = roundedBackground(5, Modifier.fillMaxSize(), Color(0xff262626))
    /**
     * At 175sp the digits are sized to fill the large live tiles. Both digit styles load the same
     * bundled font resource.
     */
    val hourStyle =
        TextStyle(
            color = Color(0xffeeeeee),
            fontSize = 175.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.heweather))
        )
    /**
     * Despite its name, the preview uses this style for the hour, minute and second tiles alike.
     */
    val minuteStyle =
        TextStyle(
            color = Color(0xffeeeeee),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.heweather))
        )
    /**
     * With font padding turned off, the date and temperature text sit right at their 15dp top
     * padding instead of lower down.
     */
    val dateStyle = TextStyle(
        color = Color(0xffeeeeee),
        fontSize = 13.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
    /**
     * Only the preview uses this 3sp style, matching its 3dp corner padding.
     */
    val smallStyle = TextStyle(
        color = Color(0xffeeeeee),
        fontSize = 3.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
}
