/*
 * Top-level helpers: closing a Closeable without losing an earlier exception, starting a coroutine
 * block by hand, handing a Deferred's result to the main thread, finding the Activity behind a
 * Context, measuring the navigation bar, NaN-checked rounding, loading a GlideModule by class
 * name, rebuilding one app widget from ItemRepository, and a Compose clock. The ViewUtils object
 * forwards three of them under member names.
 */
package app.util

import app.clock.ChineseTimeTicker
import app.clock.TimeSourceLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.ContextWrapper
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.RemoteViews
import com.bumptech.glide.module.GlideModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sysprop.getSystemProperty
import entity.WidgetConfig
import catalog.ItemRepository
import grid.GridSizeMode
import java.io.Closeable
import java.lang.reflect.InvocationTargetException
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * th is the exception already in flight, or null when the body ended normally.
 */
fun Closeable?.closeFinally(th: Throwable?) {
    if (this == null) return

    if (th == null) {
        // Closing normally.
        close()
    } else {
        // Closing because of an exception.
        try {
            close()
        } catch (closeException: Throwable) {
            // A failure in close() is caught and kept with th as a suppressed exception rather than
            // propagating from here.
            th.addSuppressed(closeException)
        }
    }
}

// Builds a continuation that runs the block with the receiver, without interception.
@Suppress("UNCHECKED_CAST")
fun createUnintercepted(
    completion: Continuation<Any?>,
    block: (Any?, Continuation<Any?>) -> Any?,
    receiver: Any?
): Continuation<Unit> =
    (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)

/**
 * Asks the context's ContinuationInterceptor, if there is one, to wrap the continuation; with
 * none, the same continuation comes back.
 */
@Suppress("UNCHECKED_CAST")
fun <T> intercepted(continuation: Continuation<T>): Continuation<T> =
    continuation.intercepted()

/**
 * Builds the coroutine with receiver as its receiver and completion as its result target, then
 * starts it by resuming with Unit through the interceptor.
 */
fun startCancellable(
    block: (Any?, Continuation<Any?>) -> Any?,
    receiver: Continuation<Any?>,
    completion: Continuation<Any?>
) {
    try {
        intercepted(createUnintercepted(completion, block, receiver)).resumeWith(Result.success(Unit))
    } catch (e: Throwable) {
        // A synchronous failure while creating or starting is reported to completion and still
        // rethrown to the caller.
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

@Suppress("UNCHECKED_CAST")
fun deliverOnMain(source: kotlinx.coroutines.Deferred<*>, callback: (Any?) -> Unit) {
    // Each call makes a new main-dispatcher scope whose Job nobody keeps; callback runs only if
    // await returns normally.
    CoroutineScope(Dispatchers.Main).launch(
        block = { callback(source.await()) }
    )
}

/**
 * Follows baseContext through nested ContextWrappers until it reaches an Activity; reaching a
 * Context that is not a wrapper ends the loop and throws.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}

fun Context.navigationBarHeight(): Int {
    // getIdentifier returns 0 when the framework dimension is absent, which gives a height of 0.
    val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (identifier > 0) {
        resources.getDimensionPixelSize(identifier)
    } else {
        0
    }
}

// Navigation bar height, or 0 when gesture navigation is on or the bar takes no screen space.
val Context.visibleNavigationBarHeight: Int
    get() {
        val statusOrNavBarDimen = navigationBarHeight()
        if (statusOrNavBarDimen == 0) {
            return 0
        }
        val manufacturer = Build.MANUFACTURER
        return when {
            // These three branches read settings chosen by manufacturer or by a system property; a
            // non-zero value reports 0.
            manufacturer.contains("HUAWEI", ignoreCase = false) && Settings.Global.getInt(this.contentResolver, "navigationbar_is_min", 0) != 0 -> 0
            (!getSystemProperty("ro.miui.ui.version.name").isNullOrEmpty()) && Settings.Global.getInt(this.contentResolver, "force_fsg_nav_bar", 0) != 0 -> 0
            (manufacturer.contains("VIVO", ignoreCase = false) || manufacturer.contains("vivo", ignoreCase = false)) && Settings.Secure.getInt(this.contentResolver, "navigation_gesture_on", 0) != 0 -> 0
            else -> {
                val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val defaultDisplay = windowManager.defaultDisplay
                val realDisplayMetrics = DisplayMetrics()
                defaultDisplay.getRealMetrics(realDisplayMetrics)
                val realHeight = realDisplayMetrics.heightPixels
                val realWidth = realDisplayMetrics.widthPixels

                val displayMetrics = DisplayMetrics()
                defaultDisplay.getMetrics(displayMetrics)
                val displayHeight = displayMetrics.heightPixels
                val displayWidth = displayMetrics.widthPixels

                // Real metrics cover the whole screen, getMetrics only the usable area. Example:
                // real height 2400, usable 2274, bar 126 → 2274 + 126 ≤ 2400 and the heights
                // differ by 126, so 126 is returned.
                if (displayHeight + navigationBarHeight() <= realHeight && (realWidth - displayWidth > 0 || realHeight - displayHeight > 0)) {
                    navigationBarHeight()
                } else {
                    0
                }
            }
        }
    }

fun signOf(value: Int): Int = if (value < 0) -1 else if (value > 0) 1 else 0

/**
 * Example: 300 px at density 3.0 → 100 + 0.5 = 100.5f; the Float is returned without rounding.
 */
fun Activity.pxToDpForActivity(px: Int): Float = px / resources.displayMetrics.density + 0.5f

val Context.orientation: Int
    get() = resources.configuration.orientation


// Converts the bits of a Long read as an unsigned value to a Double.
fun unsignedToDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

/**
 * A missing class becomes IllegalArgumentException, the four caught reflective failures become
 * RuntimeException via throwInstantiationError, and an instance that is not a GlideModule is
 * rejected too.
 */
fun loadGlideModule(className: String): GlideModule {
    val clazz: Class<*>
    try {
        clazz = Class.forName(className)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }
    val module: Any
    try {
        module = clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        throwInstantiationError(clazz, e)
    } catch (e: IllegalAccessException) {
        throwInstantiationError(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwInstantiationError(clazz, e)
    } catch (e: InvocationTargetException) {
        throwInstantiationError(clazz, e)
    }
    if (module is GlideModule) return module
    throw RuntimeException("Expected instanceof GlideModule, but found: $module")
}

/**
 * Returning Nothing lets the compiler treat each catch branch above as not completing, so module
 * counts as assigned afterwards.
 */
fun throwInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
}

fun updateWidget(widgetConfig: WidgetConfig, context: Context, appWidgetManager: AppWidgetManager) {
    val uid = widgetConfig.uid
    // Falls back to GridSizeMode.unknown when no entry's id matches typeId.
    val sizeMode = GridSizeMode.entries.firstOrNull { it.id == widgetConfig.typeId } ?: GridSizeMode.unknown
    // Takes the first item matching both size mode and uid; with none, the widget is left as it
    // was.
    val item = ItemRepository.items.filter { it.sizeMode == sizeMode && it.uid == uid }.getOrNull(0)
    if (item != null) {
        val views = item.bind(RemoteViews(context.packageName, item.layoutId))
        appWidgetManager.updateAppWidget(widgetConfig.appWidgetId, views)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun BaseClock(
    format: String = "HH:mm:ss",
    showSeconds: Boolean = false,
    timeSource: () -> Long = TimeSourceLambda.primaryTimeSource,
    content: @Composable (String) -> Unit
) {
    // Formatted once at first composition; remember keeps this state object, and later text
    // arrives only through it, since it is handed to ChineseTimeTicker.
    val timeText = remember { mutableStateOf(SimpleDateFormat(format, Locale.getDefault()).format(Date(timeSource()))) }
    val currentTime = timeText.value
    val ticker: suspend CoroutineScope.() -> Unit = remember(format, timeSource, showSeconds, timeText) {
        { ChineseTimeTicker(format, timeSource, showSeconds, timeText) }
    }
    // The ticker is the effect body, keyed on currentTime: each new text cancels the running
    // effect and launches it again.
    LaunchedEffect(currentTime, ticker as suspend CoroutineScope.() -> Unit)
    content(timeText.value)
}

/**
 * Math.round rounds half up, e.g. 2.5f → 3 and -2.5f → -2; NaN throws here instead of becoming 0.
 */
fun Float.roundToInt(): Int {
    val area = java.lang.Float.isNaN(this)
    if (area) {
        throw IllegalArgumentException("Cannot round NaN value.")
    } else {
        return Math.round(this)
    }
}

fun Double.roundToInt(): Int {
    val area = java.lang.Double.isNaN(this)
    if (area) {
        throw IllegalArgumentException("Cannot round NaN value.")
    } else {
        // Values beyond the Int range clamp to its bounds, e.g. 3.0e10 → Int.MAX_VALUE; Math.round
        // returns a Long, hence toInt().
        return when {
            this > Int.MAX_VALUE -> Int.MAX_VALUE
            this < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> {
                Math.round(this).toInt()
            }
        }
    }
}

fun Double.roundToLong(): Long {
    val area = java.lang.Double.isNaN(this)
    if (area) {
        throw IllegalArgumentException("Cannot round NaN value.")
    } else {
        // Math.round(Double) already clamps to the Long range, so only NaN needs a check.
        return Math.round(this)
    }
}

/** The helpers above, under the names callers reach them by. */
object ViewUtils {
    fun getOrientation(context: Context): Int = context.orientation

    /**
     * The package-qualified call is needed; unqualified, it would resolve to this member and call
     * itself.
     */
    fun updateWidget(widgetConfig: WidgetConfig, context: Context, appWidgetManager: AppWidgetManager) =
        app.util.updateWidget(widgetConfig, context, appWidgetManager)

    fun pxToDpForActivity(activity: Activity, px: Int): Float = activity.pxToDpForActivity(px)
}
