/*
 * Drives FocusActivity's Compose screen by its visible labels, and checks the view model's
 * focusState and the stored records. pass jumps whole minutes: it advances the main looper, then
 * steps the Compose clock so the timer loop ticks and the screen recomposes. A finished focus
 * writes a FocusRecord to InventoryData off the test thread, so the tests poll or wait for the
 * table. The database is closed and reset after each test.
 */
package com.callato.widget

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import app.location.FocusState
import com.callato.room.InventoryData
import com.callato.widget.ui.activity.FocusActivity
import dao.loadAllFocusRecords
import entity.FocusRecord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The focus timer page. Its clock reads (System.currentTimeMillis in the timer loop, the pause
 * stamp and the start) are instrumented, so they follow Robolectric's virtual clock. A phone-sized
 * screen keeps the success page's link in view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp", instrumentedPackages = ["app.ui.compose.FocusTimerCoroutine", "app.ui.compose.PauseTimestampUpdater",
    "com.callato.widget.ui.activity.viewmodel.FocusViewModel"])
class FocusTest {
    @get:Rule
    val rule = createAndroidComposeRule<FocusActivity>()
    /**
     * Read fresh on each access, so it reflects the latest click.
     */
    private val state get() = rule.activity.viewModel.focusState.value

    @After
    fun close() {
        InventoryData.getInstance(rule.activity).close()
        InventoryData.instance = null
    }

    /**
     * Waits for idle after each click, so the next assertion sees the new state.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performClick().also { rule.waitForIdle() }

    /** Lets [time] pass on the virtual clock, with the timer loop ticking. */
    private fun pass(time: Duration) {
        // idleFor moves the looper's clock forward, and the timer's instrumented time reads follow
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(time)
        // Three 100 ms steps of the Compose clock let the loop notice the elapsed time and the
        // screen recompose.
        repeat(3) { rule.mainClock.advanceTimeBy(100); rule.waitForIdle() }
    }

    private fun records(): List<FocusRecord> = runBlocking { loadAllFocusRecords(InventoryData.getInstance(rule.activity).focusRecordDao()) }

    @Test
    fun startPauseContinueAndGiveUpChangeTheStateAsTheScreenShows() {
        click("开始专注")
        assertEquals(FocusState.RUN, state)
        click("暂停")
        assertEquals(FocusState.PAUSE, state)
        rule.onNodeWithText("结束专注").assertExists()
        click("继续")
        assertEquals(FocusState.RUN, state)
        click("暂停")
        // Ending asks for confirmation. 继续专注 resumes the run, while 放弃专注 stops it and closes the
        // page.
        click("结束专注")
        rule.onNodeWithText("确定要结束本次专注吗？").assertExists()
        click("继续专注")
        assertEquals(FocusState.RUN, state)
        click("暂停")
        click("结束专注")
        click("放弃专注")
        assertEquals(FocusState.STOP, state)
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun aFocusUnder3MinutesIsNotStored() {
        // 01  min opens the custom-time dialog, and its text field is replaced with 2 minutes.
        click("01  min")
        rule.onNode(hasSetTextAction()).performTextReplacement("2")
        click("确定")
        click("开始专注")
        // Two minutes reach the success page, but under 3 minutes the toast explains that nothing
        // is stored.
        pass(Duration.ofMinutes(2))
        rule.onNodeWithText("恭喜完成专注").assertExists()
        assertEquals(rule.activity.getString(R.string.focus_time_less_3m), ShadowToast.getTextOfLatestToast())
        // The sleep gives any write time to happen, so the empty list shows that none was made.
        Thread.sleep(200)
        assertEquals(emptyList<FocusRecord>(), records())
    }

    @Test
    fun aCustomTimeOutside1To999IsRefused() {
        click("01  min")
        // 0 is outside 1 to 999, so the dialog stays open and the chosen time stays 01  min.
        rule.onNode(hasSetTextAction()).performTextReplacement("0")
        click("确定")
        assertEquals("输入的值必须是1~999", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("自定义专注时间").assertExists()
        rule.onNodeWithText("01  min").assertExists()
    }

    @Test
    fun aCompletedFocusIsStored() {
        // The 10-minute preset, stored as 10 × 60 000 = 600 000 ms.
        click("10min")
        click("开始专注")
        pass(Duration.ofMinutes(10))
        rule.onNodeWithText("恭喜完成专注").assertExists()
        var stored = records()
        // Polls up to 100 times, 20 ms apart, for the insert to land.
        for (i in 0 until 100) if (stored.isEmpty()) { Thread.sleep(20); stored = records() }
        assertEquals(1, stored.size)
        assertEquals(600_000L, stored[0].duration)
        assertEquals(FocusState.END.ordinal, stored[0].status)
        click("查看专注计时数据统计")
        // The success page's link must start FocusRecordActivity.
        assertEquals("com.callato.widget.ui.activity.FocusRecordActivity", shadowOf(rule.activity).nextStartedActivity.component!!.className)
    }
}
