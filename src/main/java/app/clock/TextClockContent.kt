/*
 * Packages a full set of Material3 Text styling arguments into an object that can be called as a
 * composable taking only the string, so the same styling can be handed around and applied to
 * whatever text a caller supplies.
 */
package app.clock

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Every field is fixed at construction, so changing any style means building a new instance.
 */
internal class TextClockContent(
    private val modifier: Modifier,
    private val color: Color,
    private val fontSize: TextUnit,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: TextUnit,
    private val textDecoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: TextUnit,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val onTextLayout: (TextLayoutResult) -> Unit,
    private val style: TextStyle
) : @Composable (String) -> Unit {
    
    @Composable
    override fun invoke(text: String) {
        // Arguments go by position, so their order must track Text's parameters: fontSize,
        // letterSpacing and lineHeight are all TextUnit, and maxLines and minLines are both Int,
        // so a swap would still compile.
        Text(
            text,
            modifier,
            color,
            fontSize,
            fontStyle,
            fontWeight,
            fontFamily,
            letterSpacing,
            textDecoration,
            textAlign,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            minLines,
            onTextLayout,
            style
        )
    }
}
