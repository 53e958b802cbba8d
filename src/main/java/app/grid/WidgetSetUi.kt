/*
 * Shows a grid of widget items filtered by the size mode held in the view model, with a top bar
 * and a tip at the end. selectedSize is observed as Compose state, and a LaunchedEffect keyed on
 * it sets the column count and the filtered list whenever it changes. Each item is drawn by
 * titleItem with the click callback and the host activity.
 */
package app.grid

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.compose.BaseCompose
import app.style.AspectItem
import app.util.findActivity
import catalog.ItemRepository
import grid.GridSizeMode
import com.callato.widget.ui.activity.viewmodel.WidgetSetViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WidgetSetUI(
    vm: WidgetSetViewModel = viewModel(),
    itemClick: ((AspectItem) -> Any?)? = null,
    backClick: (() -> Any?)? = null
) {
    // Found from the composition's context and handed to every item.
    val activity = LocalContext.current.findActivity()
    // 数据
    val mode = vm.selectedSize.observeAsState(GridSizeMode.unknown)
    // The first filter runs once inside remember so the first frame already has a list; later
    // changes come only from the effect below.
    val dataItems = mode
        .run { remember { mutableStateOf(if (value != null) ItemRepository.items.filter { item -> item.sizeMode == value } else ItemRepository.items) } }
    // 网格布局
    val gridCells = remember { mutableStateOf<GridCells>(GridCells.Fixed(2)) }

    // 按类型更新列数和条目
    LaunchedEffect(mode.value) {
        val widgetType = mode.value
        // Only 2x2 gets three columns; every other mode, including unknown, uses two.
        gridCells.value = when (widgetType) {
            GridSizeMode._2X2 -> GridCells.Fixed(3)
            else -> GridCells.Fixed(2)
        }
        // Same rule as the initial value: a null mode shows every repository item, any other keeps
        // only items whose sizeMode equals it.
        dataItems.value = if (widgetType != null) ItemRepository.items.filter { it.sizeMode == widgetType } else ItemRepository.items
    }

    BaseCompose(
        content = {
        Scaffold(
            topBar = { TopAppBar(title = { title(backClick) }) },
            content = { paddingValues ->
                LazyVerticalGrid(
                    columns = gridCells.value,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .statusBarsPadding()
                        .padding(horizontal = 16.dp)
                ) {
                    // The index is unused; only the item is passed on.
                    itemsIndexed(dataItems.value) { _, item ->
                        titleItem(item, itemClick, activity)
                    }

                    // The tip is added after the last item.
                    fullSpanItem { bottomTip() }
                }
            }
        )
    })
}
