package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.location.CityTree.Province
import app.location.CityTree.City

// 分组内容构建器
fun LazyListScope.GroupContentBuilder(
    selectedGroup: MutableState<Province?>,
    selectedItem: MutableState<City?>
) {
    // No selected province gives an empty list.
    val currentCities = selectedGroup.value?.cities ?: emptyList()
    // The action is a data class, so a new one for the same city equals the old one.
    items(currentCities) { city ->
        ListItemContent(
            item = city,
            selectedState = selectedItem,
            onClick = GroupContentAction(city, selectedItem)
        )
    }
}
