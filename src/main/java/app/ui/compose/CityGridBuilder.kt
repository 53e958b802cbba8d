package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State

/**
 * Implementing the function type lets an instance be passed wherever grid content lambdas are
 * expected.
 */
class CityGridBuilder(
    private val cities: State<List<*>>,
    private val onSelect: (Any?) -> Unit,
    private val columns: Int
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        with(scope) {
            val list = cities.value
            items(
                count = list.size,
                key = null,
                span = null,
                itemContent = ListItemContent(list, onSelect, columns)
            )
        }
    }
}
