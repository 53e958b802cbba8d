/*
 * Turns a Date into the two-digit text for one clock field. DateFormatter is the functional
 * interface the flip cards call, and ClockUnit implements it. ClockUnit reads its field from a
 * Calendar in the default time zone, then writes it according to the ClockStyle.
 */
package app.clock

import java.util.Calendar
import java.util.Date

/**
 * What a flip card formats from a date: TurnPageItem and runClockFlip call it DateFormatter, and
 * ClockUnit is the kind the callers pass. DateFormatter.Second is TurnPageItem's default unit.
 */
fun interface DateFormatter {
    fun format(pattern: ClockStyle, date: Date): String

    companion object {
        val Second: DateFormatter = ClockUnit.Second
    }
}

/** How a unit is written on a flip card. PiecesAndTen: the tens and the ones, always two digits. */
enum class ClockStyle {
    PiecesAndTen
}

/** The unit one flip card shows: the hour, the minute or the second of the time. */
enum class ClockUnit : DateFormatter {
    Hour, Minute, Second;

    override fun format(pattern: ClockStyle, date: Date): String = format(pattern, date, false)

    /** With is12Hour, the hour runs 1..12 (0 and 12 read 12). */
    fun format(style: ClockStyle, date: Date, is12Hour: Boolean): String {
        val calendar = Calendar.getInstance().apply { time = date }
        val value = when (this) {
            // HOUR runs 0..11, so the formula maps 0 to 12 and leaves the others unchanged:
            // (0+11)%12+1 = 12 and (3+11)%12+1 = 3. Without is12Hour, HOUR_OF_DAY gives 0..23.
            Hour -> if (is12Hour) (calendar.get(Calendar.HOUR) + 11) % 12 + 1 else calendar.get(Calendar.HOUR_OF_DAY)
            Minute -> calendar.get(Calendar.MINUTE)
            Second -> calendar.get(Calendar.SECOND)
        }
        return when (style) {
            // The tens digit and the ones digit are written separately, so 7 becomes "07". Every
            // field is at most 59, so two digits always suffice.
            ClockStyle.PiecesAndTen -> "${value / 10}${value % 10}"
        }
    }
}
