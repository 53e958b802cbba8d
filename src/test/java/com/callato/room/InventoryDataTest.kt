/*
 * Exercises the Room database that InventoryData returns. Writes and bulk reads go through the
 * coroutine helpers, and the lookup of one widget goes through its callback. Each test uses the
 * shared instance. The @After closes it and clears the static, so the next test opens a new one.
 */
package com.callato.room

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import dao.deleteWidgetCoroutine
import dao.insertRecordCoroutine
import dao.insertWidgetCoroutine
import dao.loadAllFocusRecords
import dao.loadAllWidgetConfigs
import dao.updateWidgetCoroutine
import entity.FocusRecord
import entity.WidgetConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's database, opened through its own accessor, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class InventoryDataTest {
    private val db = InventoryData.getInstance(ApplicationProvider.getApplicationContext())

    @After
    fun close() {
        db.close()
        InventoryData.instance = null
    }

    /** The widgets' lookup: answers on the main thread. */
    private fun find(appWidgetId: Int): WidgetConfig? {
        // Unit marks that no answer has come yet, because null is a valid answer meaning no
        // config.
        var answer: Any? = Unit
        db.widgetConfigDao().findByWidgetId(appWidgetId) { answer = it }
        // Spins, idling the main looper, until the callback has run. There is no timeout.
        while (answer == Unit) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer as WidgetConfig?
    }

    @Test
    fun widgetConfigIsSavedFoundUpdatedAndDeletedByWidgetId() = runBlocking {
        val dao = db.widgetConfigDao()
        // The first constructor argument is the widget id that find looks up, here 7 and 8.
        insertWidgetCoroutine(dao, WidgetConfig(7, 1, "", ""))
        insertWidgetCoroutine(dao, WidgetConfig(8, 2, "s2", "b"))
        assertEquals(WidgetConfig(7, 1, "", ""), find(7))
        updateWidgetCoroutine(dao, WidgetConfig(7, 1, "s1", "a"))
        assertEquals(WidgetConfig(7, 1, "s1", "a"), find(7))
        // The delete uses the row as it was read back.
        deleteWidgetCoroutine(dao, find(7)!!)
        // Only widget 8's row is left.
        assertEquals(listOf(WidgetConfig(8, 2, "s2", "b")), loadAllWidgetConfigs(dao))
    }

    @Test
    fun widgetIdWithNoConfigAnswersNoConfig() {
        assertNull(find(42))
    }

    @Test
    fun focusRecordsAreInsertedAndAllLoaded() = runBlocking {
        val dao = db.focusRecordDao()
        // Ids are generated from 1 in insert order, and the load returns the rows in that order.
        assertEquals(1L, insertRecordCoroutine(dao, FocusRecord(startTime = 1000, duration = 1_500_000, status = 0)))
        assertEquals(2L, insertRecordCoroutine(dao, FocusRecord(startTime = 9000, duration = 300_000, status = 1)))
        assertEquals(listOf(1_500_000L, 300_000L), loadAllFocusRecords(dao).map { it.duration })
    }
}
