/*
 * Pairs an id and display name with a composable content lambda.
 */
package app.location

import androidx.compose.runtime.Composable

data class ClockItem(
    val uId: String,
    val name: String,
    val content: @Composable () -> Any?
)
