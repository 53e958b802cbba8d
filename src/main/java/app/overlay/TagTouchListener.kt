/*
 * On each press, sets the overlay window's flags to just FLAG_NOT_TOUCH_MODAL, dropping any other
 * flags such as FLAG_NOT_FOCUSABLE, and posts ShowKeyboardTask for the EditText 100 ms later.
 * Returning false lets the EditText handle the touch as usual.
 */
package app.overlay

import floatwindow.OverlayRegistry
import viewtasks.ShowKeyboardTask
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText

class TagTouchListener(
    val editText: EditText,
    val tag: String
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            OverlayRegistry.find(tag)?.let { overlay ->
                overlay.params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                overlay.windowManager.updateViewLayout(overlay.frameLayout, overlay.params)
            }
            Handler(Looper.getMainLooper()).postDelayed(
                ShowKeyboardTask(editText, 6),
                100L
            )
        }
        return false
    }
}
