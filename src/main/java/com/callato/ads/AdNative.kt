/*
 * Ties the ad SDK's loader and a set of express ads to an activity's lifecycle. The loader is
 * built lazily from the activity, ads are kept by key in insertion order, and on lifecycle destroy
 * every stored ad is destroyed, the map emptied and the observer removed.
 */
package com.callato.ads

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import config.AppConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

internal class AdNative(activity: Activity, lifecycle: Lifecycle?) : DefaultLifecycleObserver {

    val activity: Activity = activity

    private val ttAdNativeLazy = lazy { TTAdSdk.getAdManager().createAdNative(activity) }

    val expressAds = linkedMapOf<Any, TTNativeExpressAd>()

    /** The SDK's ad loader, the name AdLoadDispatcher reads it by. */
    fun getTtAdNative(): TTAdNative = ttAdNativeLazy.value


    /**
     * With a null lifecycle nothing observes this object, so onDestroy never runs.
     */
    init {
        lifecycle?.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        expressAds.forEach {
            it.value.destroy()
        }
        expressAds.clear()

        owner.lifecycle.removeObserver(this)

        AppConfig.state
    }

    companion object {
        /**
         * Same lazily created loader that getTtAdNative returns.
         */
        val AdNative.ttAdNative: TTAdNative get() = ttAdNativeLazy.value
    }
}
