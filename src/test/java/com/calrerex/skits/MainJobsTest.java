/*
 * Checks MainActivity's five-page pager and tab bar, the double back-press exit, the version-check
 * dialog and the expired-session dialog. Visibility of the welfare tab follows the integral switch
 * set on UserModel before launch; page changes come from tab clicks or from an EventBus event. The
 * update and session tests reseed the backend: a published version equal to the app's own brings
 * no dialog, and restarting the backend after a first run makes the next request on tab 0 end in
 * the expired-session dialog.
 */
package com.calrerex.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.calrerex.skits.ui.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.likes.ui.MineFragment;
import backend.BackendServer;
import event.Event2;
import event.EventBus;

/** The main screen and its tabs, an expired session, and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends AppTestSupport {

    @Test
    public void mainStartsOnHomeWithWelfareTabAndSwitchesTabs() {
        signIn();
        // The switch is set before launch, since tab2's visibility is checked straight after it.
        UserModel.getInstance().setIntegralSwitch(1);
        MainActivity main = launch(MainActivity.class);
        assertEquals(5, main.binding.viewPager.getAdapter().getItemCount());
        // The pager opens on index 1, not 0.
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.binding.tab2.getVisibility());
        main.binding.tab3.performClick();
        assertEquals(3, main.binding.viewPager.getCurrentItem());
        // An Event2 named switch_main_tab carrying 2 moves the pager; delivery may lag the post,
        // hence waitFor rather than an assert.
        EventBus.getInstance().post(new Event2("switch_main_tab", 2));
        waitFor(() -> main.binding.viewPager.getCurrentItem() == 2);
    }

    @Test
    public void welfareTabHiddenWithoutIntegralSwitch() {
        signIn();
        UserModel.getInstance().setIntegralSwitch(0);
        MainActivity main = launch(MainActivity.class);
        assertEquals(View.GONE, main.binding.tab2.getVisibility());
    }

    @Test
    public void doubleBackExits() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        // The first back press only toasts and keeps the activity; the second one finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateDialogShowsTheNewVersion() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        // With the default seed, launching alone brings up an update dialog that shows V1.1.0.
        waitFor(() -> findByText(decor(main), "V1.1.0") != null);
    }

    @Test
    public void updateCheckFindsNothingNewerOnMainOrMine() throws Exception {
        JsonObject seed = BackendServer.loadSeed();
        // Publishing 1.0.0, the version the about screen shows for the app, leaves nothing newer
        // to offer.
        seed.getAsJsonObject("version").addProperty("androidPubVersion", "1.0.0");
        restartBackend(seed);
        signIn();
        MainActivity main = launch(MainActivity.class);
        main.binding.tab4.performClick();
        MineFragment mine = (MineFragment) main.fragments.get(4);
        waitFor(() -> mine.binding != null);
        // The check at launch and the one from the Mine row must both find nothing: the toast
        // appears and no dialog's later button exists.
        pause();
        scrollTo(mine.binding.checkUpdateLayout);
        assertOnScreen(mine.binding.checkUpdateLayout);
        mine.binding.checkUpdateLayout.performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(findByText(decor(main), "以后再说"));
    }

    @Test
    public void expiredSessionAfterAFirstRunShowsTheDialogAndOkOpensLogin() throws Exception {
        // firstRun leaves the update dialog up, which is dismissed with its later button before
        // the backend restarts.
        MainActivity main = firstRun();
        waitFor(() -> findByText(decor(main), "以后再说") != null);
        findByText(decor(main), "以后再说").performClick();
        // A fresh backend makes the next request from tab 0 end in the expired-session dialog;
        // confirming it empties the token and starts LoginActivity.
        restartBackend(BackendServer.loadSeed());
        main.binding.tab0.performClick();
        waitFor(() -> findByText(decor(main), "登录已过期，是否重新登录") != null);
        findByText(decor(main), "确定").performClick();
        assertEquals("", UserModel.getInstance().getToken());
        assertEquals(LoginActivity.class.getName(),
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
