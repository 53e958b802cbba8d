package app.ui.compose

import com.callato.widget.ui.activity.viewmodel.MainViewModel

/** Index 0 (a tap on the clock) shows the menu; index 1 (a tap on the menu's background) hides it. */
class PostBooleanLambda(private val viewMode: MainViewModel, private val index: Int) : () -> Unit {
    override fun invoke() {
        viewMode.enabled.postValue(index == 0)
    }
}
