/*
 * Receives WeChat payment results. onCreate and onNewIntent each pass their intent to
 * IWXAPI.handleIntent with this activity as the handler. For pay responses, onResp records a
 * status on payNotifyRequest and posts the raw response as a "wx_pay" event; the activity then
 * finishes.
 */
package com.calrerex.skits.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calrerex.skits.model.request.PayNotifyRequest;

import event.Event2;
import event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;
    /**
     * Its status is overwritten on every pay response and read nowhere in this class.
     */
    public PayNotifyRequest payNotifyRequest = new PayNotifyRequest();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
    }


    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 maps to status "1", and any other code, negative ones included, maps to
            // "2".
            if (baseResp.errCode == 0) {
                payNotifyRequest.status = "1";
            } else {
                payNotifyRequest.status = "2";
            }
            // Subscribers get the whole response, so they read errCode themselves rather than the
            // status set above.
            EventBus.getInstance().post(new Event2("wx_pay", baseResp));
        }
        // Finishes after every response, so it closes even for types other than pay.
        finish();
    }
}
