/*
 * A click handler that marks one city as selected by writing it into the shared selection state.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.location.CityTree.City

// 选择项操作类
data class GroupContentAction(
    val item: City,
    val selectedItem: MutableState<City?>
) : () -> Unit {
    /**
     * Data class equality keeps onClick equal across recompositions.
     */
    override fun invoke() {
        selectedItem.value = item
    }
}
