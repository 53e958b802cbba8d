/*
 * Provides a province row for a lazy column and square grid cells for a lazy grid. A tap on a
 * province row writes that province into the shared MutableState. One name comparison against that
 * state sets the row's background, its text style and whether the side bar is drawn.
 * GridContentBuilder wraps each GridItem in a bordered square cell, lets the item draw its own
 * content and passes the tapped item to onItemClick.
 */
package app.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.grid.GridItem
import app.location.CityTree.Province
import app.theme.SelectedIndicatorColor
import app.widget.action.clickableItem

// 主列表项组合（供 LazyColumn items 使用）
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ListItemContent(
    province: Province,
    selectedState: MutableState<Province?>,
) {
    // Rows match the selection by name, not by object, so every province sharing the selected name
    // is highlighted; unselected rows get the dark fill and the selected row shows the parent's
    // background.
    Box(
        modifier = Modifier
            .clickableItem { selectedState.value = province }
            .background(
                if (selectedState.value?.name == province.name) Color.Transparent else Color(0xFF252525)
            )
            .fillMaxWidth()
            .height(50.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The padding is on the Text, not the Box, so the background fills the whole width and the
        // indicator sits flush at the start edge.
        Text(
            text = province.name ?: "",
            modifier = Modifier
                .basicMarquee()
                .padding(start = 18.dp, end = 5.dp),
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = if (selectedState.value?.name == province.name) {
                // With no selection, both sides of the comparison are null for a province whose
                // name is null, so that row also gets labelLarge, a transparent fill and the bar.
                MaterialTheme.typography.labelLarge
            } else {
                // Any province whose name differs from the selected one's uses bodyLarge.
                MaterialTheme.typography.bodyLarge
            }
        )
        // 选中项左侧的竖线指示
        if (selectedState.value?.name == province.name) {
            // The bar is drawn after the Text, so it sits on top of it at the start edge.
            // CenterStart centres its 25 dp height within the 50 dp row.
            VerticalDivider(
                modifier = Modifier.height(25.dp),
                thickness = 3.dp,
                color = SelectedIndicatorColor
            )
        }
    }
}

// 网格内容构建器（供 LazyVerticalGrid items 使用）
fun LazyGridScope.GridContentBuilder(
    gridItems: List<GridItem>,
    onItemClick: (GridItem) -> Unit
) {
    // Cells are keyed by position. The remembered lambda keeps the same instance across
    // recompositions until onItemClick or the item changes.
    items(gridItems) { item ->
        val onClick = remember(onItemClick, item) { { onItemClick(item) } }
        // aspectRatio(1f) after fillMaxWidth makes the height equal the cell width. The border
        // comes before the 9 dp padding, so the border is on the outer edge and the content is
        // inset inside it.
        Box(
            modifier = Modifier
                .clickableItem(onClick)
                .fillMaxWidth()
                .aspectRatio(1f)
                .border(0.5.dp, Color(0xFF404040), RoundedCornerShape(10.dp))
                .padding(9.dp),
            contentAlignment = Alignment.Center
        ) {
            // Each item draws its own content, centred in the square.
            item.Content()
        }
    }
}
