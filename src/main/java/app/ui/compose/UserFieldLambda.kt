package app.ui.compose

import androidx.compose.runtime.Composable

class UserFieldLambda(
    private val kind:Int,
    private val label: String,
    private val value: String?,
    private val onClick: () -> Unit,
) {
    @Composable
    public operator fun invoke() {
        // Kind 0 selects UserItem; every other value, negatives included, uses UserItemWithoutArrow.
        when (kind) {
            0->UserItem(label, value, onClick)
            else->UserItemWithoutArrow(label, value, onClick)
        }
    }
}
