package com.calrerex.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.calrerex.skits.ui.activity.LoginActivity;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog.DialogFactory;
import event.Event2;
import event.EventBus;

/** S5–S7: the main screen, session expiry and the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends AppTestSupport {

    @Test
    public void mainStartsOnHomeWithWelfareTabAndSwitchesTabs() {
        signIn();
        UserModel.getInstance().setIntegralSwitch(1);
        MainActivity main = launch(MainActivity.class);
        assertEquals(5, main.binding.viewPager.getAdapter().getItemCount());
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.binding.tab2.getVisibility());
        main.binding.tab3.performClick();
        assertEquals(3, main.binding.viewPager.getCurrentItem());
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
        waitFor(() -> StartJobsTest.findByText(main.getWindow().getDecorView(), "V1.1.0") != null);
    }

    @Test
    public void tokenExpiredShowsSessionDialogAndOkOpensLogin() {
        UserModel.getInstance().setToken("expired");
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> StartJobsTest.findByText(main.getWindow().getDecorView(), "登录已过期，是否重新登录") != null);
        View ok = StartJobsTest.findByText(main.getWindow().getDecorView(), "确定");
        assertNotNull(ok);
        ok.performClick();
        assertEquals("", UserModel.getInstance().getToken());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
