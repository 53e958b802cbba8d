package app.ui.compose

import app.ui.compose.MySwitch as mySwitch
import androidx.compose.runtime.Composable

class UserContentLambda(
    private val enabled: Boolean,
    private val content: (Boolean) -> Unit,
) {
    @Composable
    public operator fun invoke() {
        mySwitch(enabled, content)
    }
}
