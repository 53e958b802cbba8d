// Stand-in for the ad SDK's TTAdConstant (com.bytedance.sdk.openadsdk): the constant the app reads.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    /** An ad whose click downloads an app; the placeholder ads are never of this type. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
