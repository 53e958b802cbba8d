/*
 * Holds an enabled flag and Boolean callback, passing both to MySwitch when invoked.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

class UserContentLambda(
    private val enabled: Boolean,
    private val content: (Boolean) -> Unit,
) {
    @Composable
    public operator fun invoke() {
        MySwitch(enabled, content)
    }
}
