/*
 * Turns a widget style's size mode into grid geometry: only _4X2 yields ratio 2, span 2 and a 220
 * by 110 dp preview. Every other mode is a one-column square with a 110 dp preview. bind then
 * writes the date into the widget's views.
 */
package app.style

import android.util.SizeF
import android.widget.RemoteViews
import grid.GridSizeMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One widget style: its layout ([layoutId], inflated as the preview and drawn as the widget) and
 * size. [uid] is what WidgetConfig.uid stores for the widget that shows this style.
 */
class AspectItem(
    val uid: String,
    @JvmField val sizeMode: GridSizeMode,
    val layoutId: Int,
) {
    /** Width over height of a cell of this size. */
    val aspectRatio: Float = if (sizeMode == GridSizeMode._4X2) 2f else 1f

    /** Grid columns the preview takes: a 4x2 widget is twice as wide as a 2x2 one. */
    val span: Int = if (sizeMode == GridSizeMode._4X2) 2 else 1

    /** The layout's own size in dp, against which the preview is scaled to its cell. */
    val previewSize: SizeF = if (sizeMode == GridSizeMode._4X2) SizeF(220f, 110f) else SizeF(110f, 110f)

    /** Fills the widget's views: its TextClock keeps the time, the date line is set here. */
    fun bind(views: RemoteViews): RemoteViews {
        // The date is formatted when bind runs, in the device's default locale as month-day and
        // weekday name. It stays as written until bind runs again.
        views.setTextViewText(com.callato.widgets.R.id.date, SimpleDateFormat("MM-dd EEEE", Locale.getDefault()).format(Date()))
        // Returns the same RemoteViews it was given, so calls can be chained.
        return views
    }
}
