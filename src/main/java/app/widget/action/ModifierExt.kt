/*
 * Compose modifier helpers: a fully rounded shape and a click handler without a visual press
 * effect.
 */
package app.widget.action

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Each corner is rounded by 50 percent, so the shape becomes a pill or circle.
 */
val defaultShape = RoundedCornerShape(50, 50, 50, 50)

@Composable
fun Modifier.onClick(onClick: () -> Unit): Modifier {

    // Remembered so that the same interaction source survives recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    return this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick
    )
}
