/*
 * Builds the Pangle network request info for the GroMore mediation SDK, pairing the shared AdKeys
 * app id with a fixed code id string.
 */
package app.helpers;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import config.AdKeys;

/**
 * 广告请求信息构建器
 */
public class AdRequestInfoFactory {

    /**
     * 创建穿山甲广告请求信息
     * @return GMNetworkRequestInfo 穿山甲广告请求信息
     */
    public static GMNetworkRequestInfo createPangleRequestInfo() {
        return new PangleNetworkRequestInfo(AdKeys.appId, "YOUR_PANGLE_CODE_ID");
    }
}
