/*
 * Gathers the small adapters the flip-card clock calls. They are a default time source, the card
 * and layer mode constants, wrappers that build CanvasTextDrawer and PageAlphaLayer objects and
 * apply them to the current draw or layer scope, and a flip loop that adapts a Number time source
 * to Long. There are also composables that map the skins' parameter names onto TurnPageItem.
 * TurnPageItem here picks the date formatter, then defers to the full overload with
 * formatTemplate, formatPattern and background.
 */
package app.clock

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

// The names TurnPage.kt and the flip-card callers use for the pieces of the flip card.

/** TurnPageItem's default time source. */
object TimeSupplierDefaults {
    /**
     * Holds the reference read from TimeSourceLambda.tertiaryTimeSource when this object
     * initialises.
     */
    val Default: () -> Long = TimeSourceLambda.tertiaryTimeSource
}

/** Canvas and layer modes of the flip card: the upper half, the upper flap / lower flap, the lower half. */
const val PositionTop = 0
const val PositionBottom = 1
const val PositionLowerHalf = 2

/** TurnPageItem's flip loop: [runClockFlip] with its time source read as milliseconds. */
suspend fun runTurnPageFlip(
    formatter: DateFormatter,
    pattern: ClockStyle,
    timeProvider: () -> Number,
    rotation: Animatable<Float, AnimationVector1D>,
    displayText: MutableState<String>,
    previousText: MutableState<String>
) = runClockFlip(formatter, pattern, { timeProvider().toLong() }, rotation, displayText, previousText)

/** Draws one half of the card's text on this canvas ([CanvasTextDrawer]). */
fun DrawScope.drawCardText(
    style: Ref.ObjectRef<TextStyle>,
    measurer: TextMeasurer,
    text: MutableState<String>,
    textWidth: MutableState<Float>,
    textHeight: MutableState<Float>,
    mode: Int
) {
    // Builds a new drawer on every call and applies it to this DrawScope; mode selects the half,
    // as listed for the Position constants.
    CanvasTextDrawer(style, measurer, text, textWidth, textHeight, mode).invoke(this)
}

/**
 * The alias lets the function below reach the PageAlphaLayer type by a name that does not also
 * match the extension function of the same name.
 */
private typealias PageLayer = PageAlphaLayer

/** Turns this layer as the flap of [mode] ([PageAlphaLayer]). */
fun GraphicsLayerScope.PageAlphaLayer(progress: Animatable<Float, AnimationVector1D>, mode: Int) {
    // Constructs the layer object from the animation progress and the mode, then applies it to
    // this layer scope.
    PageLayer(progress, mode).invoke(this)
}

/**
 * A flip card for one [unit] of the time (the floating clocks' form). With [is12Hour] the hour
 * card counts 1..12. [content] is drawn over the card.
 */
@Composable
fun TurnPageItem(
    modifier: Modifier,
    unit: ClockUnit,
    style: ClockStyle,
    is12Hour: Boolean = false,
    textStyle: TextStyle? = null,
    content: (@Composable () -> Unit)? = null
) {
    // Keyed on unit and is12Hour, so a new formatter object is made only when either changes.
    // Without is12Hour, the ClockUnit itself serves as the 24-hour formatter.
    val formatter = remember(unit, is12Hour) {
        if (is12Hour) DateFormatter { pattern, date -> unit.format(pattern, date, true) } else unit
    }
    // The two branches keep the callee's own default text style when textStyle is null, rather
    // than passing null through.
    if (textStyle == null) {
        TurnPageItem(modifier, formatTemplate = formatter, formatPattern = style, background = content)
    } else {
        TurnPageItem(modifier, formatTemplate = formatter, formatPattern = style, textStyle = textStyle, background = content)
    }
}

/**
 * [TurnPageItem] under the name and parameter names the clock skins call it by: skin 1 passes
 * minuteStyle / numberStyle / numberCard, skin 2 faceBackground, skin 3 clockStyle.
 */
@Composable
fun turnPageItem(
    modifier: Modifier = Modifier,
    faceBackground: Modifier = modifier,
    unit: ClockUnit = ClockUnit.Second,
    minuteStyle: ClockUnit = unit,
    style: ClockStyle = ClockStyle.PiecesAndTen,
    clockStyle: ClockStyle = style,
    textStyle: TextStyle? = null,
    numberStyle: TextStyle? = textStyle,
    numberCard: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = numberCard
) {
    // The alias parameters win over their defaults. faceBackground is the modifier actually used,
    // and modifier matters only when faceBackground is left out. The same holds for minuteStyle
    // over unit, clockStyle over style, numberStyle over textStyle and content over numberCard.
    // For example, unit = Hour alone gives an hour card, but minuteStyle = Minute overrides it.
    TurnPageItem(faceBackground, minuteStyle, clockStyle, textStyle = numberStyle, content = content)
}

/** Skin 1's card overlay: the split line across the middle of the flip card, in [backgroundColor]. */
@Composable
fun turnPageCardModifier(backgroundColor: Color) {
    // Emits a 5dp horizontal divider. It is a composable that returns Unit, not a Modifier.
    HorizontalDivider(thickness = 5.dp, color = backgroundColor)
}
