// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the WeChat app behind it is not here.
// Written from the app's calls; see WXAPIFactory for how requests are answered.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public abstract int getType();
}
