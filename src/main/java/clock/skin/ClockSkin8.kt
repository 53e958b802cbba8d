/*
 * Draws one clock skin in four forms: two preview layouts and two live layouts, each showing an
 * image clock, a time line, a date line and a location/weather line. The previews use fixed text
 * and smaller sizes and read nothing from the model. The live forms observe the model's location
 * and weather LiveData and turn them into a label with weatherLabel inside a keyed effect. They
 * show that label, or the placeholder text when there is none. Variant one stacks everything in a
 * column, while variant two puts the clock beside the text column in a row.
 */
package clock.skin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock.ImageClock
import app.clock.TextClock
import app.theme.AppColors
import app.widget.action.onClick
import com.callato.widget.R
import com.callato.widget.model.clock.ClockModel

class ClockSkin8(skinName: String) : ClockSkinBase(skinName) {
    @Composable
    override fun previewVariantOne(clockModel: ClockModel) {
        val time: String = "HH:mm"
        val date: String = "M月d日 EE"
        val foregroundColor: Color = AppColors.gray5A
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The clock is kept square: its width is the available width less 35dp of padding on
            // each side, and aspectRatio(1f) makes the height match, so 200dp of width gives a
            // 130dp square.
            ImageClock(
                modifier = Modifier
                    .padding(horizontal = 35.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f),
                travelRed4 = painterResource(id = R.mipmap.travel_red_4),
                travelRed5 = painterResource(R.mipmap.travel_red_5),
                travelRed6 = painterResource(R.mipmap.travel_red_6),
                travelRed7 = painterResource(R.mipmap.travel_red_7),
            ) {}

            Spacer(modifier = Modifier.height(15.dp))

            // Sizes in the preview are one third of those in contentVariantOne, 15sp against 45sp
            // and 5sp against 15sp.
            TextClock(
                format = time,
                color = AppColors.grayCC,
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.akrobat_extra_bold)),
            )
            Spacer(modifier = Modifier.height(5.dp))

            TextClock(
                format = date,
                color = foregroundColor,
                fontSize = 5.sp,
            )
            Spacer(modifier = Modifier.height(5.dp))

            // The preview always shows the placeholder text and has no click handler, since it
            // reads nothing from clockModel.
            Text(
                text = "获取位置天气",
                color = foregroundColor,
                fontSize = 5.sp,
            )
        }
    }

    @Composable
    override fun contentVariantOne(clockModel: ClockModel) {

        val time: String = "HH:mm"
        val date: String = "M月d日 EE"
        val foregroundColor: Color = AppColors.gray5A

        // Both LiveData sources start as null until they emit, so the first composition shows the
        // placeholder.
        val cityState = clockModel.location.observeAsState(initial = null)
        val weatherState = clockModel.weather.observeAsState(initial = null)
        // Holds the built label across recompositions; null means the placeholder is shown.
        val location: MutableState<String?> = remember { mutableStateOf(value = null) }
        val context = LocalContext.current

        // Keyed on both values, so the effect restarts whenever the city or the weather changes,
        // cancelling any run still in progress.
        LaunchedEffect(key1 = cityState.value, key2 = weatherState.value) {
            val city = cityState.value
            val weather = weatherState.value
            // With no weather yet, the label keeps whatever value it already had rather than being
            // cleared.
            if (weather == null) {
                return@LaunchedEffect
            }
            // The label reads "<city> <weather> <degree>℃" once the city is known too.
            location.value =
                if (city == null) {
                    // Weather without a city clears the label, so the placeholder text returns.
                    null
                } else {
                    weatherLabel(city, weather)
                }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weights 15, 4 and 23 split the column's leftover height in those proportions, so
            // 420dp left over gives 150dp above the clock, 40dp below it and 230dp under the text.
            Spacer(modifier = Modifier.weight(15f))

            // With 60dp of padding on each side, a 360dp wide column gives a 240dp square clock.
            ImageClock(
                modifier = Modifier
                    .padding(horizontal = 60.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f),
                travelRed4 = painterResource(id = R.mipmap.travel_red_4),
                travelRed5 = painterResource(R.mipmap.travel_red_5),
                travelRed6 = painterResource(R.mipmap.travel_red_6),
                travelRed7 = painterResource(R.mipmap.travel_red_7),
            ) {}
            Spacer(modifier = Modifier.weight(4f))

            TextClock(
                format = time,
                color = AppColors.grayCC,
                fontSize = 45.sp,
                fontFamily = FontFamily(Font(R.font.akrobat_extra_bold)),
            )
            Spacer(modifier = Modifier.height(15.dp))

            TextClock(
                format = date,
                color = foregroundColor,
                fontSize = 15.sp,
            )
            Spacer(modifier = Modifier.height(15.dp))

            // Tapping the location/weather line triggers a location and weather request
            Text(
                modifier = Modifier.onClick { requestLocationAndWeather(context) },
                text = location.value ?: "获取位置天气",
                color = foregroundColor,
                fontSize = 15.sp
            )

            Spacer(modifier = Modifier.weight(23f))

        }
    }

    @Composable
    override fun previewVariantTwo(clockModel: ClockModel) {
        // Variant two has no separate preview and shows variant one's preview instead.
        previewVariantOne(clockModel)
    }

    @Composable
    override fun contentVariantTwo(clockModel: ClockModel) {
        val time: String = "HH:mm"
        val date: String = "M月d日 EE"
        val foregroundColor: Color = AppColors.gray5A

        val cityState = clockModel.location.observeAsState(initial = null)
        val weatherState = clockModel.weather.observeAsState(initial = null)
        val location: MutableState<String?> = remember { mutableStateOf(value = null) }
        val context = LocalContext.current

        // This uses the same label rules as contentVariantOne: a null weather keeps the old label,
        // and a null city clears it.
        LaunchedEffect(key1 = cityState.value, key2 = weatherState.value) {
            val city = cityState.value
            val weather = weatherState.value
            if (weather == null) {
                return@LaunchedEffect
            }
            location.value =
                if (city == null) {
                    null
                } else {
                    weatherLabel(city, weather)
                }
        }

        // The clock and the text column sit side by side, centered vertically in the row.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Here the square is sized from the height: the full height less 60dp at the top and
            // bottom, so a 400dp tall row gives a 280dp square.
            ImageClock(
                modifier = Modifier
                    .padding(vertical = 60.dp)
                    .fillMaxHeight()
                    .aspectRatio(1f),
                travelRed4 = painterResource(id = R.mipmap.travel_red_4),
                travelRed5 = painterResource(R.mipmap.travel_red_5),
                travelRed6 = painterResource(R.mipmap.travel_red_6),
                travelRed7 = painterResource(R.mipmap.travel_red_7),
            ) {}
            // A fixed 75dp gap separates the clock from the text column.
            Spacer(modifier = Modifier.width(75.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextClock(
                    format = time,
                    color = AppColors.grayCC,
                    fontSize = 45.sp,
                    fontFamily = FontFamily(Font(R.font.akrobat_extra_bold)),
                )
                Spacer(modifier = Modifier.height(15.dp))

                TextClock(
                    format = date,
                    color = foregroundColor,
                    fontSize = 15.sp,
                )
                Spacer(modifier = Modifier.height(15.dp))

                // Tapping the location/weather line triggers a location and weather request
                Text(
                    modifier = Modifier.onClick { requestLocationAndWeather(context) },
                    text = location.value ?: "获取位置天气",
                    color = foregroundColor,
                    fontSize = 15.sp
                )

            }
        }
    }
}
