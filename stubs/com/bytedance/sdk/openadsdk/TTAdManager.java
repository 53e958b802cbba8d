// Stand-in for the ad SDK's TTAdManager (com.bytedance.sdk.openadsdk): makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Makes loaders that serve placeholders, not fetched ads.
 */
public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new PlaceholderAdNative(context);
    }
}
