/*
 * Builds the content of a Compose ConstraintLayout for one of two clock skins, chosen by type.
 * Type 0 draws two fixed large numerals, a tappable outlined box, a seven-character weekday strip
 * and a date line. Any other type draws a "现在是" row with an "aa" badge, hour and minute clocks, a
 * date line and a tappable label. invoke must run inside the content of the ConstraintLayoutScope
 * it is given, so the references it creates and the constrainAs modifiers it attaches belong to
 * the same layout. Each branch snapshots the scope's helper hash, resets the scope, lays out its
 * children, and calls onContentReady only if that hash changed.
 */
package clock.skin

import com.callato.widget.R

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
 * Content block for a ConstraintLayout that can draw two layouts. `state` and `clockProvider` are
 * cast to a different type in each branch, so the values passed in must match `type` or the cast
 * throws ClassCastException.
 */
class ClockContent(
    private val containerState: ConstraintLayoutScope,
    private val onContentReady: () -> Unit,
    private val clockProvider: ClockSkinBase,
    private val context: Context,
    private val state: Any?,
    private val type: Int,
) {
    /**
     * Invoke method for the ConstraintLayout content.
     * coordinates ui layout, reference creation, and element positioning.
     */
    @Composable
    operator fun invoke(): Any {
        // The branch is chosen once per composition from the constructor's type. Only 0 selects
        // the first layout, so 1, -1 or any other value goes to the else branch, which expects a
        // ClockSkin6 provider and a MutableState<String?> state.
        when (type) {
            0 -> {
                // Records the scope's helper hash before anything is declared. Compared with the
                // value after composition, it shows whether the helpers registered in this pass
                // differ from the previous pass.
                val navGraphContext = containerState.helpersHashCode
                // Clears the references and helpers left in the scope by the last composition, so
                // this pass starts from an empty set. Without it, stale entries would carry into
                // the new layout and into the hash comparison.
                containerState.reset()
                // Destructuring takes the first five references from createRefs, one per child
                // below. The names do not match placement: dateRef holds the weekday Row and
                // dayRef holds the TextClock date line.
                val (timeText_2Ref, timeText_1Ref, buttonRef, dateRef, dayRef) = containerState.createRefs()
                with(containerState) {
                    // An outlined, tappable box anchored by ParentEdgesConstraints. Its onClick
                    // action wraps the provider cast to ClockSkin5, so a provider of any other
                    // type fails here before the box is built. The box is 35 by 7 dp, with a 0.1
                    // dp green outline and its label centered.
                    Box(
                            modifier =
                                    Modifier.onClick(
                                                    SkinActionFunction(
                                                        clockProvider as ClockSkin5,
                                                        context,
                                                        2
                                                    )
                                            )
                                            .size(35.dp, 7.dp)
                                            .border(
                                                    0.1.dp,
                                                    Color(0xFF6DE4A2),
                                                    RoundedCornerShape(15.dp),
                                            )
                                            .constrainAs(
                                                buttonRef,
                                                ParentEdgesConstraints.instance
                                            ),
                            contentAlignment = Alignment.Center
                    ) {
                        // Label text comes from string resources. With font padding off, the 3.5
                        // sp line gets no extra space above or below from the font, which matters
                        // inside a box only 7 dp tall.
                        Text(
                                text = stringResource(R.string.clock_skin_press),
                                style =
                                        TextStyle(
                                                color = Color.White,
                                                fontSize = 3.5.sp,
                                                textAlign = TextAlign.Center,
                                                platformStyle = PlatformTextStyle(
                                                    includeFontPadding = false
                                                )
                                        ),
                        )
                    }
                    // Fixed text "49" in the green accent, placed by
                    // ShiftedBelowReferenceConstraints against timeText_2Ref. That reference's own
                    // constraints are declared further down, which works because ConstraintLayout
                    // solves all constraints together rather than in declaration order.
                    Text(
                            text = "49",
                            modifier =
                                    Modifier.constrainAs(
                                        timeText_1Ref,
                                        remember(timeText_2Ref) { ShiftedBelowReferenceConstraints(timeText_2Ref) }
                                    ),
                            style =
                                    TextStyle(
                                            color = Color(0xFF6DE4A2),
                                            fontSize = 60.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily =
                                                    FontFamily(
                                                            Font(R.font.clock_font)
                                                    ),
                                            textAlign = TextAlign.Center,
                                            platformStyle = PlatformTextStyle(
                                                includeFontPadding = false
                                            )
                                    ),
                    )
                    // Fixed text "07" in light grey, tied to the box through
                    // ConstrainTopBelowLayout. The anchors chain from the box to this text, then
                    // to "49", then to the weekday row and the date line. Both numerals use the
                    // clock_font resource at 60 sp, bold.
                    Text(
                            text = "07",
                            modifier =
                                    Modifier.constrainAs(
                                        timeText_2Ref,
                                        remember(buttonRef) { ConstrainTopBelowLayout(buttonRef) }
                                    ),
                            style =
                                    TextStyle(
                                            color = Color(0xFFEEEEEE),
                                            fontSize = 60.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily =
                                                    FontFamily(
                                                            Font(R.font.clock_font)
                                                    ),
                                            textAlign = TextAlign.Center,
                                            platformStyle = PlatformTextStyle(
                                                includeFontPadding = false
                                            )
                                    ),
                    )
                    // Weekday strip anchored to the "49" text through
                    // ConstrainFillWidthWithSpacing. All seven characters are always drawn; only
                    // their color depends on state.
                    Row(
                            modifier =
                                    Modifier.constrainAs(
                                        dateRef,
                                        remember(timeText_1Ref) { ConstrainFillWidthWithSpacing(timeText_1Ref) }
                                    ),
                            horizontalArrangement = Arrangement.Start,
                    ) {
                        // 渲染7个汉字星期的样式：总是显示所有汉字，根据value比对应高亮颜色
                        val str = state as String

                        // Each character is green when the state string contains it and light grey
                        // otherwise, using a plain substring test. For example, state "周三" lights
                        // only 三, an empty string lights none, and a string containing two of the
                        // characters lights both. A null or non-String state fails the cast above
                        // before any character is drawn.
                        Text(
                                text = "一",
                                style =
                                        TextStyle(
                                                color =
                                                        if (str.contains("一"))
                                                                Color(0xFF6DE4A2)
                                                        else
                                                                Color(0xFFEEEEEE),
                                                fontSize = 3.sp,
                                                textAlign = TextAlign.Center,
                                                platformStyle = PlatformTextStyle(
                                                    includeFontPadding = false
                                                )
                                        )
                        )
                        // Six equal-weight spacers split the row's leftover width evenly among the
                        // gaps between the seven characters. This puts 一 at the start, 日 at the
                        // end and the rest evenly spaced between them.
                        Spacer(Modifier.weight(1f))
                        Text(
                                text = "二",
                                style =
                                        TextStyle(
                                                color =
                                                        if (str.contains("二"))
                                                                Color(0xFF6DE4A2)
                                                        else
                                                                Color(0xFFEEEEEE),
                                                fontSize = 3.sp,
                                                textAlign = TextAlign.Center,
                                                platformStyle = PlatformTextStyle(
                                                    includeFontPadding = false
                                                )
                                        )
                        )
                        Spacer(Modifier.weight(1f))
                        Text(
                                text = "三",
                                style =
                                        TextStyle(
                                                color =
                                                        if (str.contains("三"))
                                                                Color(0xFF6DE4A2)
                                                        else
                                                                Color(0xFFEEEEEE),
                                                fontSize = 3.sp,
                                                textAlign = TextAlign.Center,
                                                platformStyle = PlatformTextStyle(
                                                    includeFontPadding = false
                                                )
                                        )
                        )
                        Spacer(Modifier.weight(1f))
                        Text(
                                text = "四",
                                style =
                                        TextStyle(
                                                color =
                                                        if (str.contains("四"))
                                                                Color(0xFF6DE4A2)
                                                        else
                                                                Color(0xFFEEEEEE),
                                                fontSize = 3.sp,
                                                textAlign = TextAlign.Center,
                                                platformStyle = PlatformTextStyle(
                                                    includeFontPadding = false
                                                )
                                        )
                        )
                        Spacer(Modifier.weight(1f))
                        Text(
                                text = "五",
                                style =
                                        TextStyle(
                                                color =
                                                        if (str.contains("五"))
                                                                Color(0xFF6DE4A2)
                                                        else
                                                                Color(0xFFEEEEEE),
                                                fontSize = 3.sp,
                                                textAlign = TextAlign.Center,
                                                platformStyle = PlatformTextStyle(
                                                    includeFontPadding = false
                                                )
                                        )
                        )
                        Spacer(Modifier.weight(1f))
                        Text(
                                text = "六",
                                style =
                                        TextStyle(
                                                color =
                                                        if (str.contains("六"))
                                                                Color(0xFF6DE4A2)
                                                        else
                                                                Color(0xFFEEEEEE),
                                                fontSize = 3.sp,
                                                textAlign = TextAlign.Center,
                                                platformStyle = PlatformTextStyle(
                                                    includeFontPadding = false
                                                )
                                        )
                        )
                        Spacer(Modifier.weight(1f))
                        // 日 is the last entry and has no spacer after it, so the strip ends flush
                        // with the row's end edge.
                        Text(
                                text = "日",
                                style =
                                        TextStyle(
                                                color =
                                                        if (str.contains("日"))
                                                                Color(0xFF6DE4A2)
                                                        else
                                                                Color(0xFFEEEEEE),
                                                fontSize = 3.sp,
                                                textAlign = TextAlign.Center,
                                                platformStyle = PlatformTextStyle(
                                                    includeFontPadding = false
                                                )
                                        )
                        )
                    }
                    // Live date line with the "M月d日 E" pattern, placed by
                    // ConstrainFillWidthBetween from both the weekday row and the "49" text. Its
                    // remember block is keyed on both references, so a change to either rebuilds
                    // the constraint object.
                    TextClock(
                            format = "M月d日 E",
                            modifier =
                                    Modifier.constrainAs(
                                        dayRef,
                                        remember(dateRef, timeText_1Ref) {
                                            ConstrainFillWidthBetween(dateRef, timeText_1Ref)
                                        }
                                    ),
                            style =
                                    TextStyle(
                                            color = Color(0xFFEEEEEE),
                                            fontSize = 3.sp,
                                            textAlign = TextAlign.Center,
                                            platformStyle = PlatformTextStyle(
                                                includeFontPadding = false
                                            )
                                    ),
                    )
                }
                // onContentReady runs only when the helper hash after composition differs from the
                // one captured before reset, so a recomposition that registers the same helpers
                // triggers no callback. This check must stay after every constrainAs call above,
                // or the hash would not cover this pass's helpers.
                if (navGraphContext != containerState.helpersHashCode) {
                    onContentReady()
                }
            }

            else -> {
                val navGraphContext = containerState.helpersHashCode
                containerState.reset()
                // Five references again. Despite their names, aaBoxRef holds the hour clock,
                // h_minuteRow1Ref the minute clock, weekRef the date line and aaRef the tappable
                // label.
                val (dateRef, aaBoxRef, h_minuteRow1Ref, weekRef, aaRef) = containerState.createRefs()
                with(containerState) {
                    // Header row pinned by AlignTopStartConstraint: a white 15 sp "现在是" followed
                    // by a green badge. Every other child in this branch is placed relative to
                    // this row, directly or through the hour clock.
                    Row(
                            modifier = Modifier.constrainAs(
                                    dateRef,
                                    AlignTopStartConstraint.instance
                            ),
                            horizontalArrangement =
                                    Arrangement.Start,
                    ) {
                        Text(
                                "现在是",
                                style =
                                        TextStyle(
                                                color = Color.White,
                                                fontSize = 15.sp
                                        )
                        )
                        // The badge is fixed at 40 by 21 dp after a 10 dp start padding. Because
                        // padding comes before size in the chain, the 10 dp sits outside the green
                        // background, so the box takes 50 dp of width but only 40 dp is colored.
                        Box(
                                modifier =
                                        Modifier.padding(start = 10.dp)
                                                .size(40.dp, 21.dp)
                                                .background(
                                                        Color(0xFF6DE4A2),
                                                        RoundedCornerShape(5.dp),
                                                ),
                                contentAlignment = Alignment.Center,
                        ) {
                            // TextClock with the pattern "aa", in dark text on the green badge and
                            // centered by the Box's contentAlignment.
                            TextClock(
                                    "aa",
                                    style =
                                            TextStyle(
                                                    color = Color(0xFF1D1D1D),
                                                    fontSize = 15.sp
                                            )
                            )
                        }
                    }
                    // Hour clock at 90 sp, its top tied to the header row's top by
                    // TopToReferenceTopConstraint. The positional true goes to TextClock's third
                    // parameter.
                    TextClock(
                            "h时",
                            Modifier.constrainAs(
                                    aaBoxRef,
                                    remember(dateRef) {
                                        TopToReferenceTopConstraint(
                                            dateRef
                                        )
                                    }
                            ),
                            true,
                            style =
                                    TextStyle(
                                            color = Color(0xFFEEEEEE),
                                            fontSize = 90.sp
                                    )
                    )

                    // Minute clock at 90 sp in the accent green, placed relative to the hour clock
                    // by TopEndAlignConstraint, with the same positional true as the hour clock.
                    TextClock(
                            "m分",
                            Modifier.constrainAs(
                                    h_minuteRow1Ref,
                                    remember(aaBoxRef) {
                                        TopEndAlignConstraint(
                                            aaBoxRef
                                        )
                                    }
                            ),
                            true,
                            style =
                                    TextStyle(
                                            color = Color(0xFF6DE4A2),
                                            fontSize = 90.sp
                                    )
                    )
                    // Date line placed below the hour clock by BelowReferenceConstraint2. Unlike
                    // the two clocks above, it passes is24H = false by name.
                    TextClock(
                            "M月d日 EE",
                            Modifier.constrainAs(
                                    weekRef,
                                    remember(aaBoxRef) {
                                        BelowReferenceConstraint2(
                                            aaBoxRef
                                        )
                                    }
                            ),
                            is24H = false,
                            style =
                                    TextStyle(
                                            color = Color(0xFFEEEEEE),
                                            fontSize = 18.sp
                                    )
                    )
                    // Reading MutableState.value during composition makes this Text recompose when
                    // the state changes. A null value shows the press string resource; any other
                    // value is shown as is. The tap action wraps the provider cast to ClockSkin6,
                    // and the label is anchored below weekRef by BelowTopEndConstraint.
                    Text(
                            text = (state as MutableState<String?>).value ?: stringResource(R.string.clock_skin_press),
                            Modifier.constrainAs(
                                            aaRef,
                                            remember(weekRef) {
                                                BelowTopEndConstraint(
                                                    weekRef
                                                )
                                            }
                                    )
                                    .onClick(
                                        cityScreenAction(clockProvider as ClockSkin6, context, 0)
                                    ),
                            style =
                                    TextStyle(
                                            color = Color(0xFFEEEEEE),
                                            fontSize = 18.sp,
                                    ),
                    )
                }
                // Same change test as in the first branch. It comes after all the constrainAs
                // calls so the compared hash reflects this pass.
                if (navGraphContext != containerState.helpersHashCode) {
                    onContentReady()
                }
            }
        }
        // Every path returns Unit, so the declared Any return type carries nothing else back to
        // the caller.
        return Unit
    }
}
