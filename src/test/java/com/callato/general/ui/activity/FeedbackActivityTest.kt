/*
 * Drives FeedbackActivity's form against a MockWebServer set as feedback.url. A filled form is
 * posted as JSON, and the page closes with a thank-you toast. An empty field shows a toast and
 * sends nothing. The server starts before each test and stops after it, and the property is
 * cleared as well.
 */
package com.callato.general.ui.activity

import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.start()
        System.setProperty("feedback.url", server.url("/").toString())
    }

    @After
    fun stopServer() {
        System.clearProperty("feedback.url")
        server.shutdown()
    }

    /**
     * Builds and resumes a new activity on each call, fills both fields and presses submit. It
     * returns the activity, so callers can check whether it is finishing.
     */
    private fun submit(opinion: String, contact: String) =
        Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().apply {
            binding.feedbackInput.setText(opinion)
            binding.contactInput.setText(contact)
            binding.submit.performClick()
        }

    @Test
    fun postsBothFieldsAndCloses() {
        // 201 with an objectId is the success reply the form is tested against.
        server.enqueue(MockResponse().setResponseCode(201).setBody("{\"objectId\":\"1\"}"))
        val activity = submit("字太小", "me@mail.example")
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /1.1/classes/Feedback HTTP/1.1", request.requestLine)
        // The body is a JSON object with exactly the keys value and user.
        assertEquals(mapOf("value" to "字太小", "user" to "me@mail.example"), Gson().fromJson(request.body.readUtf8(), Map::class.java))
        assertTrue(activity.isFinishing)
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyFieldIsRefused() {
        // The opinion is checked first, then the contact. Each refusal keeps the page open.
        assertFalse(submit("", "me@mail.example").isFinishing)
        assertEquals("意见不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(submit("字太小", "").isFinishing)
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast())
        // Neither refusal reached the server.
        assertEquals(0, server.requestCount)
    }
}
