/*
 * Builds and starts one banner request when invoked. It sizes an AdSlot from the screen width and
 * the caller's height, then hands the load to the SDK with a BannerLoadListener that carries the
 * previous ad, the callback and the container. Nothing is shown here; display happens in
 * BannerInteractionListener after a successful render.
 */
package ads.callbacks

import android.util.Size
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import config.AppConfig
import util.pxToDp

class BannerLoadAction(
    private val adId: String,
    private val container: ViewGroup,
    private val size: Size,
    private val adNative: TTAdNative,
    private val ad: TTNativeExpressAd?,
    private val callback: (TTNativeExpressAd) -> Unit
) : () -> Unit {

    override fun invoke() {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
            "AdBanner adId:$adId", AdRequestHelper.loaded)
        }

        // The width comes from the whole display passed through pxToDp, not from the container.
        // Only size.height is taken from the caller, and it is used unchanged.
        val logicalWidth = pxToDp(
            container.context.applicationContext.resources.displayMetrics.widthPixels,
            container.context
        )
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(logicalWidth.toFloat(), size.height.toFloat())
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()

        // ad is the banner loaded earlier, and it is destroyed only once a replacement arrives.
        val listener = BannerLoadListener(ad, callback, container)
        adNative.loadBannerExpressAd(adSlot, listener)
    }
}
