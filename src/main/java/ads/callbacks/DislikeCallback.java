/*
 * Handles the dislike dialog of a native express ad by emptying and hiding the container that
 * shows the ad, whichever dialog event arrives.
 */
package ads.callbacks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import config.AppConfig;

public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final ViewGroup container;
    public final TTNativeExpressAd ad;

    public DislikeCallback(TTNativeExpressAd ad, ViewGroup container) {
        this.ad = ad;
        this.container = container;
    }

    /**
     * When a reason is picked, the ad views are removed and the container is set to GONE, so it
     * takes no layout space.
     */
    @Override
    public void onSelected(int position, String value, boolean enforce) {
        int logLevel = AppConfig.logLevel;
        boolean loaded = AdRequestHelper.loaded;
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Dismissing the dialog without a choice hides the ad the same way as a selection.
     */
    @Override
    public void onCancel() {
        int logLevel = AppConfig.logLevel;
        boolean loaded = AdRequestHelper.loaded;
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    @Override
    public void onShow() {
        int logLevel = AppConfig.logLevel;
        boolean loaded = AdRequestHelper.loaded;

        // The cast needs the container's context to be an Activity; any other context throws
        // ClassCastException here.
        Activity activity = (Activity) container.getContext();
        // The dislike status is reset before the views are removed.
        ad.getDislikeDialog(activity).resetDislikeStatus();

        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
