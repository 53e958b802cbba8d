package app.widget.action

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A tappable row or cell of a list or grid (with the theme's ripple). */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
