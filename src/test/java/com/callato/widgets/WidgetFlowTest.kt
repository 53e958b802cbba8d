/*
 * Tests home-screen widgets under Robolectric: the gallery, the 2x2 configuration activity, and
 * the 2x2 and 4x2 providers. Widgets are created through the shadow AppWidgetManager, and configs
 * are written and read with the dao functions. What a widget shows is read back as the view the
 * shadow inflated for its id. The app works off the main thread, so every step that writes or
 * redraws is followed by settle().
 */
package com.callato.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.callato.room.InventoryData
import com.callato.widget.ui.activity.WidgetActivity
import com.callato.widget.ui.activity.WidgetConfig2x2Activity
import com.callato.widgets.provider.Widget2x2Provider
import com.callato.widgets.provider.Widget4x2Provider
import dao.insertWidgetCoroutine
import dao.loadWidgetConfigById
import entity.WidgetConfig
import grid.GridSizeMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home-screen widgets: the gallery, a widget's configuration, and the providers drawing from the stored config. */
@RunWith(RobolectricTestRunner::class)
class WidgetFlowTest {
    /**
     * An empty rule launches nothing; ActivityScenario starts the activities, and the rule only
     * finds and clicks their compose content.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = AppWidgetManager.getInstance(context)
    private val dao = InventoryData.getInstance(context).widgetConfigDao()

    @After
    fun close() {
        InventoryData.instance?.close()
        // Clearing the field after closing keeps a closed database out of the shared field for the
        // next test.
        InventoryData.instance = null
    }

    /** Lets the app's IO tasks finish and their answers run on the main thread. */
    private fun settle() = repeat(100) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    private fun shown(id: Int): View = shadowOf(manager).getViewFor(id)

    /**
     * The !! fails the test if the shown layout has no date view.
     */
    private fun date(id: Int) = shown(id).findViewById<TextView>(R.id.date)!!.text.toString()

    private fun newWidget(provider: Class<out android.appwidget.AppWidgetProvider>, initLayout: Int): Int =
        shadowOf(manager).createWidget(provider, initLayout).also { settle() }

    @Test
    fun galleryShowsTheStylesAndATapOpensTheHelp() {
        ActivityScenario.launch(WidgetActivity::class.java).use { scenario ->
            compose.onNodeWithText(context.getString(com.callato.widget.R.string.title_widget)).assertExists()
            var previews = 0
            scenario.onActivity { previews = countLayouts(it.window.decorView) }
            assertTrue(previews > 0)
            compose.onAllNodes(hasClickAction())[1].performClick()
            compose.onNodeWithText(context.getString(com.callato.widget.R.string.widget_help)).assertExists()
        }
    }

    /**
     * Counts views with id R.id.layout anywhere in the tree, one per drawn preview.
     */
    private fun countLayouts(v: View): Int =
        (if (v.id == R.id.layout) 1 else 0) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).sumOf { countLayouts(g.getChildAt(it)) } } ?: 0)

    @Test
    fun configuringA2x2WidgetStoresTheStyleReturnsOkAndDrawsIt() {
        val id = newWidget(Widget2x2Provider::class.java, R.layout.widget_2x2_init)
        val intent = Intent(context, WidgetConfig2x2Activity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val scenario = ActivityScenario.launchActivityForResult<WidgetConfig2x2Activity>(intent)
        var previews = 0
        scenario.onActivity { previews = countLayouts(it.window.decorView) }
        assertEquals(6, previews)
        // The second clickable node picks the style that the checks below expect as widget_2x2_1.
        compose.onAllNodes(hasClickAction())[1].performClick()
        settle()
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // The result must carry the same widget id that was passed in.
        assertEquals(id, scenario.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        val stored = runBlocking { loadWidgetConfigById(dao, id) }!!
        assertEquals("widget_2x2_1" to GridSizeMode._2X2.id, stored.uid to stored.typeId)
        // The drawn layout follows the stored uid: widget_2x2_1 gives R.layout.widget_2x2_1.
        assertEquals(R.layout.widget_2x2_1, shown(id).sourceLayoutResId)
        assertTrue(date(id).isNotEmpty())
    }

    @Test
    fun updateRedrawsAStoredWidgetAndAnIdWithoutConfigStaysUndrawn() {
        val stored = newWidget(Widget2x2Provider::class.java, R.layout.widget_2x2_init)
        val bare = newWidget(Widget2x2Provider::class.java, R.layout.widget_2x2_init)
        runBlocking { insertWidgetCoroutine(dao, WidgetConfig(stored, GridSizeMode._2X2.id, "widget_2x2_3", "")) }
        Widget2x2Provider().onUpdate(context, manager, intArrayOf(stored, bare))
        settle()
        assertEquals(R.layout.widget_2x2_3, shown(stored).sourceLayoutResId)
        // An id without a config keeps its initial layout and an empty date.
        assertEquals(R.layout.widget_2x2_init, shown(bare).sourceLayoutResId)
        assertEquals("", date(bare))
    }

    @Test
    fun deletingAWidgetDeletesItsConfig() {
        val id = newWidget(Widget4x2Provider::class.java, R.layout.widget_4x2_init)
        runBlocking { insertWidgetCoroutine(dao, WidgetConfig(id, GridSizeMode._4X2.id, "widget_4x2_2", "")) }
        // The deleted broadcast is handed straight to onReceive.
        Widget4x2Provider().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        settle()
        assertNull(runBlocking { loadWidgetConfigById(dao, id) })
    }

    @Test
    fun widgetUpDataAllRedrawsEveryWidget() {
        val small = newWidget(Widget2x2Provider::class.java, R.layout.widget_2x2_init)
        val wide = newWidget(Widget4x2Provider::class.java, R.layout.widget_4x2_init)
        runBlocking {
            insertWidgetCoroutine(dao, WidgetConfig(small, GridSizeMode._2X2.id, "widget_2x2_5", ""))
            insertWidgetCoroutine(dao, WidgetConfig(wide, GridSizeMode._4X2.id, "widget_4x2_4", ""))
        }
        // One app-wide broadcast. After settling, each widget shows the layout of its own stored
        // uid, whatever its size.
        context.sendBroadcast(Intent("WIDGET_UP_DATA_ALL"))
        settle()
        assertEquals(R.layout.widget_2x2_5, shown(small).sourceLayoutResId)
        assertEquals(R.layout.widget_4x2_4, shown(wide).sourceLayoutResId)
    }
}
