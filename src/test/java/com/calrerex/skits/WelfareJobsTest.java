/*
 * Drives the welfare tab of MainActivity under Robolectric against the in-process backend from
 * AppTestSupport. Each test signs in, opens the tab or a view, and sets off its action by a click
 * or by an EventBus post. It then waits for the screen, a toast or KvStore to change, and checks
 * coins or task state by calling backend.route directly with the session token.
 */
package com.calrerex.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calrerex.skits.ui.view.MyGoldView;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.helpers.KvStore;
import app.likes.ui.WelfareFragment;
import app.view.binding.WelfareBinding;
import event.Event2;
import event.EventBus;

/** Coins and the welfare cards, daily sign-in, tasks, the treasure box and the gold view. */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest extends AppTestSupport {

    private MainActivity main;

    /**
     * Agreeing to the protocol in KvStore before initSdksIfAgreed and setting the integral switch
     * must both happen before MainActivity launches. Index 2 of main.fragments is the fragment
     * that the tab2 click shows.
     */
    private WelfareFragment welfareTab() {
        signIn();
        KvStore.getInstance().putBoolean("app_protocol_agree", true);
        com.zenlenix.mvp.App.initSdksIfAgreed(org.robolectric.RuntimeEnvironment.getApplication());
        UserModel.getInstance().setIntegralSwitch(1);
        main = launch(MainActivity.class);
        main.binding.tab2.performClick();
        WelfareFragment welfare = (WelfareFragment) main.fragments.get(2);
        // Returns only once both welfare cards are bound, so callers can look up their views right
        // away.
        waitFor(() -> welfare.binding != null && ((WelfareBinding) welfare.binding).recyclerView.getAdapter() != null
                && ((WelfareBinding) welfare.binding).recyclerView.getAdapter().getItemCount() == 2);
        return welfare;
    }

    private View text(String text) {
        return findByText(main.getWindow().getDecorView(), text);
    }

    private String token() {
        return UserModel.getInstance().getToken();
    }

    @Test
    public void cardsAndAutomaticSignInWithItsDialog() {
        WelfareFragment welfare = welfareTab();
        // Opening the tab signs in by itself; this test sends no sign request of its own before
        // the dialog appears.
        waitFor(() -> text("签到成功") != null);
        assertNotNull(text("+100"));
        main.getWindow().getDecorView().findViewById(R.id.ll_confirm).performClick();
        waitFor(() -> welfare.binding != null && welfare.getView() != null
                && ((WelfareBinding) welfare.binding).coinText.getText().toString().startsWith("100≈"));
        // A second sign on the same day pays nothing, so awardNum is 0.
        Map<String, Object> again = backend.route("welfare/sign", token(), new HashMap<>(), new com.google.gson.JsonObject());
        assertEquals(0, ((Map<?, ?>) again.get("data")).get("awardNum"));
    }

    @Test
    public void claimingACompletedTaskPaysItsCoins() {
        signIn();
        com.google.gson.JsonObject like = new com.google.gson.JsonObject();
        like.addProperty("movieId", "m1");
        backend.route("like/add", token(), new HashMap<>(), like);
        WelfareFragment welfare = welfareTab();
        com.calrerex.skits.model.request.EarnBenefitsRequest claim = new com.calrerex.skits.model.request.EarnBenefitsRequest();
        // The like added before launch counts toward this task, so the claim posted here is for a
        // completed task.
        claim.actionType = 203;
        claim.type = 2;
        EventBus.getInstance().post(new Event2("earn_benefits", claim));
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<?, ?> coins = (Map<?, ?>) backend.route("coin/balance", token(), new HashMap<>(), new com.google.gson.JsonObject()).get("data");
        // Uses at least, not equals, because opening the tab has already paid the sign-in coins on
        // top of the task reward.
        assertTrue(Integer.parseInt((String) coins.get("remain")) >= 300);
    }

    @Test
    public void taskGoSwitchesToTheTheaterTab() {
        WelfareFragment welfare = welfareTab();
        ((WelfareBinding) welfare.binding).recyclerView.scrollToPosition(1);
        waitFor(() -> text("追剧得金币") != null);
        View row = (View) text("追剧得金币").getParent();
        // Climbs from the label to the view whose parent is a RecyclerView, which is the row that
        // handles clicks and holds tv_btn.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals("去完成", ((android.widget.TextView) row.findViewById(R.id.tv_btn)).getText().toString());
        row.performClick();
        // Item 3 of the main view pager is the theater tab.
        assertEquals(3, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void treasureBoxPaysAfterItsRewardAdThenCountsDown() {
        welfareTab();
        assertOnScreen(main.treasureBox);
        main.treasureBox.clickBox();
        waitFor(() -> text("宝箱奖励") != null);
        View offer = (View) text("宝箱奖励").getParent();
        offer.findViewById(R.id.ll_confirm).performClick();
        // The stored time gap is what the box checks next, so it must be saved before the second
        // click.
        waitFor(() -> KvStore.getInstance().getLong("open_treasure_box_time_gap", 0) > 0);
        main.treasureBox.clickBox();
        // The second click falls inside the countdown, so a "come back later" toast is shown
        // instead of a new offer.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("后再来领取宝箱奖励~"));
    }

    @Test
    public void goldViewFollowsMyCoin() {
        signIn();
        // Signs in through the backend directly, so the balance is 100 without the welfare tab
        // ever opening.
        backend.route("welfare/sign", token(), new HashMap<>(), new com.google.gson.JsonObject());
        MyGoldView gold = new MyGoldView(launch(MainActivity.class), null);
        // MyGoldView is expected to fetch the balance again when it receives the my_coin event.
        EventBus.getInstance().post(new Event2("my_coin", ""));
        waitFor(() -> "100".equals(gold.binding.tvGold.getText().toString()));
    }
}
