/*
 * Supplies a lambda that builds a new FloatWindowViewModel through the application-wide
 * AndroidViewModelFactory each time it is called, without storing it in any ViewModelStore.
 */
package app.splash

import androidx.lifecycle.ViewModelProvider
import com.callato.widget.MyApplication
import com.callato.widget.ui.activity.viewmodel.FloatWindowViewModel

val provider: () -> FloatWindowViewModel = {
    ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.application).create(FloatWindowViewModel::class.java)
}
