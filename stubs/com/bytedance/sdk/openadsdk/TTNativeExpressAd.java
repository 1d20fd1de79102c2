// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served here:
// written from the app's calls; init reports success and nothing else is loaded.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    void destroy();
}
