// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the WeChat app behind it is not here.
// Written from the app's calls; see WXAPIFactory for how requests are answered.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

/**
 * Answers as WeChat would, through the app's own callback screens: a sign-in request gets a fresh
 * one-time code with ERR_OK through {package}.wxapi.WXEntryActivity; a pay request is answered
 * through {package}.wxapi.WXPayEntryActivity with payErrCode, which is "user cancelled" (unpaid).
 * Only a test's own call may set payErrCode.
 */
public final class WXAPIFactory {
    public static int payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    private static final String EXTRA_TYPE = "wechat.type";
    private static final String EXTRA_ERR = "wechat.errCode";
    private static final String EXTRA_CODE = "wechat.code";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent intent = new Intent().putExtra(EXTRA_TYPE, req.getType());
                String screen;
                if (req instanceof SendAuth.Req) {
                    screen = ".wxapi.WXEntryActivity";
                    intent.putExtra(EXTRA_ERR, BaseResp.ErrCode.ERR_OK).putExtra(EXTRA_CODE, UUID.randomUUID().toString());
                } else if (req instanceof PayReq) {
                    screen = ".wxapi.WXPayEntryActivity";
                    intent.putExtra(EXTRA_ERR, payErrCode);
                } else {
                    return false;
                }
                intent.setClassName(context.getPackageName(), context.getPackageName() + screen);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                    return false;
                }
                BaseResp resp;
                if (intent.getIntExtra(EXTRA_TYPE, 0) == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(EXTRA_CODE);
                    resp = auth;
                } else {
                    resp = new PayResp();
                }
                resp.errCode = intent.getIntExtra(EXTRA_ERR, BaseResp.ErrCode.ERR_USER_CANCEL);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
