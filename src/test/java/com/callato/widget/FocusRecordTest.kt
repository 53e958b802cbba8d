package com.callato.widget

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import app.grid.FocusRecordStatsTask
import app.location.FocusState
import app.theme.WidgetTheme
import app.ui.compose.FocusRecordComposables
import com.bumptech.glide.c_2
import com.callato.room.InventoryData
import com.callato.widget.ui.activity.viewmodel.FocusRecordViewModel
import dao.insertRecordCoroutine
import dao.loadAllFocusRecords
import entity.FocusRecord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

/**
 * The records page: the stored records, loaded as FocusRecordActivity loads them, go through
 * FocusRecordStatsTask as MultiActionLambda case 3 starts it (c_2.c), onto FocusRecordUI.
 * (FocusRecordActivity and case 3 join the build with the other merged lambda classes.)
 */
@RunWith(RobolectricTestRunner::class)
class FocusRecordTest {
    /** The page's host, ui-test's ComponentActivity, made known to the package manager. */
    @get:Rule(order = 0)
    val host = TestRule { base, _ ->
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @After
    fun close() {
        InventoryData.getInstance(rule.activity).close()
        InventoryData.instance = null
    }

    private fun show(vararg records: FocusRecord): FocusRecordViewModel {
        val dao = InventoryData.getInstance(rule.activity).focusRecordDao()
        val all = runBlocking { records.forEach { insertRecordCoroutine(dao, it) }; loadAllFocusRecords(dao) }
        val day = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        c_2.c(FocusRecordStatsTask(all, rule.activity, day, day.format(System.currentTimeMillis()), null))
        rule.setContent { WidgetTheme { FocusRecordComposables.FocusRecordUI() } }
        rule.waitForIdle()
        return ViewModelProvider(rule.activity)[FocusRecordViewModel::class.java]
    }

    @Test
    fun twoRecordsCountOnTheirWeekdays() {
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        fun at(date: LocalDate) = date.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val model = show(
            FocusRecord(startTime = at(monday), duration = 30 * 60_000L, status = FocusState.END.ordinal),
            FocusRecord(startTime = at(monday.plusDays(2)), duration = 45 * 60_000L, status = FocusState.STOP.ordinal),
        )
        assertEquals(mapOf("一" to 30, "二" to 0, "三" to 45, "四" to 0, "五" to 0, "六" to 0, "日" to 0), model.weekdayCounts.value)
        assertEquals(listOf(1, 1, 2), listOf(model.finishCount.value, model.failCount.value, model.dayCount.value))
        rule.onNodeWithText("75min").assertExists()
    }

    @Test
    fun anEmptyDatabaseShowsZero() {
        val model = show()
        assertEquals(List(7) { 0 }, model.weekdayCounts.value!!.values.toList())
        assertEquals(3, rule.onAllNodesWithText("0min").fetchSemanticsNodes().size)
    }
}
