/*
 * Receives the result of a banner load and wires up the first returned ad. It releases the earlier
 * ad, reports the new one through the callback, and attaches interaction and dislike listeners,
 * plus a download logger for download-type ads. Load errors are only logged, so the earlier banner
 * stays in place.
 */
package ads.callbacks

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import config.AppConfig

class BannerLoadListener(
    private val ad: TTNativeExpressAd?,
    private val callback: (TTNativeExpressAd) -> Unit,
    private val container: ViewGroup
) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, msg: String?) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "banner 加载失败 code$code msg:$msg", AdRequestHelper.loaded)
        }
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        // A null list returns quietly, an empty list does nothing through getOrNull(0), and any
        // ads after the first are ignored.
        if (ads == null) return

        val adModel = ads.getOrNull(0)
        if (adModel != null) {
            // The old ad is destroyed only after a replacement exists, so a failed or empty load
            // keeps the current banner alive.
            ad?.destroy()
            callback(adModel)
            adModel.setSlideIntervalTime(30 * 1000)
            val currentContainer = container

            adModel.setExpressInteractionListener(BannerInteractionListener(currentContainer))
            // The cast requires the container's context to be an Activity; any other context
            // throws ClassCastException here.
            adModel.setDislikeCallback(container.context as Activity, DislikeCallback(adModel, currentContainer))

            if (adModel.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) return

            adModel.setDownloadListener(AdDownloadLogger("Banner"))
        }
    }
}
