/*
 * Handles interaction and render events of a loaded banner express ad; BannerLoadListener attaches
 * it to each ad it receives. Every event is logged at adLogLevel 3 or above, together with
 * AdRequestHelper.loaded. Only a successful render changes the UI.
 */
package ads.callbacks

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import config.AppConfig

class BannerInteractionListener(
    private val container: ViewGroup
) : TTNativeExpressAd.ExpressAdInteractionListener {

    override fun onAdClicked(view: View?, type: Int) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "banner 被点击", AdRequestHelper.loaded)
        }
    }

    override fun onAdShow(view: View?, type: Int) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
            "banner 被展示", AdRequestHelper.loaded)
        }
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
                "banner 渲染失败 code$code msg:$msg ", AdRequestHelper.loaded)
        }
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        if (AppConfig.adLogLevel >= 3) {
            AdLog.i(
            "banner 渲染成功宽${width}高${height}",
                AdRequestHelper.loaded)
        }
        // A null view leaves the container untouched. Otherwise any earlier banner is removed
        // first, so the container holds only this view, and the container is then made visible. A
        // failed render never makes it visible.
        view?.let {
            container.removeAllViews()
            container.addView(it)
            container.visibility = View.VISIBLE
        }
    }
}
