/*
 * Follows one rewarded video while it plays and decides at close whether the reward callback runs.
 * onRewardArrived sets the shared flag when the SDK reports a valid reward, and onAdClose reads
 * it. As a result, onFinish runs only if a valid reward arrived before the ad closed. Every other
 * event, including skip, video error and onRewardVerify, only logs or does nothing and never
 * touches the flag.
 */
package ads.callbacks

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import config.AppConfig
import kotlin.jvm.internal.Ref

/**
 * rewardedRef is a mutable holder that RewardVideoListener creates fresh for each shown ad,
 * starting false. It is shared so that onRewardArrived and onAdClose see the same value.
 */
class RewardInteractionListener(
    private val rewardedRef: Ref.BooleanRef,
    private val onFinish: () -> Unit
) : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "video  广告显示", AdRequestHelper.loaded)
        }
    }

    override fun onAdVideoBarClick() {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "video  广告点击行为", AdRequestHelper.loaded)
        }
    }

    override fun onAdClose() {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "video  广告关闭", AdRequestHelper.loaded)
        }
        // Closing without a valid reward, for example after onSkippedVideo or onVideoError, drops
        // the reward silently: onFinish does not run and no failure callback is called from here.
        if (rewardedRef.element) {
            onFinish()
        }
    }

    override fun onVideoComplete() {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "video  广告播放结束", AdRequestHelper.loaded)
        }
    }

    override fun onVideoError() {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "video  广告播放失败", AdRequestHelper.loaded)
        }
    }

    /**
     * This callback is left empty, so the reward decision rests on onRewardArrived alone.
     */
    override fun onRewardVerify(isRewardValid: Boolean, rewardType: Int, rewardVerify: String?, amount: Int, errorCode: String?) {
    }

    /**
     * An invalid report never clears a flag set earlier, so one valid arrival is enough for
     * onFinish to run at close.
     */
    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "video  用户的观看行为满足了奖励条件 isRewardValid $isRewardValid rewardType $rewardType ", AdRequestHelper.loaded)
        }
        // Only a valid reward sets the flag.
        if (isRewardValid) rewardedRef.element = true
    }

    override fun onSkippedVideo() {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "video  用户的观看行为跳过视频", AdRequestHelper.loaded)
        }
    }
}
