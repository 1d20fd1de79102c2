/*
 * Exercises network error handling as real screens meet it: a server error on the splash screen
 * after agreeing, and an unreachable base URL during WeChat login. Toasts are checked with
 * showedToast, which finds any toast shown so far, not only the latest.
 */
package com.calrerex.skits;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.calrerex.skits.ui.activity.LoginActivity;
import com.calrerex.skits.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import o1.ServerConfig;

/** The network layer's error paths, as screens meet them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends AppTestSupport {

    @Test
    public void aServerErrorShowsItsMessageAndARequestWithoutTokenIsNoExpiredSession() {
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(() -> findByText(decor(splash), "同意") != null);
        findByText(decor(splash), "同意").performClick();
        // Without a token, the splash requests show the server's error and a sign-in toast, but
        // never the expired-session dialog.
        waitFor(() -> ShadowToast.showedToast("服务器内部错误"));
        assertTrue(ShadowToast.showedToast("请先登录"));
        assertNull(findByText(decor(splash), "登录已过期，是否重新登录"));
    }

    @Test
    public void anUnreachableServerShowsTheNetworkError() {
        LoginActivity login = launch(LoginActivity.class);
        // Points the base URL at loopback port 1 so the login request fails to connect.
        ServerConfig.baseUrl = "http://127.0.0.1:1/";
        login.binding.btnWeChatLogin.performClick();
        // The login click starts WXEntryActivity; launching that Intent hands the login to it, and
        // its failing request must toast while the login screen starts nothing.
        launch(WXEntryActivity.class, shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(() -> ShadowToast.showedToast("网络异常，请稍后重试"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
