package clock.skin

import android.content.Context
import android.widget.CalendarView

/** The month calendar of skin 5's portrait stand-in layout (PortraitCalendarContent). */
class RectangleCalendarView(context: Context) : CalendarView(context)
