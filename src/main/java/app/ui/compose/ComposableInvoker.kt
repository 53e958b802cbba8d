package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Lets BaseTitle with fixed arguments be passed as a composable lambda.
 */
class ComposableInvoker(
    private val label: String,
    private val onClick: () -> Unit,
    private val color: Long,
    private val content: @Composable RowScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit = BaseTitle(label, onClick, color, content)
}
