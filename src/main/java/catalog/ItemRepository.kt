package catalog

import app.style.AspectItem
import com.callato.widgets.R
import grid.GridSizeMode

/** Every widget style, one for each widget layout. */
object ItemRepository {
    @JvmField
    val items: List<AspectItem> = listOf(
        AspectItem("widget_2x2_init", GridSizeMode._2X2, R.layout.widget_2x2_init),
        AspectItem("widget_2x2_1", GridSizeMode._2X2, R.layout.widget_2x2_1),
        AspectItem("widget_2x2_2", GridSizeMode._2X2, R.layout.widget_2x2_2),
        AspectItem("widget_2x2_3", GridSizeMode._2X2, R.layout.widget_2x2_3),
        AspectItem("widget_2x2_4", GridSizeMode._2X2, R.layout.widget_2x2_4),
        AspectItem("widget_2x2_5", GridSizeMode._2X2, R.layout.widget_2x2_5),
        AspectItem("widget_4x2_init", GridSizeMode._4X2, R.layout.widget_4x2_init),
        AspectItem("widget_4x2_1", GridSizeMode._4X2, R.layout.widget_4x2_1),
        AspectItem("widget_4x2_2", GridSizeMode._4X2, R.layout.widget_4x2_2),
        AspectItem("widget_4x2_3", GridSizeMode._4X2, R.layout.widget_4x2_3),
        AspectItem("widget_4x2_4", GridSizeMode._4X2, R.layout.widget_4x2_4),
    )
}
