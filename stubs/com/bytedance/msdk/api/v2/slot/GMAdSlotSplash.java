// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here:
// written from the app's calls; it loads no real ads and shows a plain placeholder.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    public static class Builder {
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setSplashPreLoad(boolean preLoad) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash();
        }
    }
}
