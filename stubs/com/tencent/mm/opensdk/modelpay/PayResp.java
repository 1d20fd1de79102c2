// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the WeChat app behind it is not here.
// Written from the app's calls; see WXAPIFactory for how requests are answered.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
