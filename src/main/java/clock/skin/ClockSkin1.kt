/*
 * Lays out a clock skin from two square turnPageItem cards, one given ClockUnit.Hour and one
 * ClockUnit.Minute, plus a TextClock date line and a tappable weather label. Portrait stacks the
 * cards in a column under a header row, while landscape sets them side by side and overlays the
 * date and weather text on their top edges. Both live layouts observe the ClockModel's weather and
 * location LiveData and build the label only once both hold a value. The preview layouts draw only
 * the two cards in a monospace font, and the variant overrides route the base class's entry points
 * to these layouts.
 */
package clock.skin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock.ClockStyle
import app.clock.ClockUnit
import app.clock.TextClock
import app.clock.turnPageCardModifier
import app.clock.turnPageItem
import app.widget.action.onClick
import com.callato.widget.model.clock.ClockModel

/**
 * Passes skinName straight to ClockSkinBase and keeps no fields, so all UI state lives in each
 * layout's own composition.
 */
class ClockSkin1(skinName: String) : ClockSkinBase(skinName) {

    /**
     * Each card is a square as wide as the column minus its 30dp side padding; on a 400dp-wide
     * screen that gives 340dp cards and a total height of 90 + 340 + 25 + 340 + 90 = 885dp.
     */
    @Composable
    override fun UIPortrait(clockModel: ClockModel) {
        // observeAsState yields null until the LiveData emits, so the first frames show the
        // fallback label.
        val weatherState = clockModel.weather.observeAsState()
        val locationState = clockModel.location.observeAsState()
        // Survives recomposition but not leaving the composition; null means the weather label
        // falls back to fixed text.
        val cityTemp = remember { mutableStateOf<String?>(null) }
        // Keyed on both observed values, so a change to either cancels the running effect and
        // starts a new one; if either is null it returns early and the previous label stays on
        // screen.
        LaunchedEffect(weatherState.value, locationState.value) {
            val location = locationState.value ?: return@LaunchedEffect
            val weather = weatherState.value ?: return@LaunchedEffect
            // The label reads "<city> <weather> <degree>℃".
            cityTemp.value = weatherLabel(location, weather)
        }
        val context = LocalContext.current
        // One modifier chain serves both cards, so they share the same background color and
        // 20-percent corner rounding.
        val clockModifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF262626), RoundedCornerShape(20))
        // Both cards get the same bold white number style at 230.sp, set above the 220.sp of the
        // landscape layout.
        val textStyle = TextStyle(
            color = Color.White,
            fontFamily = FontFamily(Font(2131230720)),
            fontWeight = FontWeight.Bold,
            fontSize = 230.sp
        )

        Box {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 30.dp)
            ) {
                // The 30dp top padding sits inside the 90dp height, leaving 60dp for the date and
                // weather text.
                Row(
                    modifier = Modifier
                        .height(90.dp)
                        .padding(top = 30.dp)
                ) {

                    // The pattern gives month, day and a short weekday in one string.
                    TextClock(
                        dateFormat = "M月d日 EE",
                        style = TextStyle(
                            fontSize = 13.sp,
                            color = Color(0xffeeeeee)
                        ),
                    )
                    // The weighted spacer takes all leftover width, pushing the weather label to
                    // the row's right end.
                    Spacer(modifier = Modifier.weight(1f))

                    // Tapping the label calls requestPermission with the context read at
                    // composition; the label text itself only changes once the effect above
                    // produces a value.
                    Text(
                        modifier = Modifier.onClick {
                            requestPermission(context)
                        },

                        text = cityTemp.value ?: "获取位置天气",
                        style = TextStyle(
                            fontSize = 13.sp,
                            color = Color(0xffeeeeee)
                        )
                    )
                }

                // fillMaxWidth plus aspectRatio(1f) makes the height follow the width, keeping the
                // card square.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                ) {
                    turnPageItem(
                        modifier = clockModifier,
                        minuteStyle = ClockUnit.Hour,
                        style = ClockStyle.PiecesAndTen,
                        numberCard = {
                            turnPageCardModifier(
                                backgroundColor = Color(0xff393939)
                            )
                        },
                        numberStyle = textStyle
                    )
                }
                // The gap between the hour and minute cards.
                Spacer(modifier = Modifier.height(25.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                ) {
                    turnPageItem(
                        modifier = clockModifier,
                        minuteStyle = ClockUnit.Minute,
                        style = ClockStyle.PiecesAndTen,
                        numberCard = {
                            turnPageCardModifier(
                                backgroundColor = Color(0xff393939)
                            )
                        },
                        numberStyle = textStyle
                    )
                }
                // Bottom space, matching the 90dp header row above the cards.
                Spacer(modifier = Modifier.height(90.dp))
            }
        }
    }

    /**
     * Here the squares take their side from the height: a 400dp-high area minus 30dp padding top
     * and bottom gives 340dp cards, so the row is 340 + 25 + 340 = 705dp wide.
     */
    @Composable
    override fun UILandscape(clockModel: ClockModel) {
        val weatherState = clockModel.weather.observeAsState()
        val locationState = clockModel.location.observeAsState()
        val cityTemp = remember { mutableStateOf<String?>(null) }
        // Same rule as in portrait: the label updates only when both location and weather are
        // non-null.
        LaunchedEffect(weatherState.value, locationState.value) {
            val location = locationState.value ?: return@LaunchedEffect
            val weather = weatherState.value ?: return@LaunchedEffect
            cityTemp.value = weatherLabel(location, weather)
        }
        val context = LocalContext.current
        val clockModifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF262626), RoundedCornerShape(20))
        val textStyle = TextStyle(
            color = Color.White,
            fontFamily = FontFamily(Font(2131230720)),
            fontWeight = FontWeight.Bold,
            fontSize = 220.sp
        )

        // Vertical padding shrinks the height that each square card takes its side from.
        Row(
            modifier = Modifier
                .padding(vertical = 30.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A Box stacks its children, so with TopCenter the date line is drawn over the top
            // middle of the hour card.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                contentAlignment = Alignment.TopCenter
            ) {
                turnPageItem(
                    modifier = clockModifier,
                    minuteStyle = ClockUnit.Hour,
                    style = ClockStyle.PiecesAndTen,
                    numberCard = {
                        turnPageCardModifier(
                            backgroundColor = Color(0xff393939)
                        )
                    },
                    numberStyle = textStyle
                )
                // Declared after the card, so it is drawn on top of it; the 15dp padding keeps it
                // off the card's edge.
                TextClock(
                    dateFormat = "M月d日 EE",
                    modifier = Modifier.padding(all = 15.dp),
                    style = TextStyle(
                        fontSize = 13.sp,
                        color = Color(0xffeeeeee)
                    ),
                )
            }
            Spacer(modifier = Modifier.width(25.dp))
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                contentAlignment = Alignment.TopCenter
            ) {
                // This card shows ClockUnit.Minute, so the landscape layout pairs the hour with
                // the minutes, as the portrait layout does.
                turnPageItem(
                    modifier = clockModifier,
                    minuteStyle = ClockUnit.Minute,
                    style = ClockStyle.PiecesAndTen,
                    numberCard = {
                        turnPageCardModifier(
                            backgroundColor = Color(0xff393939)
                        )
                    },
                    numberStyle = textStyle
                )
                // Overlays the weather label on the minute card the same way the date sits on the
                // hour card; its fallback here comes from a string resource instead of inline
                // text.
                Text(
                    modifier = Modifier
                        .padding(all = 15.dp)
                        .onClick {
                            requestPermission(context)
                        },
                    text = cityTemp.value ?: stringResource(2131820814),
                    style = TextStyle(
                        fontSize = 13.sp,
                        color = Color(0xffeeeeee)
                    )
                )
            }
        }
    }


    /**
     * Uses FontFamily.Monospace and a 5-percent corner instead of the live layouts' font resource
     * and 20-percent corner, and draws no date or weather text.
     */
    @Preview
    @Composable
    override fun UIPortraitPreview(clockModel: ClockModel) {
        val textStyle = TextStyle(
            color = Color.White,
            fontFamily = FontFamily.Monospace,
            fontWeight = FontWeight.Bold,
            fontSize = 220.sp
        )
        val clockModifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF262626), RoundedCornerShape(5))
        // With no size given, the Column wraps its content, and the weighted boxes split the
        // height it has.
        Column {
            // weight(1f) gives each card an equal share of the column height, and aspectRatio(1f)
            // then sets its width to match.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
            ) {
                turnPageItem(
                    modifier = clockModifier,
                    minuteStyle = ClockUnit.Hour,
                    style = ClockStyle.PiecesAndTen,
                    numberCard = {
                        turnPageCardModifier(
                            backgroundColor = Color(0xff393939)
                        )
                    },
                    numberStyle = textStyle
                )
            }
            // A smaller 10dp gap than the live portrait layout's 25dp.
            Spacer(modifier = Modifier.height(10.dp))
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1f)
            ) {
                turnPageItem(
                    modifier = clockModifier,
                    minuteStyle = ClockUnit.Minute,
                    style = ClockStyle.PiecesAndTen,
                    numberCard = {
                        turnPageCardModifier(
                            backgroundColor = Color(0xff393939)
                        )
                    },
                    numberStyle = textStyle
                )
            }
        }
    }


    /**
     * Reuses the portrait preview, so landscape previews show the two cards stacked vertically,
     * not side by side.
     */
    @Preview
    @Composable
    override fun UILandscapePreview(clockModel: ClockModel) {
        UIPortraitPreview(clockModel)
    }

    // The base class's variants are this skin's UI* layouts.
    @Composable
    override fun contentVariantOne(model: ClockModel) = UIPortrait(model)

    @Composable
    override fun contentVariantTwo(model: ClockModel) = UILandscape(model)

    @Composable
    override fun previewVariantOne(model: ClockModel) = UIPortraitPreview(model)

    @Composable
    override fun previewVariantTwo(model: ClockModel) = UILandscapePreview(model)
}
