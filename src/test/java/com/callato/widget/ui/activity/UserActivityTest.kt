/*
 * Starts UserActivity with a prefs store that already holds a city. It checks that the page shows
 * its rows, the version and that city, that the contact row reveals a contact line, and that each
 * listed row starts its page.
 */
package com.callato.widget.ui.activity

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.collections.GeneralTool
import app.util.PrefsStore
import com.callato.widget.AppGlobals
import com.callato.general.ui.activity.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createAndroidComposeRule<UserActivity>()

    /** The prefs store (with a chosen city) is set up before the rule starts the activity. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(TestRule { base, _: Description ->
        object : Statement() {
            override fun evaluate() {
                GeneralTool.Info = app
                // The location JSON carries only a city, and the page shows that city as it is.
                AppGlobals.prefsStore = PrefsStore(app).apply { prefs.edit().putString("location", "{\"city\":\"杭州\"}").commit() }
                base.evaluate()
            }
        }
    }).around(compose)

    @Test
    fun showsTheRowsAndOpensTheirPages() {
        compose.onNodeWithText("桌面时钟").assertExists()
        compose.onNodeWithText("版本号 1.0.0").assertExists()
        compose.onNodeWithText("杭州").assertExists()
        compose.onNodeWithText("联系客服").performClick()
        // The contact line appears only after the row is tapped.
        compose.onNodeWithText("contact@mail.example").assertExists()
        // All rows are on one screen, so each tap's started intent is read from the application
        // shadow before the next tap.
        mapOf("设置天气城市" to CityActivity::class.java, "专注统计" to FocusRecordActivity::class.java,
            "关于我们" to AboutActivity::class.java, "意见反馈" to FeedbackActivity::class.java).forEach { (row, page) ->
            compose.onNodeWithText(row).performClick()
            assertEquals(page.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }
}
