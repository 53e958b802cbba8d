/*
 * Composables and a grid helper for the widget-style screen. titleItem reuses GridItemContent by
 * handing it a one-element list, then invokes the returned function with its own
 * LazyGridItemScope, so a lone cell renders the same way as cells drawn from a full list.
 */
package app.grid

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AspectItem
import app.theme.AppColors
import app.ui.compose.BaseTitle
import com.callato.widget.R

/** The pieces WidgetSetUI is built from: its title bar, one style cell, a full-width row and the tip. */
@Composable
fun title(backClick: (() -> Any?)?) {
    // A null backClick still yields a handler, so the back icon stays tappable and does nothing.
    BaseTitle(stringResource(R.string.title_widget), { backClick?.invoke() })
}

/** One style's preview cell; a tap hands the style to [itemClick]. */
@Composable
fun LazyGridItemScope.titleItem(item: AspectItem, itemClick: ((AspectItem) -> Any?)?, activity: Activity) {
    GridItemContent(0, itemClick, activity, listOf(item))(this, 0)
}

fun LazyGridScope.fullSpanItem(content: @Composable LazyGridItemScope.() -> Unit) {
    // maxLineSpan is the column count of the line, so the item always takes a whole row whatever
    // the grid's column setting.
    item(span = { GridItemSpan(maxLineSpan) }, content = content)
}

@Composable
fun bottomTip() {
    Text(
        stringResource(R.string.widget_help),
        modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp),
        style = TextStyle(color = AppColors.gray99, fontSize = 14.sp, textAlign = TextAlign.Center)
    )
}
