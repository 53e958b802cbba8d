/*
 * Stores focus records, opens FocusRecordActivity, and reads the statistics its view model
 * publishes: minutes per weekday, finished and failed counts, days, record count and totals. show
 * inserts the records before building the activity, so the first load already sees them. It then
 * idles the main looper for about a second, so the load's results can be posted. The database is
 * closed and its static cleared after each test.
 */
package com.callato.widget

import android.app.Application
import android.os.Looper
import com.callato.widget.ui.activity.FocusRecordActivity
import org.robolectric.Robolectric
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import app.location.FocusState
import com.callato.room.InventoryData
import com.callato.widget.ui.activity.viewmodel.FocusRecordViewModel
import dao.insertRecordCoroutine
import entity.FocusRecord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId

/** The records page: FocusRecordActivity loads the stored records into MultiActionLambda case 3. */
@RunWith(RobolectricTestRunner::class)
class FocusRecordTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun close() {
        InventoryData.getInstance(app).close()
        InventoryData.instance = null
    }

    private fun show(vararg records: FocusRecord): FocusRecordViewModel {
        val dao = InventoryData.getInstance(app).focusRecordDao()
        runBlocking { records.forEach { insertRecordCoroutine(dao, it) } }
        val activity = Robolectric.buildActivity(FocusRecordActivity::class.java).setup().get()
        // A fixed 50 rounds of 20 ms, not a wait on a condition.
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        return activity.viewModel
    }

    @Test
    fun twoRecordsCountOnTheirWeekdays() {
        // The Monday of the current week. Both records start at 9:00 local time.
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        fun at(date: LocalDate) = date.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val model = show(
            FocusRecord(startTime = at(monday), duration = 30 * 60_000L, status = FocusState.END.ordinal),
            FocusRecord(startTime = at(monday.plusDays(2)), duration = 45 * 60_000L, status = FocusState.STOP.ordinal),
        )
        // Minutes by weekday, 一 through 日: 30 on Monday, 45 on Wednesday, and 0 elsewhere.
        assertEquals(mapOf("一" to 30, "二" to 0, "三" to 45, "四" to 0, "五" to 0, "六" to 0, "日" to 0), model.weekdayCounts.value)
        // One END counts as finished and one STOP as failed, and the two records fall on two days.
        assertEquals(listOf(1, 1, 2), listOf(model.finishCount.value, model.failCount.value, model.dayCount.value))
        // 30 + 45 = 75 minutes.
        assertEquals(75, model.totalMinutes.value)
    }

    @Test
    fun anEmptyDatabaseShowsZero() {
        val model = show()
        // With no records, all seven days still appear, each with 0.
        assertEquals(List(7) { 0 }, model.weekdayCounts.value!!.values.toList())
        assertEquals(listOf(0, 0), listOf(model.recordCount.value, model.longestMinutes.value))
    }
}
