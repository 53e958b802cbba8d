/*
 * Opens PrivacyPolicyActivity and waits for its text to load. It then checks that the policy names
 * the app, that no placeholder is left, and that the title bar shows the page title.
 */
package com.callato.general.ui.activity

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.collections.GeneralTool
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyActivityTest {
    @Test
    fun showsThePolicyWithTheAppName() {
        // GeneralTool.Info must hold the application before the activity starts.
        GeneralTool.Info = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        val content = activity.binding.contentText
        // Polls up to 200 times, 10 ms apart, idling the main looper, until the text is non-empty.
        repeat(200) { if (content.text.isEmpty()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        val text = content.text.toString()
        assertTrue(text, text.contains("桌面时钟 隐私政策"))
        // Both markers must have been replaced in the loaded text.
        assertFalse(text.contains("%AppName%") || text.contains("%mail%"))
        assertTrue(activity.binding.titleBar.title.text == "隐私政策")
    }
}
