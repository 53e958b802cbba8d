package ads.callbacks

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import config.AppConfig

/**
 * Requests a full-screen video ad under a per-tag count kept in AdRequestHelper.cache. When the
 * count allows, it loads the ad with a FullScreenVideoListener that shows it once cached.
 */
class FullScreenVideoLoadAction(
    private val tag: String,
    private val adId: String,
    private val adNative: TTAdNative,
    private val activity: Activity
) : () -> Unit {

    private val launchShowCount = 1

    override fun invoke() {
        // Tracing the count: the first call for a tag finds null, stores 1 and loads. The next
        // call finds 1, and since 1 >= launchShowCount it logs and returns without loading. The
        // increment branch runs only when a stored count is below 1.
        var limitCount = AdRequestHelper.cache[tag]
        if (limitCount != null) {
            if (launchShowCount >= limitCount) {
                if (AppConfig.adLogLevel >= 3) {
                    AdLog.i(
                        "AdCp 超出上限 tag $tag 单次启动展示次数 $launchShowCount 已经展示次数$limitCount"
                    )
                }
                return
            } else {
                AdRequestHelper.cache[tag] = limitCount + 1
            }
        }
        if (limitCount == null) {
            AdRequestHelper.cache[tag] = launchShowCount
        }

        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
            "AdCp adId:$adId")
        }

        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setSupportDeepLink(true)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()

        val listener = FullScreenVideoListener(activity)
        adNative.loadFullScreenVideoAd(adSlot, listener)
    }
}
