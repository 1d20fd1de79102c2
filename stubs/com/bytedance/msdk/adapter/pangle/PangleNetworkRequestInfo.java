// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here:
// written from the app's calls; it loads no real ads and shows a plain placeholder.
package com.bytedance.msdk.adapter.pangle;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

public class PangleNetworkRequestInfo extends GMNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String codeId) {
        super(appId);
    }
}
