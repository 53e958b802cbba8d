/*
 * Reports the outcome of SDK initialisation. Success sets AdRequestHelper.loaded, which
 * awaitSplashLoad polls; failure only logs and leaves the flag as it was.
 */
package ads.callbacks

import com.bytedance.sdk.openadsdk.TTAdSdk
import config.AppConfig

class SdkInitCallback : TTAdSdk.Callback {

    override fun success() {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "初始化SDK成功 ", AdRequestHelper.loaded)
        }
        // The success log above runs before this line, so it still prints the old flag value.
        AdRequestHelper.loaded=true
    }

    override fun fail(code: Int, msg: String) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "初始化SDK失败 code $code msg $msg", AdRequestHelper.loaded)
        }
    }

}
