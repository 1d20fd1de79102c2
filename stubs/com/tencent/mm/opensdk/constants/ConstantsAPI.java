// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the WeChat app behind it is not here.
// Written from the app's calls; see WXAPIFactory for how requests are answered.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
