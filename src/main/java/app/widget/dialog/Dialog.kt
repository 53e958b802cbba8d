/*
 * Wraps several Compose dialogs in full-width Dialog windows and gathers small helpers for
 * drawable loading, system properties, random ranges, stream reading and coroutine context
 * elements. Each dialog function passes its dismiss callback down into a content composable, and
 * the timer dialog keeps its minute text in remembered state. getDrawableCompat tries
 * getAppCompatDrawable first and falls back to ResourcesCompat. It shares the volatile
 * appCompatEnabled flag so that, once AppCompat classes are found missing, later calls skip that
 * path.
 */
package app.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.grid.MultiActionCallback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

@JvmField
var lastToast: Toast? = null

@JvmField
var pendingToast: Toast? = null

// Cleared once AppCompat drawable loading turns out to be unavailable.
@Volatile
@JvmField
var appCompatEnabled = true

@Composable
fun contactDialog(
    title: String,
    mail: String,
    onDismissRequest: () -> Unit
) {
    // Setting usePlatformDefaultWidth to false lets the content set its own width instead of the
    // platform's default dialog width.
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        app.widget.dialog.ContactDialogSurface(
            onDismiss = onDismissRequest,
            title = title,
            message = mail
        )()
    }
}

@Composable
fun floatWindowPermissionDialog(
    onDismissRequest: () -> Unit
) {

    // The lambda below captures the hosting view's context, so the permission request runs against
    // that view's context.
    val context = LocalView.current.context
    // The request callback runs MultiActionCallback with that context and returns null. It becomes
    // the single entry in the list given to permissionDialog.
    val permissions = Permission(requestPermission = { MultiActionCallback(context, 7)(); null })
    val data = listOf(permissions)


    permissionDialog(
        data = data,
        onDismissRequest = onDismissRequest
    )

}

@Composable
fun focusFailDialog(
    onDismissRequest: () -> Unit,
    dismissButton: (() -> Unit)? = null
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Without a dismissButton, confirm falls back to onDismissRequest, so both buttons call
        // the same callback.
        FocusFailDialogContent(
            onCancel = onDismissRequest,
            onConfirm = dismissButton ?: onDismissRequest
        )
    }

}

@Composable
fun focusSetTimeDialog(
    onDismissRequest: () -> Unit,
    onConfirm: ((Int) -> Unit)? = null
) {
    val context = LocalContext.current
    // remember keeps the text across recompositions. It starts as "10" and is held as a String,
    // while onConfirm takes an Int, so the content composable receives both the text state and the
    // callback.
    val timerMinuteNumber = remember {
        mutableStateOf(value = "10")
    }

    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        FocusSetTimeDialogContent(
            onCancel = onDismissRequest,
            context = context,
            timeState = timerMinuteNumber,
            onConfirm = onConfirm
        )
    }
}

@Composable
fun permissionDialog(
    data: List<Permission>,
    onDismissRequest: () -> Unit
) {


    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {

        // A click on the permission content is wired straight to the dismiss callback.
        PermissionContent(
            onClick = onDismissRequest,
            data = data
        )

    }
}

@Composable
fun widgetHelpDialog(
    onDismissRequest: () -> Unit
){
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        app.widget.dialog.DialogHelpContent(
            callback = onDismissRequest
        )()
    }
}

// Appends an element, using the transform when given, else its char sequence or string form.
@Throws(IOException::class)
fun <T> appendElement(builder: StringBuilder, element: T, transform: ((T) -> CharSequence)?) {
    // Branch order matters: a transform wins even for a null element. A null element goes through
    // the nullable CharSequence overload, which appends "null". A Char is appended as a character,
    // not as its numeric code.
    when {
        transform != null -> builder.append(transform(element))
        element == null || element is CharSequence -> builder.append(element as CharSequence?)
        element is Char -> builder.append(element)
        else -> builder.append(element.toString())
    }
}

/**
 * Wraps the throwable in a failed Result, so getOrThrow on it rethrows that same throwable.
 */
fun createFailure(exception: Throwable): Result<Nothing> {
    return Result.failure(exception)
}

/**
 * Treats the element as a one-element context, so the operation runs exactly once, on the initial
 * value and that element.
 */
fun <R> foldElement(element: CoroutineContext.Element, initial: R, operation: (R, CoroutineContext.Element) -> R): R {
    return operation(initial, element)
}

// Returns the element itself when its key matches, else null.
fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (element.key != key) null else element
}

fun getDrawableCompat(
    appContext: Context,
    context: Context,
    res: Int,
    theme: Resources.Theme?
): Drawable? {
    // A NoClassDefFoundError turns AppCompat off and falls through to ResourcesCompat. An
    // IllegalStateException is rethrown when both contexts share a package name; otherwise the
    // drawable is loaded through ContextCompat without a theme. A NotFoundException falls through
    // to ResourcesCompat.
    try {
        if (appCompatEnabled) {
            return getAppCompatDrawable(context, res, theme)
        }
    } catch (ignored: NoClassDefFoundError) {
        appCompatEnabled = false
    } catch (e: IllegalStateException) {
        if (appContext.packageName == context.packageName) {
            throw e
        }
        return ContextCompat.getDrawable(context, res)
    } catch (ignored: Resources.NotFoundException) {
    }

    // When no theme is given, the fallback uses the context's own theme.
    val realTheme = theme ?: context.theme
    return ResourcesCompat.getDrawable(context.resources, res, realTheme)
}

fun getSystemProperty(propName: String): String? {
    var reader: BufferedReader? = null
    return try {
        // Runs getprop as a separate process and returns the first line of its output, or null at
        // end of stream. Any exception yields null.
        val process = Runtime.getRuntime().exec("getprop $propName")
        reader = BufferedReader(
            InputStreamReader(process.inputStream), 1024
        )
        reader.readLine()
    } catch (ex: Exception) {
        null
    } finally {
        // The reader stays null when exec fails before it is created, so there is nothing to
        // close.
        if (reader != null) {
            try {
                reader.close()
            } catch (e: IOException) {
            }
        }
    }
}

// Creates an iterator whose next steps are produced by running the block as a coroutine.
fun buildIterator(block: suspend SequenceScope<Any?>.() -> Unit): Iterator<Any?> {
    return iterator(block)
}

// Loads a drawable through AppCompat, applying the theme's configuration when a theme is given.
fun getAppCompatDrawable(context: Context, res: Int, theme: Resources.Theme?): Drawable? {
    var themedContext = context
    if (theme != null) {
        val wrapper = ContextThemeWrapper(context, theme)
        // Giving the wrapper the theme's resource configuration makes drawables resolve resource
        // qualifiers as that theme's resources would. ContextThemeWrapper requires this call
        // before its resources are first used.
        wrapper.applyOverrideConfiguration(theme.resources.configuration)
        themedContext = wrapper
    }
    return AppCompatResources.getDrawable(themedContext, res)
}

// Returns the empty context when the key matches, else the element itself.
fun minusElementKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

// Picks a random int within the inclusive range, shifting the bounds to avoid overflow.
fun nextIntInRange(random: Random, range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    var first = range.first
    var last = range.last
    val value: Int
    // nextInt excludes its upper bound, so one bound is shifted. For 1..6, last becomes 7 and
    // nextInt(1, 7) yields 1 to 6. For 5..Int.MAX_VALUE, first becomes 4, nextInt yields 4 to
    // MAX-1, and adding 1 gives 5 to MAX. The full Int range uses plain nextInt().
    if (last < Int.MAX_VALUE) {
        last++
        value = random.nextInt(first, last)
    } else if (first > Int.MIN_VALUE) {
        first--
        value = random.nextInt(first, last) + 1
    } else {
        value = random.nextInt()
    }
    return value
}

fun plusElement(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    // In CoroutineContext plus, an element on the right replaces an element on the left that has
    // the same key.
    return element + context
}

@Throws(IOException::class)
fun readStreamBytes(stream: InputStream): ByteArray {
    // Initial capacity is at least 8192, or larger when available() estimates more bytes. The
    // stream is read to its end but not closed here.
    val output = ByteArrayOutputStream(Math.max(8192, stream.available()))
    val buffer = ByteArray(8192)
    var read = stream.read(buffer)
    // read returns -1 only at end of stream; a zero-byte read just loops again.
    while (read >= 0) {
        output.write(buffer, 0, read)
        read = stream.read(buffer)
    }
    return output.toByteArray()
}

fun throwOnFailure(value: Any?) {
    // Only a failed Result throws; any other value, including null, returns normally.
    if (value is Result<*>) {
        // For a failed Result, getOrThrow rethrows the stored exception. A successful one returns
        // its value, which is discarded.
        value.getOrThrow()
    }
}
