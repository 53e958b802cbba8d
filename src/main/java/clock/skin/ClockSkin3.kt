/*
 * Lays out a clock skin as three equal square tiles holding hours, minutes and seconds, each drawn
 * by turnPageItem over a rounded light background with LineUI as its content. The landscape and
 * portrait layouts differ only in stacking the tiles in a Row or a Column. Both observe the
 * model's weather and location LiveData, rerun updateWeatherText into a local temperature state
 * when either changes, and overlay a date TextClock on the hour tile and the temperature text on
 * the minute tile. The preview layouts repeat the structure at a smaller scale, with fixed text
 * and no state, and the variant overrides route the base class's slots to these four layouts.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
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
import com.callato.widget.R
import com.callato.widget.model.clock.ClockModel

/**
 * Passes its identifier string to ClockSkinBase unchanged; the style and modifier fields below are
 * built once per instance and shared by every layout.
 */
class ClockSkin3 : ClockSkinBase("0003") {

    /**
     * Background for the full-size tiles; Modifier chains are immutable, so one value can be
     * reused by all six tiles in both orientations.
     */
    val backgroundModifier = Modifier
        .fillMaxSize()
        .roundedBackground(
            corner = 20,
            color = Color(0xFFEEEEEE),
        )

    // Bundled font resource
    val bigTextStyle = TextStyle(
        color = Color(0xFF1D1D1D),
        fontSize = 175.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(2131230720)),
    )

    /**
     * includeFontPadding = false drops Android's extra ascent and descent padding, so the 15dp top
     * offset used with this style places the text where it says.
     */
    val smallTextStyle = TextStyle(
        color = Color(0xFF1D1D1D),
        fontSize = 13.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )

    /**
     * Background for the preview tiles only: the same colour as backgroundModifier with a smaller
     * corner value to suit the scaled-down tiles.
     */
    val dividerModifier = Modifier
        .fillMaxSize()
        .roundedBackground(
            corner = 5,
            color = Color(0xFFEEEEEE),
        )

    /**
     * Same colour, weight and font as bigTextStyle, but 28sp so the digits fit the small preview
     * tiles.
     */
    val mediumTextStyle = TextStyle(
        color = Color(0xFF1D1D1D),
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(2131230720)),
    )

    /**
     * Overlay text style for the previews, scaled down to match their 3dp paddings.
     */
    val tinyTextStyle = TextStyle(
        color = Color(0xFF1D1D1D),
        fontSize = 3.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )

    @Composable
    override fun UILandscape(clockModel: ClockModel) {
        // Read during composition because the onClick lambda runs later, outside composition,
        // where LocalContext cannot be read.
        val context = LocalContext.current
        // observeAsState yields null until the LiveData has a value, so the first effect run can
        // receive null weather and location.
        val weather by clockModel.weather.observeAsState()
        val location by clockModel.location.observeAsState()
        // remember keeps the value across recompositions; null means no text yet, and the minute
        // tile then shows the no_weather_location_data string.
        val temperature = remember { mutableStateOf<String?>(null) }

        // Restarts whenever weather or location changes, so the weather text is requested again at most
        // once per location change. A still-running call is cancelled when a new key arrives.
        LaunchedEffect(key1 = weather, key2 = location) {
            // Receives the state holder itself, not its value, so anything it writes to
            // temperature.value triggers recomposition of the Text that reads it.
            updateWeatherText(location, weather, temperature)
        }

        // Three weighted tiles share the width left after padding and spacers; on a 1000dp-wide
        // row that is 1000 - 2*50 - 2*10 = 880dp, so each tile is about 293dp wide.
        Row(
            Modifier.padding(horizontal = 50.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f, true) fixes the width as one third of the remaining space, and
            // aspectRatio(1f) then makes the height equal to it, giving a square tile.
            Box(Modifier
                .weight(1f, true)
                .aspectRatio(1f)
            ) {
                turnPageItem(
                    modifier = backgroundModifier,
                    unit = ClockUnit.Hour,
                    clockStyle = ClockStyle.PiecesAndTen,
                    textStyle = bigTextStyle,
                    content = { LineUI() }
                )
                // Box stacks its children in order, so this clock text is drawn on top of the hour
                // tile, at its top-start corner; the pattern uses month, day and weekday fields.
                TextClock(
                    format24Hour = "M月d日 EE",
                    modifier = Modifier.padding(start = 10.dp, top = 15.dp),
                    style = smallTextStyle,
                )
            }
            Spacer(Modifier.width(10.dp))
            Box(Modifier
                .weight(1f, true)
                .aspectRatio(1f)
            ) {
                turnPageItem(
                    modifier = backgroundModifier,
                    unit = ClockUnit.Minute,
                    clockStyle = ClockStyle.PiecesAndTen,
                    textStyle = bigTextStyle,
                    content = { LineUI() }
                )
                // Shows the fallback string until temperature holds a value; a click calls
                // refreshAction with the context captured above.
                Text(
                    text = temperature.value ?: stringResource(R.string.no_weather_location_data),
                    modifier = Modifier
                        .onClick { refreshAction(context) }
                        .padding(start = 10.dp, top = 15.dp),
                    style = smallTextStyle,
                )
            }
            Spacer(Modifier.width(10.dp))
            Box(Modifier
                .weight(1f, true)
                .aspectRatio(1f)
            ) {
                // The seconds tile has no overlay text.
                turnPageItem(
                    modifier = backgroundModifier,
                    unit = ClockUnit.Second,
                    clockStyle = ClockStyle.PiecesAndTen,
                    textStyle = bigTextStyle,
                    content = { LineUI() }
                )
            }
        }
    }

    @Composable
    override fun UILandscapePreview(clockModel: ClockModel) {
        // Delegates to the portrait preview, so both preview variants show the vertical stack.
        UIPortraitPreview(clockModel)
    }

    /**
     * Same state, effect and tiles as UILandscape, stacked vertically; the two bodies are separate
     * copies, so a change made to one orientation does not reach the other.
     */
    @Composable
    override fun UIPortrait(clockModel: ClockModel) {
        val context = LocalContext.current
        val weather by clockModel.weather.observeAsState()
        val location by clockModel.location.observeAsState()
        val temperature = remember { mutableStateOf<String?>(null) }

        // Keyed on the same two values as in UILandscape, with the same restart behaviour.
        LaunchedEffect(key1 = weather, key2 = location) {
            updateWeatherText(location, weather, temperature)
        }

        // Height is split the same way as the Row's width; an 800dp-tall column leaves 800 - 2*70
        // - 2*15 = 630dp, so each square tile is 210dp on a side.
        Column(
            Modifier.padding(vertical = 70.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Box(Modifier
                .weight(1f, true)
                .aspectRatio(1f)
            ) {
                turnPageItem(
                    modifier = backgroundModifier,
                    unit = ClockUnit.Hour,
                    clockStyle = ClockStyle.PiecesAndTen,
                    textStyle = bigTextStyle,
                    content = { LineUI() }
                )
                TextClock(
                    format24Hour = "M月d日 EE",
                    modifier = Modifier.padding(start = 10.dp, top = 15.dp),
                    style = smallTextStyle,
                )
            }
            Spacer(Modifier.height(15.dp))
            Box(Modifier
                .weight(1f, true)
                .aspectRatio(1f)
            ) {
                turnPageItem(
                    modifier = backgroundModifier,
                    unit = ClockUnit.Minute,
                    clockStyle = ClockStyle.PiecesAndTen,
                    textStyle = bigTextStyle,
                    content = { LineUI() }
                )
                Text(
                    text = temperature.value ?: stringResource(R.string.no_weather_location_data),
                    modifier = Modifier
                        .onClick { refreshAction(context) }
                        .padding(start = 10.dp, top = 15.dp),
                    style = smallTextStyle,
                )
            }
            Spacer(Modifier.height(15.dp))
            Box(Modifier
                .weight(1f, true)
                .aspectRatio(1f)
            ) {
                turnPageItem(
                    modifier = backgroundModifier,
                    unit = ClockUnit.Second,
                    clockStyle = ClockStyle.PiecesAndTen,
                    textStyle = bigTextStyle,
                    content = { LineUI() }
                )
            }
        }
    }

    /**
     * Uses none of the model's data: no observers, no effect and no click handler, only fixed text
     * with the medium and tiny styles. This Column has no padding.
     */
    @Composable
    override fun UIPortraitPreview(clockModel: ClockModel) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            Box(Modifier
                .weight(1f, true)
                .aspectRatio(1f)
            ) {
                turnPageItem(
                    modifier = dividerModifier,
                    unit = ClockUnit.Hour,
                    clockStyle = ClockStyle.PiecesAndTen,
                    textStyle = mediumTextStyle,
                    content = { LineUIPreview() }
                )
                TextClock(
                    format24Hour = "M月d日 EE",
                    modifier = Modifier.padding(start = 3.dp, top = 3.dp),
                    style = tinyTextStyle,
                )
            }
            Spacer(Modifier.height(5.dp))
            Box(Modifier
                .weight(1f, true)
                .aspectRatio(1f)
            ) {
                turnPageItem(
                    modifier = dividerModifier,
                    unit = ClockUnit.Minute,
                    clockStyle = ClockStyle.PiecesAndTen,
                    textStyle = mediumTextStyle,
                    content = { LineUIPreview() }
                )
                // A fixed label stands in the spot where the live layouts show the temperature.
                Text(
                    text = "天气",
                    modifier = Modifier.padding(start = 3.dp, top = 3.dp),
                    style = tinyTextStyle,
                )
            }
            Spacer(Modifier.height(5.dp))
            Box(Modifier
                .weight(1f, true)
                .aspectRatio(1f)
            ) {
                turnPageItem(
                    modifier = dividerModifier,
                    unit = ClockUnit.Second,
                    clockStyle = ClockStyle.PiecesAndTen,
                    textStyle = mediumTextStyle,
                    content = { LineUIPreview() }
                )
            }
        }
    }

    /**
     * Decoration passed as each tile's content: a 5dp bar through the vertical centre plus two
     * 15dp-tall ticks at the start and end edges, in the same colour as the digits.
     */
    @Composable
    fun LineUI() {
        Box(modifier = Modifier.fillMaxSize()) {
            val high = 5.dp
            HorizontalDivider(
                modifier = Modifier.align(Alignment.Center),
                thickness = high, color = Color(0xFF1D1D1D)
            )
            // The start padding insets the tick 5dp from the left edge, and CenterStart centres it
            // vertically so it meets the horizontal bar.
            VerticalDivider(
                modifier = Modifier
                    .height(15.dp)
                    .padding(start = 5.dp)
                    .align(Alignment.CenterStart),
                thickness = high,
                color = Color(0xFF1D1D1D)
            )
            // Mirror of the tick above: the end padding insets it 5dp from the right edge.
            VerticalDivider(
                modifier = Modifier
                    .height(15.dp)
                    .padding(end = 5.dp)
                    .align(Alignment.CenterEnd),
                thickness = high,
                color = Color(0xFF1D1D1D)
            )
        }
    }

    /**
     * Same geometry as LineUI, scaled for the previews: 1dp thickness, 3dp-tall ticks and 1dp
     * insets.
     */
    @Composable
    fun LineUIPreview() {
        Box(modifier = Modifier.fillMaxSize()) {
            val high = 1.dp
            HorizontalDivider(
                modifier = Modifier.align(Alignment.Center),
                thickness = high, color = Color(0xFF1D1D1D)
            )
            VerticalDivider(
                modifier = Modifier
                    .height(3.dp)
                    .padding(start = 1.dp)
                    .align(Alignment.CenterStart),
                thickness = high,
                color = Color(0xFF1D1D1D)
            )
            VerticalDivider(
                modifier = Modifier
                    .height(3.dp)
                    .padding(end = 1.dp)
                    .align(Alignment.CenterEnd),
                thickness = high,
                color = Color(0xFF1D1D1D)
            )
        }
    }

    // The base class's variants are this skin's UI* layouts.
    @Composable
    override fun contentVariantOne(model: ClockModel) = UIPortrait(model)

    /**
     * Variant two shows the Row layout, and variant one above shows the Column layout.
     */
    @Composable
    override fun contentVariantTwo(model: ClockModel) = UILandscape(model)

    @Composable
    override fun previewVariantOne(model: ClockModel) = UIPortraitPreview(model)

    /**
     * Ends in UIPortraitPreview as well, so both preview slots render identically.
     */
    @Composable
    override fun previewVariantTwo(model: ClockModel) = UILandscapePreview(model)
}
