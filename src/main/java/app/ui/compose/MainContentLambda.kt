/*
 * Shows menuUi with a bare Modifier and six callbacks that each do nothing.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MainContentLambda() {
    menuUi(
        Modifier,
        NoopAction(),
        NoopAction(),
        NoopAction(),
        NoopAction(),
        NoopAction(),
        NoopAction(),
    )
}
