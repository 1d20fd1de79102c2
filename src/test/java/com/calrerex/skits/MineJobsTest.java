/*
 * Covers the Mine tab and the screens it reaches: profile and VIP card text, the banner reload,
 * row navigation and dialing, system settings with cache size, the recommend switch, clearing and
 * logout, account deletion, the about page, news detail and the bundled web page. Screens opened
 * from rows are verified through the next started Intent rather than by launching them, and
 * dialogs are found by button text in the decor view. The bundled-page test opens the WebView's
 * file chooser twice, first with permissions denied and then with the manifest's permissions
 * granted.
 */
package com.calrerex.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.calrerex.skits.model.response.GroundNewsResponse;
import com.calrerex.skits.ui.activity.AboutUsActivity;
import com.calrerex.skits.ui.activity.AccountDestroyActivity;
import com.calrerex.skits.ui.activity.ConstructionUnitActivity;
import com.calrerex.skits.ui.activity.GroundNewsDetailActivity;
import com.calrerex.skits.ui.activity.LoginActivity;
import com.calrerex.skits.ui.activity.MyLikeListActivity;
import com.calrerex.skits.ui.activity.SystemSettingActivity;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.helpers.KvStore;
import app.likes.ui.MineFragment;

/** The Mine tab and its screens: settings, account deletion, about, news and the bundled page. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends AppTestSupport {

    /**
     * Assigned by mineTab so tests can switch tabs on the host activity afterwards.
     */
    private MainActivity main;

    /**
     * Signs in itself, so callers must not; waiting for the nickname means the user data is bound,
     * not just the view inflated.
     */
    private MineFragment mineTab() {
        signIn();
        main = launch(MainActivity.class);
        main.binding.tab4.performClick();
        MineFragment mine = (MineFragment) main.fragments.get(4);
        waitFor(() -> mine.binding != null && "追剧达人".equals(mine.binding.nicknameText.getText().toString()));
        return mine;
    }

    /**
     * Pops the next Intent started anywhere in the application, so each call consumes one.
     */
    private Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void profileShowsUserAndClosedVipCard() {
        MineFragment mine = mineTab();
        // The user id shows with an ID: prefix, and with no VIP the card offers the open-now
        // action text.
        assertEquals("ID:10001", mine.binding.userIdText.getText().toString());
        assertEquals("立即开通", mine.binding.memberActionText.getText().toString());
    }

    @Test
    public void bannerRefreshesAgainWhenTheTabComesBack() {
        // Agreement is stored first, then SDK setup runs, before the tab is opened and its banner
        // awaited.
        KvStore.getInstance().putBoolean("app_protocol_agree", true);
        com.zenlenix.mvp.App.initSdksIfAgreed(RuntimeEnvironment.getApplication());
        MineFragment mine = mineTab();
        waitFor(() -> mine.bannerAd != null);
        // Keeps the first banner object; after switching away and back, identity must differ,
        // proving a new banner was made.
        Object shown = mine.bannerAd;
        main.binding.tab0.performClick();
        pause();
        main.binding.tab4.performClick();
        waitFor(() -> mine.bannerAd != shown);
    }

    @Test
    public void rowsOpenTheirScreensAndCallCustomerService() {
        MineFragment mine = mineTab();
        mine.binding.myLikeLayout.performClick();
        Intent likes = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(MyLikeListActivity.class.getName(), likes.getComponent().getClassName());
        // The phone number and CALL_PHONE are set up before the click; the row must start
        // ACTION_DIAL with a tel: URI built from that number.
        UserModel.getInstance().setKefuPhone("400-800-1234");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        scrollTo(mine.binding.servicePhoneLayout);
        assertOnScreen(mine.binding.servicePhoneLayout);
        mine.binding.servicePhoneLayout.performClick();
        Intent dial = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getData().toString());
    }

    @Test
    public void settingsStoreRecommendShowAndClearTheCacheAndLogOut() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Emptying the cache directory first makes the size depend only on the file written next:
        // 1536 bytes / 1024 = 1.5, shown as 1.50K.
        for (java.io.File f : app.getCacheDir().listFiles()) {
            f.delete();
        }
        java.nio.file.Files.write(new java.io.File(app.getCacheDir(), "page.cache").toPath(), new byte[1536]);
        SystemSettingActivity settings = launch(SystemSettingActivity.class);
        assertEquals("1.50K", settings.binding.cacheSizeText.getText().toString());
        // One click on the switch must store setting_recommend as true.
        settings.binding.recommendSwitch.performClick();
        assertTrue(KvStore.getInstance().getBoolean("setting_recommend", false));
        settings.binding.clearCacheItem.performClick();
        waitFor(() -> findByText(decor(settings), "确定") != null);
        findByText(decor(settings), "确定").performClick();
        // After confirming, the size text reads 0K; a second clear then only toasts that there is
        // no cache, with no dialog.
        waitFor(() -> "0K".equals(settings.binding.cacheSizeText.getText().toString()));
        pause();
        settings.binding.clearCacheItem.performClick();
        assertEquals("当前无缓存", ShadowToast.getTextOfLatestToast());
        settings.binding.logoutItem.performClick();
        waitFor(() -> findByText(settings.getWindow().getDecorView(), "确定") != null);
        findByText(settings.getWindow().getDecorView(), "确定").performClick();
        // Confirming logout empties the token, checked with waitFor since it may finish after the
        // click.
        waitFor(() -> "".equals(UserModel.getInstance().getToken()));
    }

    @Test
    public void logoutWithoutTokenAsksToSignIn() {
        // No signIn here, so the token is empty and logout only toasts a sign-in prompt.
        SystemSettingActivity settings = launch(SystemSettingActivity.class);
        settings.binding.logoutItem.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAccountNeedsAgreementThenClearsUser() {
        signIn();
        AccountDestroyActivity destroy = launch(AccountDestroyActivity.class);
        // Destroy before ticking the agreement only toasts; after layoutAgree it reveals
        // layoutConfirm, and confirming clears the token and starts LoginActivity.
        destroy.binding.btnDestroy.performClick();
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        destroy.binding.layoutAgree.performClick();
        destroy.binding.btnDestroy.performClick();
        assertEquals(View.VISIBLE, destroy.binding.layoutConfirm.getVisibility());
        destroy.binding.btnConfirm.performClick();
        assertEquals("", UserModel.getInstance().getToken());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aboutShowsSloganAndVersion() {
        // The integral switch is on when the about screen launches and its slogan and V1.0.0 are
        // read.
        UserModel.getInstance().setIntegralSwitch(1);
        AboutUsActivity about = launch(AboutUsActivity.class);
        assertEquals("免费追剧赚金币", about.binding.tvSlogan.getText().toString());
        assertEquals("V1.0.0", about.binding.tvVersion.getText().toString());
    }

    @Test
    public void newsDetailShowsItsRecord() {
        // The record travels as the news_dto Intent extra, so RecordsDTO must be Serializable or
        // Parcelable for putExtra to take it.
        GroundNewsResponse.RecordsDTO news = new GroundNewsResponse.RecordsDTO();
        news.heading = "开机大吉";
        news.content = "新剧今日开机";
        GroundNewsDetailActivity detail = launch(GroundNewsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroundNewsDetailActivity.class).putExtra("news_dto", news));
        assertEquals("开机大吉", detail.binding.tvTitle.getText().toString());
        assertEquals("新剧今日开机", detail.binding.tvContent.getText().toString());
    }

    @Test
    public void bundledPageTakesTheScanResultAndItsFileChooserOpensThePicker() throws Exception {
        ConstructionUnitActivity page = launch(ConstructionUnitActivity.class);
        // The activity loads its page from the app's assets.
        assertEquals("file:///android_asset/debug/index.html", shadowOf(page.webView).getLastLoadedUrl());
        // The scan text arrives as codedContent; its quote must come back escaped in the
        // JavaScript call, so A"1 becomes "A\"1" inside resultScanCodeOne.
        page.onActivityResult(273, android.app.Activity.RESULT_OK, new Intent().putExtra("codedContent", "A\"1"));
        waitFor(() -> shadowOf(page.webView).getLastEvaluatedJavascript() != null);
        assertEquals("javascript:resultScanCodeOne(\"A\\\"1\")", shadowOf(page.webView).getLastEvaluatedJavascript());

        // Refused permissions answer the page's file request as cancelled.
        Uri[][] answer = {new Uri[0]};
        // answer starts as an empty array, so finding null afterwards proves the callback ran and
        // received null.
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, uris -> answer[0] = uris, null);
        pause();
        // The chooser's permission request is read back and answered as two denials through the
        // fragment tagged permission_request.
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        page.getSupportFragmentManager().findFragmentByTag("permission_request")
                .onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(answer[0]);

        // A phone grants what the manifest declares.
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, after which the chooser must start an
        // activity from the picture library package.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        pause();
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, uris -> { }, null);
        // peekNextStartedActivity leaves the Intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib"));
    }
}
