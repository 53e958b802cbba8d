/*
 * Handles the loading of a full-screen video ad and shows it on the given activity as soon as its
 * material is cached. Errors and the load notice are only logged. The cached callback that
 * receives an ad attaches FullScreenAdListener, starts playback and then sets the download logger.
 * The overload without arguments does nothing.
 */
package ads.callbacks

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import config.AppConfig

class FullScreenVideoListener(
    private val activity: Activity
) : TTAdNative.FullScreenVideoAdListener {

    override fun onError(code: Int, msg: String?) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "showCp 加载失败 code $code  msg $msg", AdRequestHelper.loaded)
        }
    }

    override fun onFullScreenVideoAdLoad(fullScreenVideoAd: TTFullScreenVideoAd?) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "showCp加载Ad成功", AdRequestHelper.loaded)
        }
    }

    override fun onFullScreenVideoCached(fullScreenVideoAd: TTFullScreenVideoAd?) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "showCp onFullScreenVideoCached", AdRequestHelper.loaded)
        }
        // When a null ad arrives at cache time, nothing is shown.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenAdListener())
            fullScreenVideoAd.showFullScreenVideoAd(activity)
            fullScreenVideoAd.setDownloadListener(AdDownloadLogger("adCp"))
        }
    }

    override fun onFullScreenVideoCached() {
    }
}
