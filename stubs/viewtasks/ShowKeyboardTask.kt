// Stand-in for EasyFloat's InputMethodUtils soft-keyboard task (not served): shows the keyboard for
// an EditText inside a floating window.
package viewtasks

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Only calls showSoftInput and ignores kind; EasyFloat's InputMethodUtils first makes the window
 * focusable and focuses the EditText.
 */
class ShowKeyboardTask(private val editText: EditText, kind: Int) : Runnable {
    override fun run() {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }
}
