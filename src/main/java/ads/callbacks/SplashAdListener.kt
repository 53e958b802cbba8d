/*
 * Drives a splash ad from load to display and makes sure the caller's onFinish runs when nothing
 * can be shown. Load failure, render failure and a render success without an ad all call onFinish
 * directly. A rendered ad gets SplashAdBridge with onFinish, is shown in the cleared container and
 * receives the download logger.
 */
package ads.callbacks

import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import config.AppConfig

class SplashAdListener(
    private val container: ViewGroup,
    private val onFinish: () -> Unit
) : TTAdNative.CSJSplashAdListener {

    override fun onSplashLoadFail(err: CSJAdError) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "加载开屏素材失败 msg:${err.msg}  code:${err.code}", AdRequestHelper.loaded)
        }
        onFinish()
    }

    /**
     * Load success only logs; display waits for onSplashRenderSuccess.
     */
    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "加载开屏素材成功", AdRequestHelper.loaded)
        }
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, err: CSJAdError) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "加载开屏素材渲染失败", AdRequestHelper.loaded)
        }
        onFinish()
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "加载开屏素材渲染成功", AdRequestHelper.loaded)
        }
        if (ad != null) {
            ad.setSplashAdListener(SplashAdBridge(onFinish))
            container.removeAllViews()
            ad.showSplashView(container)
            ad.setDownloadListener(AdDownloadLogger("Splash"))
        } else {
            onFinish()
        }
    }
}
