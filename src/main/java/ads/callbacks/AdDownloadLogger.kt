/*
 * Logs the download and install lifecycle of a download-type ad through AdLog. Each message is
 * prefixed with the ad kind passed in as tag, such as "Banner", "Splash" or "adCp" from the other
 * listeners. Every callback only logs and never changes any state. Idle, paused and failed events
 * log when AppConfig.adLogLevel is at least 3. Active, finished and installed events log only at 5
 * or above.
 */
package ads.callbacks

import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import config.AppConfig

/**
 * tag is the only text the messages carry, because the byte counts, file name and app name the SDK
 * passes in are never logged.
 */
class AdDownloadLogger(
    private val tag: String
) : TTAppDownloadListener {

    override fun onIdle() {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "$tag Idle")
        }
    }

    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        if (AppConfig.adLogLevel >= 5) {
            AdLog.i(
            tag + " 下载中，点击暂停")
        }
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "$tag 下载暂停，点击继续")
        }
    }

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "$tag 下载失败，点击重新下载")
        }
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
        if (AppConfig.adLogLevel >= 5) {
            AdLog.i(
                "$tag 点击安装")
        }
    }

    override fun onInstalled(fileName: String?, appName: String?) {
        if (AppConfig.adLogLevel >= 5) {
            AdLog.i(
                "$tag 安装完成，点击图片打开")
        }
    }
}
