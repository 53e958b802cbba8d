/*
 * Starts one splash ad request sized to the full display, with the height scaled by ratio. The
 * result goes to a SplashAdListener, which either shows the ad in the container or calls onFinish.
 */
package ads.callbacks

import android.util.Size
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import config.AppConfig
import util.pxToDp

class SplashLoadAction(
    private val adId: String,
    private val container: ViewGroup,
    private val ratio: Float,
    private val adNative: TTAdNative,
    private val onFinish: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
            "SplashAd adId:$adId", AdRequestHelper.loaded)
        }

        val size = Size(
            container.context.applicationContext.resources.displayMetrics.widthPixels,
            container.context.applicationContext.resources.displayMetrics.heightPixels
        )

        // The express size goes through pxToDp, while the image size stays in pixels. For example,
        // a 1080x2400 display with ratio 0.85 asks for images of 1080 by 2040, since 2400 * 0.85 =
        // 2040 and toInt truncates any fraction.
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setExpressViewAcceptedSize(
                pxToDp(size.width, container.context),
                pxToDp(size.height, container.context) * ratio
            )
            .setImageAcceptedSize(size.width, (size.height * ratio).toInt())
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()

        val listener = SplashAdListener(container, onFinish)
        // 3000 is the third argument of loadSplashAd, the same figure awaitSplashLoad uses as its
        // wait limit.
        adNative.loadSplashAd(adSlot, listener, 3000)
    }
}
