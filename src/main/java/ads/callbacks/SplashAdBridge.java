/*
 * Adapts the splash ad listener to one Kotlin callback that runs only when the splash closes. Show
 * and click events cause no action.
 */
package ads.callbacks;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import kotlin.jvm.functions.Function0;

import config.AppConfig;

public final class SplashAdBridge implements CSJSplashAd.SplashAdListener {

    public final Function0<?> callback;

    public SplashAdBridge(Function0<?> callback) {
        this.callback = callback;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        int logLevel = AppConfig.logLevel;
        boolean loaded = AdRequestHelper.loaded;
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        int logLevel = AppConfig.logLevel;
        boolean loaded = AdRequestHelper.loaded;
        // This runs for any closeType, and again for each close event the SDK delivers.
        callback.invoke();
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        int logLevel = AppConfig.logLevel;
        boolean loaded = AdRequestHelper.loaded;
    }
}
