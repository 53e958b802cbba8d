/*
 * Tests AboutActivity on a fixed 360×800 dp screen. Turning personal ads off must be confirmed in
 * a dialog before "PersonalAdOpen" flips. The three link rows each start their page. An outer rule
 * fills the global application fields before the compose rule creates the activity.
 */
package com.callato.widget.ui.activity

import ad.AdGlobals
import android.app.AlertDialog
import android.app.Application
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.collections.GeneralTool
import com.callato.general.ui.activity.FeedbackActivity
import com.callato.general.ui.activity.PrivacyPolicyActivity
import com.callato.general.ui.activity.UserAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AboutActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createAndroidComposeRule<AboutActivity>()

    /**
     * RuleChain makes this statement wrap the compose rule, so GeneralTool.Info and
     * AdGlobals.application are set before AboutActivity is created.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                GeneralTool.Info = app
                AdGlobals.application = app
                base.evaluate()
            }
        }
    }).around(compose)

    @Test
    fun turningPersonalAdsOffAsksFirst() {
        compose.onNodeWithText("版本号： 1.0.0").assertExists()
        // The knobs of the two switches; the ad row's comes after the privacy row's.
        val adSwitch = compose.onAllNodes(hasClickAction() and hasParent(hasAnySibling(hasText("个性化广告展示"))))[1]
        adSwitch.performClick()
        // The click only opens the dialog; the flag keeps its default of true until the positive
        // button is pressed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val prefs = AdGlobals.lazyHolder.value!!.prefs
        assertTrue(prefs.getBoolean("PersonalAdOpen", true))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the button's handler finish before the flag is read again.
        compose.waitForIdle()
        assertFalse(prefs.getBoolean("PersonalAdOpen", true))
    }

    @Test
    fun linksOpenTheirPages() {
        mapOf("隐私政策" to PrivacyPolicyActivity::class.java, "用户协议" to UserAgreementActivity::class.java,
            "问题反馈" to FeedbackActivity::class.java).forEach { (row, page) ->
            compose.onAllNodes(hasText(row) and hasClickAction())[0].performClick()
            assertEquals(page.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }
}
