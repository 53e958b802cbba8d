package floatclock

import com.callato.widget.MyApplication
import com.lzf.easyfloat.EasyFloat

class FloatWindowAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kind 0 only closes the window, whose dismiss callback is kind 1. Any other kind only
        // updates the view model, so neither branch does both.
        when (kind) {
            0 -> EasyFloat.dismiss("WINDOW_TAG_TIME", false)
            else -> MyApplication.floatViewModel.value.timeEnabled.postValue(false) // 发布到主线程观察者
        }
    }

    companion object {
        val INSTANCE_TAG = FloatWindowAction(0)
        val INSTANCE_VM = FloatWindowAction(1)
    }
}
