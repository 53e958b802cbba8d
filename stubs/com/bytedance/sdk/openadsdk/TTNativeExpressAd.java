// Stand-in for the ad SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk): a loaded banner
// ("express") ad that renders its own view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    void render();

    void destroy();

    void setSlideIntervalTime(int intervalMs);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    TTAdDislike getDislikeDialog(Activity activity);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
