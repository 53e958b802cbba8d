/*
 * Receives the full-screen video ad's interaction events and does nothing in response, so
 * attaching it leaves the ad's flow unchanged.
 */
package ads.callbacks;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import config.AppConfig;

public final class FullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    @Override
    public void onAdShow() {
        int logLevel = AppConfig.logLevel;
        boolean loaded = AdRequestHelper.loaded;
    }

    @Override
    public void onAdVideoBarClick() {
        int logLevel = AppConfig.logLevel;
        boolean loaded = AdRequestHelper.loaded;
    }

    /**
     * No callback is kept, so closing, skipping or finishing the video resumes nothing from this
     * listener.
     */
    @Override
    public void onAdClose() {
        int logLevel = AppConfig.logLevel;
        boolean loaded = AdRequestHelper.loaded;
    }

    @Override
    public void onSkippedVideo() {
        int logLevel = AppConfig.logLevel;
        boolean loaded = AdRequestHelper.loaded;
    }

    @Override
    public void onVideoComplete() {
        int logLevel = AppConfig.logLevel;
        boolean loaded = AdRequestHelper.loaded;
    }
}
