/*
 * Runs each catalog item's bind on a fresh RemoteViews and applies it under Robolectric, checking
 * that the inflated view came from that item's own layout and that its date text is not empty.
 */
package com.callato.widgets

import android.content.Context
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import catalog.ItemRepository
import grid.GridSizeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The widget styles: one per widget layout, each drawn on a home screen from its RemoteViews. */
@RunWith(RobolectricTestRunner::class)
class WidgetStylesTest {
    @Test
    fun everyStyleDrawsItsOwnLayoutWithTheDate() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Pins the catalog at six _2X2 and five _4X2 items, so a style that is added or removed
        // fails here first.
        assertEquals(6 to 5, ItemRepository.items.count { it.sizeMode == GridSizeMode._2X2 } to ItemRepository.items.count { it.sizeMode == GridSizeMode._4X2 })
        for (item in ItemRepository.items) {
            val view = item.bind(RemoteViews(context.packageName, item.layoutId)).apply(context, FrameLayout(context))
            assertEquals(item.layoutId, view.sourceLayoutResId)
            assertTrue(view.findViewById<TextView>(R.id.date)!!.text.isNotEmpty())
        }
    }
}
