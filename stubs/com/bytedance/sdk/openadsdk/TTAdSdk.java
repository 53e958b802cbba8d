// Stand-in for the ad SDK's entry point TTAdSdk (com.bytedance.sdk.openadsdk, not served on Maven
// Central). start reports success once init has run, and the ad manager makes loaders that answer
// with plain placeholder ads. No network, no paid state.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * init ignores context and config and only notes that it ran; the SDK itself needs the config's
 * app id.
 */
public final class TTAdSdk {
    private static boolean initialized;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        initialized = true;
    }

    public static void start(Callback callback) {
        if (initialized) {
            callback.success();
        } else {
            callback.fail(4000, "start before init");
        }
    }

    /** Personalisation settings change nothing in the placeholder ads. */
    public static void updateAdConfig(TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
