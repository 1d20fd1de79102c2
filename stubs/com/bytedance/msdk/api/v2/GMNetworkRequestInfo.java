// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here:
// written from the app's calls; it loads no real ads and shows a plain placeholder.
package com.bytedance.msdk.api.v2;

/** A fallback network's app id for a splash request. */
public abstract class GMNetworkRequestInfo {
    public final String appId;

    protected GMNetworkRequestInfo(String appId) {
        this.appId = appId;
    }
}
