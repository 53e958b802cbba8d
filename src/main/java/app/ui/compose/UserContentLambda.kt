package app.ui.compose

import a1.c_2
import androidx.compose.runtime.Composable

class UserContentLambda(
    private val enabled: Boolean,
    private val content: c_2,
) {
    @Composable
    public operator fun invoke() {
        mySwitch(enabled, content)
    }
}
