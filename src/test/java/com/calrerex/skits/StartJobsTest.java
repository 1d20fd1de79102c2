/*
 * Robolectric tests for app start-up and sign-in. Covered are channel parsing from manifest
 * metadata, the first-run agreement dialog on `SplashActivity`, splash routing by stored token,
 * and WeChat sign-in with its agreement checkbox on `LoginActivity`. Each test launches the screen
 * it needs. Shared state goes through `KvStore` and `UserModel`: the agreement flag and the token
 * decide what a later launch shows or opens.
 */
package com.calrerex.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calrerex.skits.ui.activity.LoginActivity;
import com.calrerex.skits.ui.activity.WebViewActivity;
import com.calrerex.skits.wxapi.WXEntryActivity;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.helpers.GroMoreInitializer;
import app.helpers.KvStore;
import o1.AppConfig;

/** App start, the first-run agreement, the splash screen and WeChat sign-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppTestSupport {

    @Test
    public void appStartSplitsTheChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "huawei_store_spring");
        // The metadata is placed on the shadow package manager's package info, which is where
        // `initChannel` reads the "CHANNEL" value from in this test.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        ((App) app).initChannel();
        // The value is split at its underscores, and the three parts go into `channel`,
        // `subChannel` and `extra` in order.
        assertEquals("huawei", AppConfig.channel);
        assertEquals("store", AppConfig.subChannel);
        assertEquals("spring", AppConfig.extra);
    }

    @Test
    public void firstRunAgreementLinkOpensItsPageAndAgreeStartsTheSdks() {
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(() -> findByText(decor(splash), "同意") != null);
        // The SDK initializer must stay off until the user agrees.
        assertFalse(GroMoreInitializer.initialized);
        // Link index 0 in the agreement text opens the user agreement in `WebViewActivity`, with
        // its title passed as the "title" extra.
        tapLink(decor(splash).findViewById(R.id.agreement_text), 0);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals("用户协议", page.getStringExtra("title"));
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        findByText(decor(splash), "同意").performClick();
        // Tapping "同意" both stores the flag and starts the SDKs at once, with no wait in between.
        assertTrue(KvStore.getInstance().getBoolean("app_protocol_agree", false));
        assertTrue(GroMoreInitializer.initialized);

        SplashActivity second = launch(SplashActivity.class);
        // With the flag stored, a second splash launch shows no agreement dialog.
        assertNull(findByText(decor(second), "不同意"));
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(() -> findByText(decor(splash), "不同意") != null);
        findByText(decor(splash), "不同意").performClick();
        // Declining finishes the splash and leaves the agreement flag unset.
        assertTrue(splash.isFinishing());
        assertFalse(KvStore.getInstance().getBoolean("app_protocol_agree", false));
    }

    @Test
    public void splashRoutesByToken() {
        // With the agreement already stored, the splash skips the dialog and routes straight away.
        KvStore.getInstance().putBoolean("app_protocol_agree", true);
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(splash::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash also loads app settings from the backend, such as the service phone number
        // and the points switch.
        assertEquals("400-800-1234", UserModel.getInstance().getKefuPhone());
        assertTrue(UserModel.getInstance().getIntegralSwitch());

        // Any stored token sends the next splash launch to `MainActivity` instead of login.
        UserModel.getInstance().setToken("saved");
        SplashActivity again = launch(SplashActivity.class);
        waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatLoginNeedsTheAgreeBoxThenSignsIn() {
        LoginActivity login = launch(LoginActivity.class);
        // After this tap the login button only shows "请同意协议" and starts nothing, so the box is
        // left unchecked; the second tap below checks it.
        login.binding.layoutAgree.performClick();
        login.binding.btnWeChatLogin.performClick();
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.binding.layoutAgree.performClick();
        login.binding.btnWeChatLogin.performClick();
        // The WeChat screen is started from the application context, so its intent is read from
        // the application's shadow, not the login activity's.
        Intent wechat = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // Launching `WXEntryActivity` with that intent completes the sign-in flow and stores a
        // token.
        launch(WXEntryActivity.class, wechat);
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored token must be valid on the backend, giving code 200 from user/info, and the
        // user id becomes "10001".
        assertEquals(200, backend.route("user/info", UserModel.getInstance().getToken(), new java.util.HashMap<>(),
                new com.google.gson.JsonObject()).get("code"));
        assertEquals("10001", UserModel.getInstance().getUserid());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Once ended, the screen leaves no WeChat receiver behind.
        close(login);
        // After the login screen is closed, no receiver may still answer the WeChat refresh
        // action.
        assertFalse(shadowOf((Application) RuntimeEnvironment.getApplication())
                .hasReceiverForIntent(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")));
    }

    @Test
    public void privacyLinkOpensTheWebPage() {
        LoginActivity login = launch(LoginActivity.class);
        // Link index 1 in the agreement text is the privacy policy.
        tapLink(login.binding.tvAgreement, 1);
        WebViewActivity web = launchNext(login, WebViewActivity.class);
        assertEquals("隐私协议", web.titleView.getText().toString());
        waitFor(() -> shadowOf(web.webView).getLastLoadedUrl() != null);
        // The page URL is `baseUrl` plus the fixed privacy page path.
        assertEquals(baseUrl + "app/sampleco/yinsi_dj.html", shadowOf(web.webView).getLastLoadedUrl());
        // The page fills its container; Robolectric's WebView itself measures nothing.
        assertEquals(web.binding.webContainer, web.webView.getParent());
        assertOnScreen(web.binding.webContainer);
    }
}
