// Stand-in for the ad SDK's TTAdDislike (com.bytedance.sdk.openadsdk): the "not interested" menu of
// an ad and its callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    void resetDislikeStatus();

    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
