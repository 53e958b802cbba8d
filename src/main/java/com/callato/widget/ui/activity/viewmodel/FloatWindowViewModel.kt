/*
 * Holds screen state for the floating windows. timeEnabled starts from the enabled flag of the
 * overlay registered under the time tag, or false when none is found.
 */
package com.callato.widget.ui.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import floatwindow.OverlayRegistry

/**
 * @param application 全局application
 */
class FloatWindowViewModel(application: Application)
    :AndroidViewModel(application){
    /**
     * 提取浮窗数据
     */
    val timeEnabled = run {
        // The flag is read once, when the view model is built.
        val f = (OverlayRegistry.findByTag("WINDOW_TAG_TIME")?.config?.enabled
            ?:false)
        MutableLiveData(f)
    }
    val code = MutableLiveData("0001")
}
