/*
 * Gives a floating-window parent layout its own lifecycle, saved-state registry and view-model
 * store, so child views such as Compose content can find view-tree owners outside any activity.
 * The constructor attaches and restores saved state, drives the lifecycle straight to RESUMED and
 * publishes itself as all three view-tree owners. Detaching from the window moves the lifecycle to
 * DESTROYED and clears the store.
 */
package com.lzf.easyfloat.widget

import com.lzf.easyfloat.data.FloatConfig
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

internal class ComposeParentFrameLayout(context: Context, config: FloatConfig) : ParentFrameLayout(context, config), LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
    override val savedStateRegistry: SavedStateRegistry
    override val viewModelStore: ViewModelStore

    init {
        val controller = SavedStateRegistryController.create(this)
        val store = ViewModelStore()
        lifecycle = lifecycleRegistry
        savedStateRegistry = controller.savedStateRegistry
        viewModelStore = store

        // performAttach has to run while the lifecycle is still INITIALIZED, and performRestore
        // before ON_CREATE; passing null restores no earlier state.
        controller.performAttach()
        controller.performRestore(null)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        // The owners are published only after they are set up, so a child that looks them up gets
        // ready ones.
        setViewTreeLifecycleOwner(this)
        setViewTreeSavedStateRegistryOwner(this)
        setViewTreeViewModelStoreOwner(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
    }


}
