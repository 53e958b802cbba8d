/*
 * Renders a clock skin inside a ConstraintLayout scope as a composable content lambda, choosing
 * one of two layouts from `variant`. Each layout resets the scope and creates its references. It
 * then places a bordered, clickable box of status text, large hour and minute TextClocks, and a
 * row of seven weekday labels colored from `selectedDigits`; the second layout adds a date clock
 * underneath. The status text comes from `textState` and falls back to a string resource when it
 * is null. Both layouts read `helpersHashCode` before `reset()` and call `onRelayout` if it
 * differs at the end.
 */
package clock.skin

import com.callato.widget.R

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.clock.TextClock
import app.widget.action.onClick
import kotlin.jvm.internal.Lambda

/**
 * ConstraintLayout 的内容 lambda；`variant` 为 0 时使用第一种布局，其余值使用第二种布局。
 */
class CalendarContentLambda(
    private val constraintScope: ConstraintLayoutScope,
    private val onRelayout: () -> Unit,
    private val dateState: ClockSkin5,
    private val context: Context,
    private val textState: MutableState<String?>,
    private val selectedDigits: String?,
    private val variant: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Both layouts are held as composable lambda fields, so invoke reuses the same two instances
     * on every call.
     */
    private val verticalContent: @Composable () -> Unit = { composeVertical() }
    private val horizontalContent: @Composable () -> Unit = { composeHorizontal() }

    /**
     * Compose calls this with the active composer; the arity 2 passed to the Lambda superclass
     * matches these two parameters.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the composer is skipping and the masked `changed` flags pass this check, the body
        // is not re-run and the previous layout stays in place. skipToGroupEnd keeps the
        // composer's group position aligned in that case.
        if (changed and 11 xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content = when (variant) {
                0 -> verticalContent
                else -> horizontalContent
            }
            // 可组合 lambda 在编译后即为 (Composer, Int) -> Unit，借此在传入的 composer 上执行
            @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
            (content as (Composer, Int) -> Unit)(composer, 0)
        }
    }

    // ── 第一种布局 ─────────────────
    @Composable
    private fun composeVertical() = with(constraintScope) {
        // The hash is read before reset() so the comparison at the end can tell whether composing
        // this layout changed the scope's helpers.
        val flags = helpersHashCode
        // reset() clears the scope's references from the previous pass, so the refs created below
        // start fresh.
        reset()
        // All four refs exist before any constrainAs runs, so a constraint block can point at a
        // ref whose composable is declared later, as the bordered row does with hourText.
        val (hourText, minText, dayStateRow, numbers) = createRefs()

        // Receives index 0 here and 1 in the second layout, together with dateState and context;
        // the resulting object becomes the row's click handler through onClick.
        val onClick = SkinActionFunction(dateState, context, 0)
        // Padding comes last in the chain, so the border is drawn outside it. The constraint block
        // is remembered with hourText as its key, so it is rebuilt only when that ref changes.
        Row(
            modifier = Modifier
                .onClick(onClick)
                .border(0.5.dp, Color(0xFF6DE4A2), RoundedCornerShape(15.dp))
                .constrainAs(dayStateRow, remember(hourText) { ConstrainToReferenceRow(hourText) })
                .padding(17.dp, 3.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            // The trailing space in the pattern separates the date and weekday from the status
            // text that follows in the same row.
            TextClock(
                format = "M月d日 EE ",
                style = TextStyle(
                    color = Color.White, fontSize = 15.sp, textAlign = TextAlign.Center,
                ),
            )
            // Reading textState.value during composition subscribes this layout to the state, so
            // assigning it recomposes the text. A null value shows the work_day resource instead.
            Text(
                text = textState.value ?: stringResource(R.string.work_day),
                style = TextStyle(
                    color = Color.White, fontSize = 15.sp, textAlign = TextAlign.Center,
                ),
            )
        }

        // Hour and minute share size, weight and the number_font family. includeFontPadding =
        // false drops the extra font padding, which keeps their bounds tight against the
        // constraints.
        TextClock(
            format = "HH",
            modifier = Modifier.constrainAs(hourText, remember(dayStateRow) { ConstrainBelowReference2(dayStateRow) }),
            style = TextStyle(
                color = Color(0xFFEEEEEE), fontSize = 220.sp, fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.number_font)), textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )

        // Minutes differ from hours only in the accent color 0xFF6DE4A2, the same color used for
        // the border and for highlighted weekdays. The remembered block is keyed on both
        // dayStateRow and numbers.
        TextClock(
            format = "mm",
            modifier = Modifier.constrainAs(
                minText,
                remember(dayStateRow, numbers) { ConstrainRightOfReference(dayStateRow, numbers) },
            ),
            style = TextStyle(
                color = Color(0xFF6DE4A2), fontSize = 220.sp, fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.number_font)), textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )

        // Seven labels are separated by six Spacers of weight 1f, which split the leftover row
        // width equally and push the first and last labels to the row's edges.
        Row(
            modifier = Modifier.constrainAs(
                numbers,
                remember(hourText, minText) { ConstrainFillBetween(hourText, minText) },
            ),
            horizontalArrangement = Arrangement.Start,
        ) {
            // selectedDigits must be non-null whenever this row composes, because !! throws
            // NullPointerException otherwise. A label is highlighted when its character occurs
            // anywhere in the string, so order and duplicates do not matter. For example, "一三五"
            // colors 一, 三 and 五 0xFF6DE4A2 and the other four 0xFFEEEEEE.
            val digits = selectedDigits!!
            Text("一",
                style = TextStyle(
                    color = if ("一" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text("二",
                style = TextStyle(
                    color = if ("二" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text("三",
                style = TextStyle(
                    color = if ("三" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text("四",
                style = TextStyle(
                    color = if ("四" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text("五",
                style = TextStyle(
                    color = if ("五" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text("六",
                style = TextStyle(
                    color = if ("六" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text("日",
                style = TextStyle(
                    color = if ("日" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }

        // onRelayout runs only when the helper hash differs from the one captured before reset, so
        // an unchanged layout asks for no extra pass.
        if (flags != helpersHashCode) onRelayout()
    }

    // ── 第二种布局 ─────────────────
    @Composable
    private fun composeHorizontal() = with(constraintScope) {
        // Follows the same snapshot, reset and compare sequence as the first layout, here with
        // five refs.
        val flags = helpersHashCode
        reset()
        val (hourText, minText, dayStateRow, numbers, weekRow) = createRefs()

        // Passes index 1, so the click handler receives 1 instead of the first layout's 0.
        val onClick = SkinActionFunction(dateState, context, 1)
        // Here the box holds only the status text, centered. It uses the shared
        // WrapParentConstraints.instance instead of a remembered block because it refers to no
        // other ref.
        Box(
            modifier = Modifier
                .onClick(onClick)
                .border(0.5.dp, Color(0xFF6DE4A2), RoundedCornerShape(15.dp))
                .constrainAs(dayStateRow, WrapParentConstraints.instance)
                .padding(17.dp, 3.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = textState.value ?: stringResource(R.string.work_day),
                style = TextStyle(
                    color = Color.White, fontSize = 15.sp, textAlign = TextAlign.Center,
                ),
            )
        }

        // minText is constrained to hourText even though the hour clock is declared after it. The
        // refs were created at the top, so declaration order does not affect placement.
        TextClock(
            format = "mm",
            modifier = Modifier.constrainAs(minText, remember(hourText) { BelowReferenceOffsetConstraints(hourText) }),
            style = TextStyle(
                color = Color(0xFF6DE4A2), fontSize = 225.sp, fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.number_font)), textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )

        // Both clocks use 225.sp in this layout, compared with 220.sp in the first.
        TextClock(
            format = "HH",
            modifier = Modifier.constrainAs(hourText, remember(dayStateRow) { BelowReferenceConstraints(dayStateRow) }),
            style = TextStyle(
                color = Color(0xFFEEEEEE), fontSize = 225.sp, fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.number_font)), textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )

        // The weekday row is constrained only against minText; it uses the same highlighting rule
        // and Spacer spacing as the first layout.
        Row(
            modifier = Modifier.constrainAs(numbers, remember(minText) { BelowReferenceFillConstraints(minText) }),
            horizontalArrangement = Arrangement.Start,
        ) {
            // selectedDigits must be non-null here as well.
            val digits = selectedDigits!!
            Text("一",
                style = TextStyle(
                    color = if ("一" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text("二",
                style = TextStyle(
                    color = if ("二" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text("三",
                style = TextStyle(
                    color = if ("三" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text("四",
                style = TextStyle(
                    color = if ("四" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text("五",
                style = TextStyle(
                    color = if ("五" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text("六",
                style = TextStyle(
                    color = if ("六" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text("日",
                style = TextStyle(
                    color = if ("日" in digits) Color(0xFF6DE4A2) else Color(0xFFEEEEEE),
                    fontSize = 18.sp, textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }

        // The date and weekday move out of the bordered box into their own clock below the weekday
        // row. The block is keyed on numbers and minText, so it is rebuilt if either ref changes.
        TextClock(
            format = "M月d日 E",
            modifier = Modifier.constrainAs(weekRow,
                remember(numbers, minText) { SpacedBelowReferenceFillConstraints(numbers, minText) }
            ),
            style = TextStyle(
                color = Color(0xFFEEEEEE), fontSize = 18.sp, textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )

        // Reports helper changes for this layout the same way the first layout does.
        if (flags != helpersHashCode) onRelayout()
    }
}
