/*
 * Lets each entry of a grid supply the composable that renders its cell.
 */
package app.grid

import androidx.compose.runtime.Composable

/** An entry of a picker grid (LazyGridScope.GridContentBuilder) that draws its own cell. */
interface GridItem {
    @Composable
    fun Content()
}
