/*
 * Sends a toggle's enabled state to the float view model's timeEnabled value, whatever tag and
 * view are passed.
 */
package floatclock

import android.view.View
import com.callato.widget.MyApplication

public object FloatWindowToggleHandler : (Boolean, String, View?) -> Unit {
    override fun invoke(enabled: Boolean, tag: String, view: View?) {
        MyApplication.floatViewModel.value.timeEnabled.postValue(enabled)
    }}
