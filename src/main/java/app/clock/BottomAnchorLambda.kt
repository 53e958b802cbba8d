/*
 * Captures the arguments of a turnPageItem call so that the call can be repeated later. invoke
 * casts its first argument to the Composer and ignores the second.
 */
package app.clock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class BottomAnchorLambda(
    val modifier: Modifier,
    val contentModifier: Modifier,
    val labelModifier: Modifier,
    val unit: ClockUnit,
    val style: ClockStyle,
    val page: Boolean,
    val pageValue: androidx.compose.ui.text.TextStyle,
    val textStyle: () -> Unit,
    val text: @Composable () -> Unit,
    val changed: Int,
    val defaults: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The cast throws if the first argument is not a Composer.
        val composer = p1 as Composer
        turnPageItem(
            modifier,
            contentModifier,
            labelModifier,
            unit,
            style,
            page,
            pageValue,
            textStyle,
            text,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
        return Unit
    }
}
