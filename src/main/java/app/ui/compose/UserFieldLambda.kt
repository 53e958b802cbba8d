package app.ui.compose

import androidx.compose.runtime.Composable
import app.ui.compose.UserItem as userItem
import app.ui.compose.UserItem2 as userItem2

class UserFieldLambda(
    private val kind:Int,
    private val label: String,
    private val value: String?,
    private val onClick: () -> Unit,
) {
    @Composable
    public operator fun invoke() {
        // Kind 0 selects userItem; every other value, negatives included, uses userItem2.
        when (kind) {
            0->userItem(label, value, onClick)
            else->userItem2(label, value, onClick)
        }
    }
}
