/*
 * Starts one rewarded video request when invoked. It builds an AdSlot with the ad id and the LOAD
 * type and passes it to the SDK with a RewardVideoListener. That listener shows the ad once cached
 * and routes failure and reward to onFail and onReward. No per-tag count applies here, unlike the
 * full-screen action.
 */
package ads.callbacks

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import config.AppConfig

class RewardVideoLoadAction(
    private val adId: String,
    private val adNative: TTAdNative,
    private val onFail: () -> Unit,
    private val activity: Activity,
    private val onReward: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
            "AdVideo adId:$adId", AdRequestHelper.loaded)
        }
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()


        val listener = RewardVideoListener(onFail, activity, onReward)
        adNative.loadRewardVideoAd(adSlot, listener)
    }
}
