package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.location.CityTree
import app.widget.action.clickableItem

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

/**
 * The grid cell of entry index of list (a province, city or county of the city tree): its name,
 * and a tap hands the entry to onSelect. Every cell takes one of the grid's columns.
 */
fun ListItemContent(
    list: List<*>,
    onSelect: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") columns: Int
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val entry = list[index]
    val name = when (entry) {
        is CityTree.Province -> entry.name
        is CityTree.City -> entry.title
        is CityTree.County -> entry.title
        else -> entry?.toString()
    }
    Box(Modifier.clickableItem { onSelect(entry) }.fillMaxWidth().height(50.dp), contentAlignment = Alignment.Center) {
        Text(name ?: "", maxLines = 1, style = MaterialTheme.typography.bodyLarge)
    }
}
