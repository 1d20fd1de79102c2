package com.calrerex.skits;

import static org.junit.Assert.assertEquals;

import com.calrerex.skits.model.request.LoginRequest;
import com.calrerex.skits.model.response.AppCommonConfigResponse;
import com.calrerex.skits.model.response.AppLoginResponse;
import com.calrerex.skits.ui.activity.LoginActivity;
import com.zenlenix.model.ResEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import api.ApiManager;
import api.ResponseCallback;
import network.RequestHeaders;
import o1.ServerConfig;

/** The network layer against the backend stand-in: the envelope's success and error paths. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends AppTestSupport {

    @Test
    public void successReachesOnSuccessWithTheBody() {
        LoginActivity screen = launch(LoginActivity.class);
        AtomicReference<AppCommonConfigResponse> body = new AtomicReference<>();
        ApiManager.getInstance().getApi().getCommonConfig().compose(RequestHeaders.apply(screen))
                .subscribe(new ResponseCallback<AppCommonConfigResponse>() {
                    @Override
                    public void onSuccess(ResEntity<AppCommonConfigResponse> res) {
                        body.set(res.getBody());
                    }
                });
        waitFor(() -> body.get() != null);
        assertEquals(5, body.get().countDownSecond);
    }

    @Test
    public void serverErrorReachesBothErrorHooksAndShowsTheMessage() {
        LoginActivity screen = launch(LoginActivity.class);
        AtomicReference<String> code = new AtomicReference<>();
        LoginRequest reused = new LoginRequest();
        reused.code = "";
        ApiManager.getInstance().getApi().login(reused).compose(RequestHeaders.apply(screen))
                .subscribe(new ResponseCallback<AppLoginResponse>() {
                    @Override
                    public void onSuccess(ResEntity<AppLoginResponse> res) {
                        code.set("success");
                    }

                    @Override
                    public void onFailure(String c, String message, String data) {
                        super.onFailure(c, message, data);
                        code.set(c);
                    }
                });
        waitFor(() -> code.get() != null);
        assertEquals("400", code.get());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerReachesTheErrorHook() {
        LoginActivity screen = launch(LoginActivity.class);
        ServerConfig.baseUrl = "http://127.0.0.1:1/";
        AtomicReference<String> code = new AtomicReference<>();
        ApiManager.getInstance().getApi().getCommonConfig().compose(RequestHeaders.apply(screen))
                .subscribe(new ResponseCallback<AppCommonConfigResponse>() {
                    @Override
                    public void onSuccess(ResEntity<AppCommonConfigResponse> res) {
                        code.set("success");
                    }

                    @Override
                    public void onError(String c, String message, String data) {
                        super.onError(c, message, data);
                        code.set(c);
                    }
                });
        waitFor(() -> code.get() != null);
        assertEquals("-1", code.get());
    }
}
