/*
 * Renders clock skin "0004" with two live variants and one shared preview. Both live variants
 * observe the model's weather and location and keep a remembered text state that starts as null.
 * They rerun a loader into that state whenever either observed value changes, then pass the
 * location and the text to ConstraintLayoutContent inside a ConstraintLayout. The variants differ
 * in the loader they call, the variant number they pass and their bottom padding.
 */
package clock.skin

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.callato.widget.R
import com.callato.widget.model.clock.ClockModel

class ClockSkin4 : ClockSkinBase("0004") {
    /**
     * Large digit style. Every style in this class turns off includeFontPadding, so each text box
     * fits its glyphs and layout margins measure from the visible characters.
     */
    val timeStyle = TextStyle(
        color = Color(0xFFeeeeee),
        fontSize = 170.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        ),
        fontFamily = FontFamily(
            Font(R.font.roboto_thin)
        )
    )

    val secondsStyle = TextStyle(
        color = Color(0xFF6de4a2),
        fontSize = 65.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        ),
        fontFamily = FontFamily(
            Font(R.font.roboto_thin)
        )
    )

    /**
     * Unlike the other styles, caption and dot set no font family, so they use the default font
     * rather than the roboto_thin resource.
     */
    val captionStyle = TextStyle(
        color = Color(0xFFbbbbbb),
        fontSize = 14.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )

    val titleStyle = TextStyle(
        color = Color(0xFFeeeeee),
        fontSize = 38.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        ),
        fontFamily = FontFamily(
            Font(R.font.roboto_thin)
        )
    )

    val subtitleStyle = TextStyle(
        color = Color(0xFF6de4a2),
        fontSize = 20.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        ),
        fontFamily = FontFamily(
            Font(R.font.roboto_thin)
        )
    )

    val dotStyle = TextStyle(
        color = Color(0xFFbbbbbb),
        fontSize = 4.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )

    @Composable
    override fun contentVariantTwo(clockModel: ClockModel) {
        val context = LocalContext.current

        // observeAsState starts from the LiveData's current value, so weather and location can be
        // null on the first composition until the LiveData holds a value.
        val weatherState = clockModel.weather.observeAsState()
        val locationState = clockModel.location.observeAsState()

        // remember keeps this state across recompositions. It stays null until the loader writes a
        // value into it.
        val tempStr = remember { mutableStateOf<String?>(null) }

        // The effect is keyed on both observed values. A change to either one cancels the running
        // coroutine and starts a new one, so the text is reloaded for the latest weather and
        // location.
        LaunchedEffect(weatherState.value, locationState.value) {
            loadWeatherText(locationState, weatherState, tempStr)
        }

        ConstraintLayout {
            ConstraintLayoutContent(
                constraintLayoutScope = this,
                c = context,
                location = locationState,
                tempStr = tempStr,
                clockSkin = this@ClockSkin4,
                variant = 0
            )
        }
    }

    @Composable
    override fun previewVariantTwo(clockModel: ClockModel) {
        // Both variants share one preview.
        previewVariantOne(clockModel)
    }

    @Composable
    override fun contentVariantOne(clockModel: ClockModel) {
        val context = LocalContext.current

        val weatherState = clockModel.weather.observeAsState()
        val locationState = clockModel.location.observeAsState()
        val tempStr = remember { mutableStateOf<String?>(null) }

        LaunchedEffect(weatherState.value, locationState.value) {
            // Same trigger as the second variant, but here TempOnlyLabelUpdater fills tempStr.
            TempOnlyLabelUpdater(locationState, weatherState, tempStr)
        }

        // Only this variant adds 80dp of bottom padding around its layout.
        ConstraintLayout(modifier = Modifier.padding(bottom = 80.dp)) {
            ConstraintLayoutContent(
                constraintLayoutScope = this,
                clockSkin = this@ClockSkin4,
                c = context,
                location = locationState,
                tempStr = tempStr,
                variant = 1
            )
        }
    }

    @Composable
    override fun previewVariantOne(clockModel: ClockModel) {
        ConstraintLayout {
            // The preview gets no model data, so it observes no weather or location and starts no
            // loader.
            ClockPreviewLayout(
                constraintLayoutScope = this,
                clockSkin = this@ClockSkin4
            )
        }
    }
}
