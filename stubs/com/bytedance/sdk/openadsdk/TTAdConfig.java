// Stand-in for the ad SDK's TTAdConfig (com.bytedance.sdk.openadsdk): the SDK's start settings, with
// the builder members the app calls. The placeholder ads need none of them.
package com.bytedance.sdk.openadsdk;

/**
 * Every builder setter drops its value and build returns an empty config; the SDK's builder keeps
 * each setting.
 */
public final class TTAdConfig {
    private TTAdConfig() {
    }

    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder data(String data) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
