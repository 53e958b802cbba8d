/*
 * Groups stateless helpers: Android view factories that set an id, string builders that join
 * numbers, booleans and chars with fixed text, and Compose runtime helpers. The Compose helpers
 * act on the Composer passed in, storing remembered values, opening groups, setting node measure
 * policy and locals, and queuing node updates. The file-level suppression lets them reach runtime
 * members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.util

import android.content.Context
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope

fun createTextView(id: Int, context: Context) = TextView(context).apply { setId(id) }

fun createImageView(
    id: Int,
    context: Context
) = ImageView(context).apply { setId(id) }

fun createRelativeLayout(
    id: Int,
    context: Context
) = RelativeLayout(context).apply { setId(id) }

/**
 * Adds one rule with no anchor view, so only verb-only rules such as centering in the parent fit
 * here.
 */
fun createRelativeParams(
    w: Int,
    h: Int,
    rule: Int
) = RelativeLayout.LayoutParams(w, h).apply { addRule(rule) }

fun createLinearLayout(
    id: Int,
    context: Context
) = LinearLayout(context).apply { setId(id) }

// Only the values 1 to 5 are expected; anything else throws.
fun isSpecialType(type: Int): Boolean = when (type) {
    1, 2, 3 -> false
    4, 5 -> true
    else -> throw NullPointerException()
}

/**
 * If key1 equals key2, the class overwrites the int.
 */
fun putSparseEntries(
    value1: Int,
    values: SparseArray<Any>,
    key1: Int,
    key2: Int,
    cls: Class<*>
) {
    values.put(key1, value1)
    values.put(key2, cls)
}


/**
 * Storing the canceller as the current remembered value lets the composition cancel scope when
 * that slot is forgotten or abandoned, which ties the scope's coroutines to the composition.
 */
fun rememberCoroutineCanceller(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
    val canceller = CompositionScopedCoroutineScopeCanceller(scope)
    composer.updateRememberedValue(canceller)
    return canceller
}

/**
 * Counts from the end starting at 1: offset 1 on [a, b, c] reads index 2 and gives c, while offset
 * 0 or an offset above size falls outside the list and throws.
 */
fun <T> List<T>.getFromEnd(
    offset: Int
) = get(size - offset)

fun buildStrings(
    prefix: String,
    middle: String,
    suffix: String
) = StringBuilder(prefix).append(middle).append(suffix)

/**
 * Works like concatIntPair but returns the StringBuilder itself: prefix "(", 1, middle ", ", 2 and
 * suffix ")" give (1, 2).
 */
fun buildIntPair(
    value1: Int,
    value2: Int,
    prefix: String,
    middle: String,
    suffix: String
) = StringBuilder(prefix).append(value1).append(middle).append(value2).append(suffix)

fun buildIntString(
    value: Int,
    prefix: String,
    suffix: String
) = StringBuilder(prefix).append(value).append(suffix)

fun appendCheckedLambda(
    value: CharSequence,
    valueName: String,
    block: Function1<*, *>,
    blockName: String,
    text: CharSequence
) = StringBuilder().append(text)

fun appendCheckedFunction(
    value: CharSequence,
    valueName: String,
    block: Function2<*, *, *>,
    blockName: String,
    text: CharSequence
) = StringBuilder().append(text)

fun appendCheckedChars(
    value1: CharSequence,
    start1: String,
    value: CharSequence,
    startIndex: String,
    endIndex: CharSequence
) = StringBuilder().append(endIndex)

/**
 * Mutates receiver and returns its whole content, not just the appended part: a builder holding
 * "a" with 3 and ',' yields "a3,".
 */
fun appendIntChar(
    receiver: StringBuilder,
    value: Int,
    separator: Char
): String {
    receiver.append(value).append(separator)
    return receiver.toString()
}

fun appendFloatChar(
    receiver: StringBuilder,
    value: Float,
    separator: Char
): String {
    receiver.append(value).append(separator)
    return receiver.toString()
}

fun appendBooleanChar(
    receiver: StringBuilder,
    value: Boolean,
    separator: Char
): String {
    receiver.append(value).append(separator)
    return receiver.toString()
}

fun concatIntString(
    value: Int,
    prefix: String,
    suffix: String
) = StringBuilder(prefix).append(value).append(suffix).toString()

fun concatLong(
    value: String,
    suffix: Long
) = StringBuilder(value).append(suffix).toString()

/**
 * Ends with a Char: "[", 4, "x", 6 and ']' give "[4x6]".
 */
fun concatMixed(
    prefix: String,
    first: Int,
    middle: String,
    second: Int,
    suffix: Char
) = StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()

fun concatIntPair(
    first: Int,
    second: Int,
    prefix: String,
    middle: String,
    suffix: String
) = StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()

fun concatStringInt(
    value: String,
    suffix: Int
) = StringBuilder(value).append(suffix).toString()

fun appendCharChecked(
    value: Char,
    message: String,
    builder: StringBuilder
): String {
    builder.append(value)
    return builder.toString()
}



/**
 * Runs content first, then opens a replaceable group keyed by groupKey, which the caller is left
 * to end on the same composer.
 */
fun invokeWithUpdater(
    changed: Int,
    content: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit,
    updater: SkippableUpdater<ComposeUiNode>,
    composer: Composer,
    groupKey: Int
) {
    content(updater, composer, changed)
    composer.startReplaceableGroup(groupKey)
}

/**
 * Stores rememberedValue in the composer's current slot, then queues block to run on the current
 * node with value when changes are applied.
 */
fun updateAndApply(
    rememberedValue: Int,
    composer: Composer,
    value: Int,
    block: ComposeUiNode.(Int) -> Unit
) {
    composer.updateRememberedValue(rememberedValue)
    composer.apply(value, block)
}



/**
 * The block's result is discarded, so 2 and 3 just call block(5).
 */
fun invokeWithSum(
    first: Int,
    second: Int,
    block: (Int) -> Any?
) {
    block(first + second)
}

/**
 * Writes the measure policy and the locals through two Updaters, which may use different
 * composers, and returns the composite-key-hash setter for the caller to apply, for example
 * through updateAndApply.
 */
fun setNodeParams(
    companion: ComposeUiNode.Companion,
    composer: Composer,
    measurePolicy: MeasurePolicy,
    localsComposer: Composer,
    locals: CompositionLocalMap
): ComposeUiNode.(Int) -> Unit {
    Updater<ComposeUiNode>(composer).set(measurePolicy, companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(localsComposer).set(locals, companion.SetResolvedCompositionLocals)
    return companion.SetCompositeKeyHash
}

/**
 * Adds the measured placeable to the shared list as a side effect; the return value is only the
 * sum, so 10 and 20 give 30 whatever the measurement.
 */
fun measureAndAccumulate(
    measurable: Measurable,
    constraints: Constraints,
    placeables: ArrayList<Placeable>,
    first: Int,
    second: Int
): Int {
    placeables.add(measurable.measure(constraints))
    return first + second
}

/**
 * Shifts by start, scales, then offsets: value 5, start 2, scale 3 and offset 1 give (5-2)*3+1 =
 * 10.
 */
fun lerpScaled(
    value: Float,
    start: Float,
    scale: Float,
    offset: Float
) = (value - start) * scale + offset
