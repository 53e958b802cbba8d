package ad

import ads.callbacks.AdRequestHelper
import ads.callbacks.BannerLoadAction
import ads.callbacks.FullScreenVideoLoadAction
import ads.callbacks.RewardVideoLoadAction
import ads.callbacks.SplashLoadAction
import ads.callbacks.UnitProvider
import android.util.Size
import android.view.ViewGroup
import com.callato.ads.AdNative
import com.callato.ads.bean.AdType
import com.callato.ads.bean.Config

/**
 * Turns one chosen config entry into a load request for adType. data.id must be non-null for every
 * type, and banner also needs width and height, or !! throws.
 */
internal class AdLoadDispatcher(
    private val adType: AdType,
    private val container: ViewGroup?,
    private val adNative: AdNative,
    private val tag:String,
    private val onError: () -> Unit,
    private val onNext: () -> Unit
) : (Config.Data) -> Unit
{
    override fun invoke(data: Config.Data) {
        // Ad types not listed below do nothing and call neither onError nor onNext.
        when (adType) {
            AdType.splash -> {
                // splash and banner need a container to draw into; without one they report onError
                // at once.
                if (container != null) {
                    AdRequestHelper.runAdRequest(
                        onError,
                        SplashLoadAction(
                            adId = data.id!!,
                            container = container,
                            0.9f,
                            adNative.getTtAdNative(),
                            onFinish = onNext
                        )
                    )
                } else {
                    onError()
                }
            }

            AdType.banner -> {
                if (container != null) {
                    // Here the first argument is UnitProvider.noOp, not onError, so for
                    // banner onError is reached only when container is null.
                    AdRequestHelper.runAdRequest(
                        UnitProvider.noOp,
                        BannerLoadAction(
                            adId = data.id!!,
                            container = container,
                            size = Size(data.width!!, data.height!!),
                            adNative.getTtAdNative(),
                            adNative.expressAds.get(tag),
                            callback = AdCacheRenderer(adNative, tag)
                        )
                    )
                } else {
                    onError()
                }
            }

            // cp needs no container and hands neither onError nor onNext on.
            AdType.cp -> {
                AdRequestHelper.runAdRequest(
                    UnitProvider.noOp2,
                    FullScreenVideoLoadAction(
                        tag = tag,
                        adId = data.id!!,
                        adNative.getTtAdNative(),
                        adNative.activity
                    )
                )
            }

            AdType.video -> {
                AdRequestHelper.runAdRequest(
                    onError,
                    RewardVideoLoadAction(
                        adId = data.id!!,
                        adNative.getTtAdNative(),
                        onFail = onError,
                        activity = adNative.activity,
                        onReward = onNext
                    )
                )
            }

            else -> {}
        }
    }

}
