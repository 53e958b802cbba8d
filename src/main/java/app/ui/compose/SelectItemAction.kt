/*
 * Callback that stores its county into the shared selection state each time it is invoked.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.location.CityTree

class SelectItemAction(
    private val item: CityTree.County,
    private val selectedState: MutableState<CityTree.County?>,
) : () -> Unit {
    override fun invoke() {
        selectedState.value = item
    }
}
