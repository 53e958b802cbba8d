/*
 * Receives the result of a rewarded video load. Errors are logged and reported through onFail. A
 * cached ad gets a fresh reward flag and a RewardInteractionListener wired to onReward, and is
 * then shown on the activity.
 */
package ads.callbacks

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import config.AppConfig
import kotlin.jvm.internal.Ref

class RewardVideoListener(
    private val onFail: () -> Unit,
    private val activity: Activity,
    private val onReward: () -> Unit
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, msg: String?) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "video 加载失败 code $code  msg $msg", AdRequestHelper.loaded)
        }
        onFail()
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "video 加载成功", AdRequestHelper.loaded)
        }
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "video 广告素材加载完成", AdRequestHelper.loaded)
        }
        // A new flag for each cached ad keeps an earlier ad's reward from carrying over. With a
        // null ad, nothing is shown and neither onFail nor onReward runs.
        val rewarded = Ref.BooleanRef()
        if (ad != null) {
            ad.setRewardAdInteractionListener(RewardInteractionListener(rewarded, onReward))
            ad.showRewardVideoAd(activity)
        }
    }

    override fun onRewardVideoCached() {
    }
}
