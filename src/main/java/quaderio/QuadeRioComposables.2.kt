package quaderio

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clock.ClockStyle
import app.clock.ClockUnit
import app.clock.TurnPageItem
import app.theme.AppColors

/**
 * Every floating clock is 90 dp wide. Variants 1 and 2 are 45 dp tall, and 3 to 5, 7 and 8 are 35
 * dp tall.
 */
@Composable
fun QuadeRio1() {
    Surface(
        modifier = Modifier.size(90.dp, 45.dp),
        shape = RoundedCornerShape(5.dp),
        color = AppColors.shade08,
        content = MillisClockLambda.quadeRio1Content
    )
}

@Composable
fun QuadeRio2() {
    Surface(
        modifier = Modifier.size(90.dp, 45.dp),
        shape = RoundedCornerShape(5.dp),
        color = AppColors.shade08,
        content = MillisClockLambda.quadeRio2Content
    )
}

@Composable
fun QuadeRio3() {
    Surface(
        modifier = Modifier.size(90.dp, 35.dp),
        shape = RoundedCornerShape(5.dp),
        color = AppColors.shade08,
        content = MillisClockLambda.quadeRio3Content
    )
}

@Composable
fun QuadeRio4() {
    // The border takes the same 5 dp rounded shape as the surface, so the outline follows its
    // corners.
    Surface(
        modifier = Modifier
            .size(90.dp, 35.dp)
            .border(0.5.dp, AppColors.shade18, RoundedCornerShape(5.dp)),
        shape = RoundedCornerShape(5.dp),
        color = AppColors.shade08,
        content = MillisClockLambda.quadeRio4Content
    )
}

@Composable
fun QuadeRio5() {
    Surface(
        modifier = Modifier.size(90.dp, 35.dp),
        shape = RoundedCornerShape(5.dp),
        color = AppColors.shade08,
        content = MillisClockLambda.quadeRio5Content
    )
}

/** Hour and minute flip cards side by side. */
@Composable
fun QuadeRio6() {
    Row {
        // Monospace digits keep every value the same width, and turning off font padding removes
        // the extra space above and below the glyphs so the 28 sp digits fit the 43 dp square
        // card. Hours use the 24-hour form.
        TurnPageItem(
            modifier = Modifier.size(43.dp).background(AppColors.shade08, RoundedCornerShape(5.dp)),
            unit = ClockUnit.Hour, style = ClockStyle.PiecesAndTen,
            is12Hour = false,
            textStyle = TextStyle(
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            content = MillisClockLambda.quadeRio6HourContent
        )
        // 43 dp + 4 dp + 43 dp gives 90 dp in all, the same width as the single-surface clocks.
        Spacer(Modifier.width(4.dp))
        TurnPageItem(
            modifier = Modifier.size(43.dp).background(AppColors.shade08, RoundedCornerShape(5.dp)),
            unit = ClockUnit.Minute, style = ClockStyle.PiecesAndTen,
            is12Hour = false,
            textStyle = TextStyle(
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            content = MillisClockLambda.quadeRio6MinuteContent
        )
    }
}

@Composable
fun QuadeRio7() {
    // The fill is black at alpha 0x4D (77/255, about 30%), so content behind the clock shows
    // through.
    Surface(
        modifier = Modifier
            .size(90.dp, 35.dp)
            .border(0.5.dp, Color(0xFFFFEF00), RoundedCornerShape(5.dp)),
        shape = RoundedCornerShape(5.dp),
        color = Color(0x4D000000),
        content = MillisClockLambda.quadeRio7Content
    )
}

@Composable
fun QuadeRio8() {
    Surface(
        modifier = Modifier.size(90.dp, 35.dp),
        shape = RoundedCornerShape(5.dp),
        color = AppColors.shade18,
        content = MillisClockLambda.quadeRio8Content
    )
}
