// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the WeChat app behind it is not here.
// Written from the app's calls; see WXAPIFactory for how requests are answered.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
