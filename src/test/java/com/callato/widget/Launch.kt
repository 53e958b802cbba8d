/*
 * Drives the app by hand under Robolectric. launch() starts one activity, then repeats start,
 * settle and report, once per requested click, while the class keeps its own back stack of
 * activity controllers. settle() is the only place where intents the app starts become new stack
 * entries and where finishing tops are popped. The companion starts local servers once, before the
 * application, and stops them after the class.
 */
package com.callato.widget

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import localserver.FeedbackServer
import localserver.OnlineConfigServer
import localserver.WeatherServer
import java.time.Duration

/**
 * The start command's host (README, Start): Robolectric plays the phone. It starts the manifest's
 * LAUNCHER activity (or -Dlaunch.activity), starts each activity the app asks for and resumes the one
 * below when the top one finishes, prints the resumed activity and the texts on screen (a dialog's too), writes a PNG
 * to target/screens/, and clicks the texts given in -Dlaunch.clicks, one after another.
 * Named so that the normal test run skips it; run with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Oldest first. The last entry is the resumed top, and start() has paused and stopped every
     * entry below it; only the end is ever popped.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun launch() {
        val name = System.getProperty("launch.activity").orEmpty()
        // Needed even when launch.activity is set, because launch.again always returns to it; the
        // !! fails the run if the manifest declares no launcher.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // start() loads the component with Class.forName, so launch.activity must be a fully
        // qualified class name.
        start(if (name.isEmpty()) launcher else Intent().setClassName(app, name))
        settle()
        report()
        // Blanks are dropped before trimming, so "A,,B" gives two clicks and " B" is clicked as
        // "B".
        System.getProperty("launch.clicks").orEmpty().split(',').filter { it.isNotBlank() }.forEach {
            // windows() puts a showing dialog first, so the dialog's matching text wins; any()
            // stops at the first window where click() succeeds.
            println("[launch] click \"$it\": " + (if (windows().any { w -> click(w, it.trim()) }) "done" else "not found"))
            settle()
            report()
        }
        if (System.getProperty("launch.again") == "true") {
            // A later start of the app: every activity goes, the launcher starts again (stored data stays).
            while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
            println("[launch] started again")
            start(launcher)
            settle()
            report()
        }
    }

    companion object {
        private val servers = ArrayList<() -> Unit>()

        /** The stand-in servers (stubs/localserver) the app talks to, up before the application starts. */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            // System properties can replace the default JSON files these servers read.
            val config = OnlineConfigServer(File(System.getProperty("config.file", "stubs/localserver/online-config.json")), OnlineConfigServer.DEFAULT_PORT)
            val weather = WeatherServer(File(System.getProperty("weather.file", "stubs/localserver/weather.json")), WeatherServer.DEFAULT_PORT)
            val feedback = FeedbackServer().start()
            servers += { config.stop() }
            servers += { weather.stop() }
            servers += { feedback.stop() }
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.forEach { it() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // The old top is paused and stopped before the new one is set up, so only one activity is
        // resumed at a time.
        stack.lastOrNull()?.pause()?.stop()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    private fun top(): Activity = stack.last().get()

    /** The top activity's window, with a dialog it shows on top. */
    private fun windows(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, top().window.decorView)

    /** Runs the main looper (and lets background work finish) while the app starts or finishes activities. */
    private fun settle() {
        // 80 rounds of 25 ms real sleep plus 100 ms of looper time: about 2 s of wall clock for
        // background threads and 8 s of main-thread time for posted and delayed work.
        repeat(80) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // At most one started activity is taken per round; intents without a component, such
            // as implicit ones, are dropped.
            shadowOf(app).nextStartedActivity?.let { if (it.component != null) start(it) }
            // The bottom entry is never popped, even while finishing, and report() marks it; each
            // pop restarts and resumes the one below.
            while (stack.size > 1 && top().isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().restart().resume()
            }
        }
    }

    private fun report() {
        val activity = top()
        println("[launch] resumed: ${activity.javaClass.name}" + if (activity.isFinishing) " (finishing)" else "")
        val texts = ArrayList<String>()
        windows().reversed().forEach { collect(it, texts) }
        println("[launch] texts: " + texts.joinToString(" | "))
        val view = activity.window.decorView
        // An unlaid-out window has zero size and gets no PNG. The file is named after the
        // activity, so a later report on the same activity overwrites it.
        if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screens/${activity.javaClass.simpleName}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[launch] screen: $file")
        }
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view is TextView && view.isShown && view.text.isNotEmpty()) out.add(view.text.toString())
        // Texts come from the unmerged tree, so each Text node is listed on its own; the visitor
        // returns false, so walk() visits every node.
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode) { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out.add(it.text) }
            false
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /**
     * Pre-order: the node first, then its children. It stops at the first node the visitor
     * accepts.
     */
    private fun walk(node: SemanticsNode, visit: (SemanticsNode) -> Boolean): Boolean =
        visit(node) || node.children.any { walk(it, visit) }

    private fun click(view: View, text: String): Boolean {
        if (view is TextView && view.isShown && view.text.toString() == text) return view.performClick()
        // Uses the merged tree, so a clickable node carries its children's texts. A node must have
        // OnClick and an exact text match, and an action returning false lets the search go on.
        if (view is ViewRootForTest && walk(view.semanticsOwner.rootSemanticsNode) { node ->
                val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
                val action = node.config.getOrNull(SemanticsActions.OnClick)?.action
                action != null && text in texts && action.invoke()
            }) return true
        return view is ViewGroup && (0 until view.childCount).any { click(view.getChildAt(it), text) }
    }
}
