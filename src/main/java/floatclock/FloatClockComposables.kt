/*
 * Provides the eight floating clock faces as composables, and also as FloatClockComposables
 * instances in the (Composer, Int) function shape for Java callers such as
 * ClockContentComposables. Each instance stores a kind. On invoke it picks a floatClockN wrapper,
 * which casts the face's composable block to that shape and calls it. Each face draws a fixed-size
 * frame and takes its inner content from FloatClockContents. The layout therefore lives here,
 * while the drawn text lives in the ClockContentComposables blocks.
 */
package floatclock

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
 * kind is zero-based: kind 0 draws face 1, so INSTANCE_n draws FloatClockn for n from 1 to 8.
 */
class FloatClockComposables(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Each kind selects one floatClock composable with changed flags of 0, and the incoming
        // changed value is ignored. Kind 8, used by INSTANCE_9, falls through to else and renders
        // floatClock8, the same as INSTANCE_8.
        when (kind) {
            0 -> `floatClock1`(composer, 0)
            1 -> `floatClock2`(composer, 0)
            2 -> `floatClock3`(composer, 0)
            3 -> `floatClock4`(composer, 0)
            4 -> `floatClock5`(composer, 0)
            5 -> `floatClock6`(composer, 0)
            6 -> `floatClock7`(composer, 0)
            7 -> `floatClock8`(composer, 0)
            else -> `floatClock8`(composer, 0)
        }
    }

    companion object {
        @JvmField
        val INSTANCE_1 = FloatClockComposables(0)
        @JvmField
        val INSTANCE_2 = FloatClockComposables(1)
        @JvmField
        val INSTANCE_3 = FloatClockComposables(2)
        @JvmField
        val INSTANCE_4 = FloatClockComposables(3)
        @JvmField
        val INSTANCE_5 = FloatClockComposables(4)
        @JvmField
        val INSTANCE_6 = FloatClockComposables(5)
        @JvmField
        val INSTANCE_7 = FloatClockComposables(6)
        @JvmField
        val INSTANCE_8 = FloatClockComposables(7)
        @JvmField
        val INSTANCE_9 = FloatClockComposables(8)
    }
}

// The faces (FloatClock1 … FloatClock8) in the lowered call form the class above uses.
fun floatClock1(composer: Composer, changed: Int) = lowered { FloatClock1() }(composer, changed)
/**
 * Each wrapper builds its block anew on every call and forwards composer and changed unchanged.
 */
fun floatClock2(composer: Composer, changed: Int) = lowered { FloatClock2() }(composer, changed)
fun floatClock3(composer: Composer, changed: Int) = lowered { FloatClock3() }(composer, changed)
fun floatClock4(composer: Composer, changed: Int) = lowered { FloatClock4() }(composer, changed)
fun floatClock5(composer: Composer, changed: Int) = lowered { FloatClock5() }(composer, changed)
fun floatClock6(composer: Composer, changed: Int) = lowered { FloatClock6() }(composer, changed)
fun floatClock7(composer: Composer, changed: Int) = lowered { FloatClock7() }(composer, changed)
fun floatClock8(composer: Composer, changed: Int) = lowered { FloatClock8() }(composer, changed)

/**
 * The cast lets plain code call a composable block by passing the Composer and changed flags
 * itself; it is unchecked, so nothing here verifies the shape.
 */
@Suppress("UNCHECKED_CAST")
private fun lowered(content: @Composable () -> Unit) = content as (Composer, Int) -> Unit

/**
 * Every floating clock is 90 dp wide. Variants 1 and 2 are 45 dp tall, and 3 to 5, 7 and 8 are 35
 * dp tall.
 */
@Composable
fun FloatClock1() {
    // Faces 1 to 5, 7 and 8 share this frame pattern. The shape clips the surface to 5 dp corners,
    // and only size, border and fill differ between faces.
    Surface(
        modifier = Modifier.size(90.dp, 45.dp),
        shape = RoundedCornerShape(5.dp),
        color = AppColors.gray22,
        content = FloatClockContents.floatClock1Content
    )
}

@Composable
fun FloatClock2() {
    Surface(
        modifier = Modifier.size(90.dp, 45.dp),
        shape = RoundedCornerShape(5.dp),
        color = AppColors.gray22,
        content = FloatClockContents.floatClock2Content
    )
}

@Composable
fun FloatClock3() {
    Surface(
        modifier = Modifier.size(90.dp, 35.dp),
        shape = RoundedCornerShape(5.dp),
        color = AppColors.gray22,
        content = FloatClockContents.floatClock3Content
    )
}

@Composable
fun FloatClock4() {
    // The border takes the same 5 dp rounded shape as the surface, so the outline follows its
    // corners.
    Surface(
        modifier = Modifier
            .size(90.dp, 35.dp)
            .border(0.5.dp, AppColors.mintGreen, RoundedCornerShape(5.dp)),
        shape = RoundedCornerShape(5.dp),
        color = AppColors.gray22,
        content = FloatClockContents.floatClock4Content
    )
}

@Composable
fun FloatClock5() {
    Surface(
        modifier = Modifier.size(90.dp, 35.dp),
        shape = RoundedCornerShape(5.dp),
        color = AppColors.gray22,
        content = FloatClockContents.floatClock5Content
    )
}

/** Hour and minute flip cards side by side. */
@Composable
fun FloatClock6() {
    // Row adds no size of its own, so this face measures 90 by 43 dp. That is taller than the 35
    // or 45 dp frames.
    Row {
        // Monospace digits keep every value the same width, and turning off font padding removes
        // the extra space above and below the glyphs so the 28 sp digits fit the 43 dp square
        // card. Hours use the 24-hour form.
        TurnPageItem(
            modifier = Modifier.size(43.dp).background(AppColors.gray22, RoundedCornerShape(5.dp)),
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
            content = FloatClockContents.floatClock6HourContent
        )
        // 43 dp + 4 dp + 43 dp gives 90 dp in all, the same width as the single-surface clocks.
        Spacer(Modifier.width(4.dp))
        // Matches the hour card so the halves line up; only unit and content differ.
        TurnPageItem(
            modifier = Modifier.size(43.dp).background(AppColors.gray22, RoundedCornerShape(5.dp)),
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
            content = FloatClockContents.floatClock6MinuteContent
        )
    }
}

@Composable
fun FloatClock7() {
    // The fill is black at alpha 0x4D (77/255, about 30%), so content behind the clock shows
    // through.
    Surface(
        modifier = Modifier
            .size(90.dp, 35.dp)
            .border(0.5.dp, Color(0xFFFFEF00), RoundedCornerShape(5.dp)),
        shape = RoundedCornerShape(5.dp),
        color = Color(0x4D000000),
        content = FloatClockContents.floatClock7Content
    )
}

@Composable
fun FloatClock8() {
    // Face 8 fills the frame with mint green, the color face 4 uses only for its border.
    Surface(
        modifier = Modifier.size(90.dp, 35.dp),
        shape = RoundedCornerShape(5.dp),
        color = AppColors.mintGreen,
        content = FloatClockContents.floatClock8Content
    )
}
