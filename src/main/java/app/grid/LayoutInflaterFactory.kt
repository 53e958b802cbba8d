/*
 * Inflates the style's layout through the activity's own inflater without a parent, ignoring the
 * context it is given.
 */
package app.grid

import android.app.Activity
import android.content.Context
import android.view.View
import app.style.AspectItem

class LayoutInflaterFactory(
    private val activity: Activity,
    private val style: AspectItem,
    private val index: Int,
) : Function1<Context, View> {
    override fun invoke(context: Context): View {
        return activity.layoutInflater.inflate(style.layoutId, null, false)
    }
}
