// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here:
// written from the app's calls; it loads no real ads and shows a plain placeholder.
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    public static class Builder {
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
