/*
 * Builds the province rows of a lazy list and the row composable for a city. ListContentBuilder
 * reads the city tree from a State and emits one province row per province; that row writes the
 * tapped province into the MutableState it is given. The city row does not change any state
 * itself: its caller supplies the click action, and the row only reads the selected city to pick a
 * text style.
 */
package app.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.location.CityTree
import app.location.CityTree.Province
import app.location.CityTree.City
import app.widget.action.clickableItem

// 主列表的 LazyListScope items
fun LazyListScope.ListContentBuilder(
    selectedState: State<CityTree?>,
    selectedItem: MutableState<Province?>
) {
    // A null tree leaves the list with no rows.
    val currentProvinces = selectedState.value?.provinces ?: emptyList()
    // No key is passed, so rows are identified by their position in the list.
    items(currentProvinces) { province ->
        ListItemContent(
            province = province,
            selectedState = selectedItem
        )
    }
}

/**
 * City row, the overload next to the province row. Selection only switches the text style here, with
 * no fill or bar, and is matched by title.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ListItemContent(
    item: City,
    selectedState: MutableState<City?>,
    onClick: () -> Unit
) {
    // clickableItem comes before padding, so whatever it adds covers the full 50 dp row, padding
    // included.
    Box(
        modifier = Modifier
            .clickableItem(onClick)
            .fillMaxWidth()
            .height(50.dp)
            .padding(start = 18.dp, end = 5.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // A city with no title shows an empty row.
        Text(
            text = item.title ?: "",
            modifier = Modifier.basicMarquee(),
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = if (selectedState.value?.title == item.title) {
                // If no city is selected, selectedState.value?.title is null, so a city whose
                // title is null also matches and gets labelLarge.
                MaterialTheme.typography.labelLarge
            } else {
                // Every row whose title differs from the selected city's title uses bodyLarge.
                MaterialTheme.typography.bodyLarge
            }
        )
    }
}
