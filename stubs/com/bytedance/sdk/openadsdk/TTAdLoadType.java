// Stand-in for the ad SDK's TTAdLoadType (com.bytedance.sdk.openadsdk): how a slot is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD,
    LOAD
}
