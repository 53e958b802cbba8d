/*
 * Keeps a Compose string state showing the current time. ChineseTimeTicker loops until its
 * coroutine is cancelled: it formats each timeSource reading with an ICU pattern, optionally
 * rewrites the digits through toChineseNumbers, and writes the result to timeTextState.
 */
package app.clock

import android.icu.text.SimpleDateFormat
import androidx.compose.runtime.MutableState
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

suspend fun ChineseTimeTicker(
    timeFormat: String,
    timeSource: () -> Long,
    showChineseNumbers: Boolean,
    timeTextState: MutableState<String>
) {
    // Formats showing fractions of a second refresh faster
    val delayInterval = if (timeFormat.contains("S")) 20L else 100L

    // The first write happens only after one interval, so the state keeps its earlier value until
    // then.
    delay(delayInterval)
    while (true) {
        // A new formatter is built on every pass, so a change of default locale shows at the next
        // tick.
        val currentTime = SimpleDateFormat(timeFormat, Locale.getDefault())
            .format(Date(timeSource()))
            .let { formatted ->
                if (showChineseNumbers) formatted.toChineseNumbers() else formatted
            }

        timeTextState.value = currentTime

        delay(delayInterval)
    }
}

// Replaces every run of digits with its Chinese numeral reading
fun String.toChineseNumbers(): String {
    val chineseNums = mapOf(
        '0' to '零', '1' to '一', '2' to '二', '3' to '三', '4' to '四',
        '5' to '五', '6' to '六', '7' to '七', '8' to '八', '9' to '九'
    )
    val units = listOf("", "十", "百", "千", "万", "十万", "百万", "千万", "亿")

    return StringBuilder().apply {
        var i = 0
        while (i < this@toChineseNumbers.length) {
            val char = this@toChineseNumbers[i]
            if (char.isDigit()) {
                val startIndex = i
                while (i < this@toChineseNumbers.length && this@toChineseNumbers[i].isDigit()) {
                    i++
                }
                val segment = this@toChineseNumbers.substring(startIndex, i)
                val segmentText = StringBuilder()
                // Each nonzero digit gets the unit for its place counted from the right; for "25",
                // '2' at index 0 takes units[1] to give 二十, then '5' adds 五.
                segment.forEachIndexed { index, digitChar ->
                    if (digitChar != '0') {
                        segmentText.append(chineseNums[digitChar])
                        segmentText.append(units[segment.length - index - 1])
                    } else if (segmentText.isNotEmpty() && segmentText.last() != '零') {
                        segmentText.append('零')
                    }
                }
                // For "10" the loop yields 一十零; the regex turns it into 十零 and trimEnd leaves 十.
                append(
                    segmentText.toString()
                        .replace(Regex("^一十"), "十")
                        .trimEnd('零')
                )
            } else {
                append(char)
                i++
            }
        }
    }.toString()
}
