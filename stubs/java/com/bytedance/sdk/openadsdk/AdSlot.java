// Stand-in for the Pangle ad SDK, a service that is not rebuilt here: init succeeds, no ad ever fills.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {
        /**
         * Setters here ignore their arguments; the SDK builder keeps them.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
