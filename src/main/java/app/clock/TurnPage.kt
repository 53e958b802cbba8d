/*
 * Draws a split-flap clock card showing a formatted time string, split into an upper and a lower
 * half of equal height. Two text states, previousMinute and currentMinute, start with the same
 * formatted time. runTurnPageFlip drives a shared Animatable and is handed both states. Each half
 * draws one state on its base canvas and the other on an overlay whose layer is configured by
 * PageAlphaLayer from that progress. Text size comes from a shared style holder that
 * PositionTracker adjusts once layout is known, and the canvases read that holder and the measured
 * width and height when they draw.
 */
package app.clock

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import java.util.Date
import kotlin.jvm.internal.Ref

@Composable
fun TurnPageItem(
    modifier: Modifier,
    upperModifier: Modifier? = null,
    bottomModifier: Modifier? = null,
    formatTemplate: DateFormatter = DateFormatter.Second,
    formatPattern: ClockStyle = ClockStyle.PiecesAndTen,
    isSplitActive: Boolean = true,
    textStyle: TextStyle = TextStyle(
        color = AppColors.white,
        fontSize = 110.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily.Monospace,
        letterSpacing = 12.sp,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(false)
    ),
    currentTimeMillis: () -> Number = TimeSupplierDefaults.Default,
    background: @Composable (() -> Unit)? = null
) {
    // Kept as the fallback modifier for every canvas, so when upperModifier or bottomModifier is
    // null the caller's modifier is applied both to the outer box and inside each half.
    val baseModifier = Modifier then modifier
    // PlatformTextStyle(false) turns off font padding, and copying it here overrides whatever the
    // caller's style set, so measured heights match the glyph box the halves split.
    val composedTextStyle = textStyle.copy(platformStyle = PlatformTextStyle(false))
    // PositionTracker shrinks the font through this holder until the text fits; the canvases draw
    // with the style it holds.
    val styleRef = remember(composedTextStyle) { Ref.ObjectRef<TextStyle>().apply { element = composedTextStyle } }
    // Neither this nor currentMinute has remember keys, so a later formatTemplate, formatPattern
    // or clock change does not reset them; only the flip logic moves them on.
    val previousMinute = remember {
        mutableStateOf(
            formatTemplate.format(formatPattern, Date(currentTimeMillis().toLong()))
        )
    }
    val currentMinute = remember {
        mutableStateOf(
            formatTemplate.format(formatPattern, Date(currentTimeMillis().toLong()))
        )
    }
    val textMeasurer = rememberTextMeasurer()
    // Measured once from the initial text and unshrunk style; PositionTracker receives this state
    // together with textWidth and can replace both after layout.
    val textHeight = remember {
        mutableStateOf(
            textMeasurer.measure(
                text = previousMinute.value, style = composedTextStyle, maxLines = 1
            ).size.height.toFloat()
        )
    }
    val textWidth = remember {
        mutableStateOf(
            textMeasurer.measure(
                text = previousMinute.value, style = composedTextStyle, maxLines = 1
            ).size.width.toFloat()
        )
    }
    val animationProgress = remember { Animatable(0f) }
    // Keyed on previousMinute's text, so whenever that value changes the running flip is cancelled
    // and runTurnPageFlip starts again with the same animatable and states.
    LaunchedEffect(previousMinute.value) {
        runTurnPageFlip(
            formatTemplate,
            formatPattern,
            currentTimeMillis,
            animationProgress,
            currentMinute,
            previousMinute
        )
    }
    // The tracker runs on every global position change, so resizing the card re-fits the text
    // through styleRef.
    Box(
        modifier = baseModifier.onGloballyPositioned(
            PositionTracker(
                styleRef,
                textMeasurer,
                isSplitActive,
                previousMinute,
                textHeight,
                textWidth
            )
        ), contentAlignment = Alignment.Center
    ) {
        // Two children with weight 1f split the height evenly; clipping each to a rectangle keeps
        // text drawn outside a half's bounds from showing in the other half.
        Column(
            modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f).clip(shape = RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                Canvas(
                    modifier = (upperModifier ?: baseModifier).fillMaxSize()
                ) {
                    drawCardText(
                        styleRef,
                        textMeasurer,
                        currentMinute,
                        textWidth,
                        textHeight,
                        PositionTop
                    )
                }
                // The graphicsLayer block runs in the layer phase, so animation state read inside
                // PageAlphaLayer updates this overlay without recomposing the canvases.
                Box(
                    modifier = Modifier.fillMaxSize().graphicsLayer {
                        // In the upper half the base shows currentMinute and this overlay shows
                        // previousMinute, so the overlay's layer settings decide which value is
                        // visible during a flip.
                        PageAlphaLayer(animationProgress, PositionTop)
                    }
                ) {
                    Canvas(
                        modifier = (upperModifier ?: baseModifier).fillMaxSize()
                    ) {
                        drawCardText(
                            styleRef,
                            textMeasurer,
                            previousMinute,
                            textWidth,
                            textHeight,
                            PositionBottom
                        )
                    }
                }
            }
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f).clip(shape = RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The lower half reverses the pairing: the base draws previousMinute and the
                // overlay draws currentMinute.
                Canvas(
                    modifier = (bottomModifier ?: baseModifier).fillMaxSize()
                ) {
                    drawCardText(
                        styleRef,
                        textMeasurer,
                        previousMinute,
                        textWidth,
                        textHeight,
                        PositionLowerHalf
                    )
                }
                Box(
                    modifier = Modifier.fillMaxSize().graphicsLayer {
                        PageAlphaLayer(animationProgress, PositionBottom)
                    }
                ) {
                    Canvas(
                        modifier = (bottomModifier ?: baseModifier).fillMaxSize()
                    ) {
                        drawCardText(
                            styleRef,
                            textMeasurer,
                            currentMinute,
                            textWidth,
                            textHeight,
                            PositionLowerHalf
                        )
                    }
                }
            }
        }
        // Invoked after the Column, so in this Box it is placed and drawn on top of both halves
        // rather than behind them.
        background?.invoke()
    }
}
