/*
 * Returns the given activity's default ViewModel factory whenever invoked, letting callers obtain
 * it lazily as a zero-argument function.
 */
package app.grid

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
