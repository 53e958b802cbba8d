package app.ui.compose

import androidx.compose.runtime.MutableState
import app.location.Library

class SelectItemAction(
    private val item: Library.Album,
    private val selectedState: MutableState<Library.Album?>,
) : () -> Unit {
    override fun invoke() {
        // Readers of selectedState recompose when the selection changes.
        selectedState.value = item
    }
}
