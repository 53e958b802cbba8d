// Stand-in for the ad SDK's AdSlot (com.bytedance.sdk.openadsdk, not served on Maven Central): the
// request of one ad slot, with the builder members the app calls.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps only the code id, ad count and express height; the SDK's slot also keeps deep link, image
 * size, load type and width.
 */
public final class AdSlot {
    final String codeId;
    final int adCount;
    final float heightDp;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        adCount = builder.adCount;
        heightDp = builder.heightDp;
    }

    public static final class Builder {
        private String codeId;
        private int adCount = 1;
        private float heightDp;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
