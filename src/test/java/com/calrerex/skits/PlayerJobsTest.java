/*
 * Robolectric tests for the home recommendation feed and the episode player screen. They run
 * against the test backend reached through `backend.route`, reseeded with `restartBackend` where a
 * test needs other data. A few helpers build each starting state and the tests then call on it.
 * `agreed()` signs in and records the agreement. `homeTab()` launches `MainActivity`, stores it in
 * `main` and waits for the feed and the update dialog. `playingFeed()` dismisses that dialog and
 * waits for playback. `player()` opens `EpisodeListActivity` at a given series and episode. Tests
 * then call adapter listeners, views and backend routes directly and poll results with `waitFor`.
 */
package com.calrerex.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.ui.activity.EpisodeListActivity;
import com.calrerex.skits.ui.fragment.MemberPayFragment;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.helpers.KvStore;
import app.likes.ui.HomeRecommendFragment;
import backend.BackendServer;

/** The home feed with its wallet ring, and the episode player with its unlocks. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest extends AppTestSupport {

    /**
     * Set by `homeTab()` or directly by a test, and read by later steps of that test, so any use
     * before one of those runs sees null.
     */
    private MainActivity main;

    /**
     * Writes the agreement flag before calling `initSdksIfAgreed`, so that call already sees the
     * flag stored.
     */
    private void agreed() {
        signIn();
        KvStore.getInstance().putBoolean("app_protocol_agree", true);
        com.zenlenix.mvp.App.initSdksIfAgreed(RuntimeEnvironment.getApplication());
    }

    /** The home feed as it first shows, under the update dialog. */
    private HomeRecommendFragment homeTab() {
        agreed();
        main = launch(MainActivity.class);
        // Index 1 of the activity's fragment list is the home feed; the cast fails if that slot
        // holds another fragment.
        HomeRecommendFragment home = (HomeRecommendFragment) main.fragments.get(1);
        // Waits for both conditions, so every test built on this helper starts with more than four
        // feed items loaded and the update dialog still open.
        waitFor(() -> home.episodes.size() > 4 && findByText(decor(main), "以后再说") != null);
        return home;
    }

    private HomeRecommendFragment playingFeed() {
        HomeRecommendFragment home = homeTab();
        findByText(decor(main), "以后再说").performClick();
        // Clicking "以后再说" closes the update dialog; the feed is not expected to play before that.
        waitFor(() -> playing(home));
        return home;
    }

    private static boolean playing(HomeRecommendFragment home) {
        // Checks `player()` for null before `isPlaying()`, because the player is absent until the
        // video view has started one.
        return home.videoView.player() != null && home.videoView.player().isPlaying();
    }

    private EpisodeListActivity player(String movieId, String episodeId) {
        agreed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeListActivity.class)
                .putExtra("movieId", movieId).putExtra("episodeId", episodeId);
        EpisodeListActivity player = launch(EpisodeListActivity.class, intent);
        // Only waits for at least one episode, so tests that need playback or a dialog wait for
        // that themselves.
        waitFor(() -> player.episodes.size() > 0);
        return player;
    }

    private Map<?, ?> backendData(String endpoint) {
        // Calls the route with the signed-in user's token, an empty parameter map and an empty
        // JSON body, and returns the response's "data" entry cast to a map.
        return (Map<?, ?>) backend.route(endpoint, UserModel.getInstance().getToken(), new HashMap<>(), new JsonObject()).get("data");
    }

    /**
     * Twelve pauses give the feed time to start if it were going to; with the dialog open it must
     * neither play nor start another activity.
     */
    @Test
    public void feedWaitsForTheUpdateDialogThenPlaysWithDrawAdSlots() {
        HomeRecommendFragment home = homeTab();
        for (int i = 0; i < 12; i++) {
            pause();
        }
        assertFalse(playing(home));
        assertNull(shadowOf(main).getNextStartedActivity());

        findByText(decor(main), "以后再说").performClick();
        waitFor(() -> playing(home));
        int ads = 0;
        for (int i = 0; i < home.episodes.size(); i++) {
            // Items whose `type` is not 1 are counted as ad slots; the next asserts require at
            // least one of them and a video item (type 1) at position 0.
            ads += home.episodes.get(i).type != 1 ? 1 : 0;
        }
        assertTrue(ads >= 1);
        assertEquals(1, home.episodes.get(0).type);
    }

    @Test
    public void feedFillsWithoutAdSlotsWhenTheAdConfigFails() {
        HomeRecommendFragment tab = homeTab();
        // Port 1 on the loopback address refuses connections, so the ad configuration request made
        // by the next load fails.
        o1.ServerConfig.baseUrl = "http://127.0.0.1:1/";
        tab.episodes.clear();
        java.util.List<com.calrerex.skits.model.response.HomeChosenVideoResponse.EpisodeBaseResponseListDTO> fresh = new java.util.ArrayList<>();
        fresh.add(new com.calrerex.skits.model.response.HomeChosenVideoResponse.EpisodeBaseResponseListDTO());
        // Passes a list with one blank episode; the wait below expects exactly that one item back,
        // with no ad slots mixed in.
        tab.presenter.loadAdsWithEpisodes(4, fresh);
        waitFor(() -> tab.episodes.size() == 1);
        assertEquals(1, tab.episodes.get(0).type);
    }

    @Test
    public void anEmptyFeedShowsNoPageAndPlaysNothing() throws Exception {
        JsonObject seed = BackendServer.loadSeed();
        // Emptying both "series" and "columnTwo" in the seed, then restarting the backend before
        // launch, gives the feed no data at all.
        seed.add("series", new com.google.gson.JsonArray());
        seed.add("columnTwo", new com.google.gson.JsonArray());
        restartBackend(seed);
        agreed();
        main = launch(MainActivity.class);
        HomeRecommendFragment home = (HomeRecommendFragment) main.fragments.get(1);
        waitFor(() -> findByText(decor(main), "以后再说") != null);
        findByText(decor(main), "以后再说").performClick();
        // Two pauses after dismissing the dialog, then the adapter must hold zero items and
        // nothing may be playing.
        pause();
        pause();
        assertEquals(0, home.adapter.getItemCount());
        assertFalse(playing(home));
    }

    @Test
    public void walletRingFillsWhileTheVideoPlaysAndItsIconOpensWelfare() {
        HomeRecommendFragment home = playingFeed();
        // The ring's `progress` only grows while the video plays, so a value above 3 shows it
        // advanced during playback.
        waitFor(() -> home.binding.moneyView.progress > 3);
        View icon = home.binding.moneyView.binding.walletIcon;
        assertTrue(icon.isShown());
        assertOnScreen(icon);
        icon.performClick();
        // Tapping the wallet icon switches the main pager to page 2.
        waitFor(() -> main.binding.viewPager.getCurrentItem() == 2);
    }

    @Test
    public void dragPastTheFeedsEndShowsTheLastOneHintOncePerDrag() {
        HomeRecommendFragment home = playingFeed();
        // Jumps straight to the last feed item without animation, so each drag starts at the end
        // of the feed.
        home.binding.viewPager.setCurrentItem(home.episodes.size() - 1, false);
        pause();
        View layout = home.binding.refreshLayout;
        for (int drag = 0; drag < 2; drag++) {
            // Toasts are reset per drag, so the count of 1 checked below means one hint per drag,
            // not one per move event.
            ShadowToast.reset();
            long down = SystemClock.uptimeMillis();
            float x = layout.getWidth() / 2f;
            float y = layout.getHeight() * 0.8f;
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 20; i++) {
                // Twenty moves, 16 ms apart and 20 px higher each time, reach 400 px above the
                // start, matching the `ACTION_UP` position; idling the main looper after each move
                // lets the layout handle it.
                layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
                shadowOf(Looper.getMainLooper()).idle();
            }
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x, y - 400, 0));
            pause();
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals("已经是最后一个", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void continueOpensThePlayerAtTheNextEpisode() {
        HomeRecommendFragment home = homeTab();
        // Calls the adapter's continue callback directly for the first item, without a view tap.
        home.adapter.listener.onContinue(home.episodes.get(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EpisodeListActivity.class.getName(), next.getComponent().getClassName());
        // The player must open at the item's `nextEpisodeId`, not at the item's own episode.
        assertEquals(home.episodes.get(0).nextEpisodeId, next.getStringExtra("episodeId"));
    }

    @Test
    public void followFromTheFeed() {
        HomeRecommendFragment home = homeTab();
        // The playing page's series is followed; a tap on the next series' heart, before its
        // page plays, follows that one.
        home.episodes.get(0).enjoyStatus = 1;
        int next = 1;
        // Skips ad slots and items of the same series as item 0, so the heart tapped belongs to
        // another series; throws if no such item exists.
        while (home.episodes.get(next).type != 1 || home.episodes.get(next).movieId.equals(home.episodes.get(0).movieId)) {
            next++;
        }
        home.adapter.listener.onLikeClick(home.episodes.get(next), next);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("已添加至在追"));
        assertEquals(1, home.episodes.get(next).enjoyStatus);
        // Item 0 keeps `enjoyStatus` 1, so the follow changed only the tapped series.
        assertEquals(1, home.episodes.get(0).enjoyStatus);
    }

    @Test
    public void unfollowFromTheFeedAsksFirst() {
        HomeRecommendFragment home = homeTab();
        JsonObject like = new JsonObject();
        like.addProperty("movieId", home.episodes.get(0).movieId);
        // Adds the like on the backend first, so the server state matches the `enjoyStatus` of 1
        // set next and the unfollow has something to remove.
        backend.route("like/add", UserModel.getInstance().getToken(), new HashMap<>(), like);
        home.episodes.get(0).enjoyStatus = 1;
        home.adapter.listener.onLikeClick(home.episodes.get(0), 0);
        waitFor(() -> shownView(decor(main), R.id.confirm) != null);
        shownView(decor(main), R.id.confirm).performClick();
        // Unfollowing goes through the confirm button; the backend's like list must end up empty.
        waitFor(() -> ((java.util.List<?>) backendData("like/list").get("responselist")).isEmpty());
    }

    @Test
    public void pullToRefreshReloadsTheFeed() {
        HomeRecommendFragment home = homeTab();
        // Clearing the list first means the wait below passes only if the refresh loads the feed
        // again.
        home.episodes.clear();
        home.binding.refreshLayout.autoRefresh();
        waitFor(() -> home.episodes.size() > 4);
    }

    @Test
    public void vipEpisodeOpensTheMemberSheetAndPayingUnlocksAll() {
        // Episode m3_e2 is a VIP episode; its dialog's `ll_confirm` button opens the member sheet
        // under the fragment tag "me".
        EpisodeListActivity player = player("m3", "m3_e2");
        View decor = decor(player);
        waitFor(() -> decor.findViewById(R.id.ll_confirm) != null);
        decor.findViewById(R.id.ll_confirm).performClick();
        waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("me") != null);
        MemberPayFragment plans = (MemberPayFragment) player.getSupportFragmentManager().findFragmentByTag("me");
        // Waits until the sheet has a plan id set, so the payment below is made for a chosen plan.
        waitFor(() -> plans.vipGearId != 0);
        // With `payErrCode` set to `ERR_OK`, the WeChat payment result reports success.
        WXAPIFactory.payErrCode = BaseResp.ErrCode.ERR_OK;
        payWithWeChat(plans);
        waitFor(() -> findByText(decor, "恭喜您已解锁全部剧集") != null);
        // The backend's user info must now carry a non-empty `vipEndDate`.
        assertFalse(((String) backendData("user/info").get("vipEndDate")).isEmpty());
        shownView(decor, R.id.confirm).performClick();
        // After confirming, the player must be back on m3_e2 and playing it.
        waitFor(() -> "m3_e2".equals(player.episodes.get(player.currentPosition).episodeId)
                && player.videoView.player() != null && player.videoView.player().isPlaying());
    }

    @Test
    public void playerLoadsTheSeriesPlaysAndMovesOnWhenDone() {
        EpisodeListActivity player = player("m1", "m1_e1");
        // The m1 series in the seed has eight episodes.
        assertEquals(8, player.episodes.size());
        waitFor(() -> player.videoView.player() != null && player.videoView.player().isPlaying());
        assertTrue(player.loadingDialog == null || !player.loadingDialog.isShowing());
        // Position 1 is reached only when the player moves on from the first episode by itself.
        waitFor(() -> player.currentPosition == 1);
    }

    @Test
    public void followFromThePlayer() {
        EpisodeListActivity player = player("m4", "m4_e1");
        player.adapter.actionListener.onFollowClick(player.episodes.get(0), 0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("已添加至在追"));
    }

    @Test
    public void lockedEpisodeOpensTheCountdownUnlockAndTheRewardAdUnlocks() {
        EpisodeListActivity player = player("m1", "m1_e4");
        // Episode m1_e4 is locked, and its dialog offers to unlock two episodes by watching an ad.
        waitFor(() -> findByText(decor(player), "看广告可解锁2集") != null);
        decor(player).findViewById(R.id.ll_confirm).performClick();
        waitFor(() -> "恭喜您已解锁2集".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chooserListsTheEpisodesWithLockBadges() {
        EpisodeListActivity player = player("m2", "m2_e1");
        player.showEpisodeSelectDialog();
        waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("episode_select") != null
                && player.getSupportFragmentManager().findFragmentByTag("episode_select").getView() != null);
        RecyclerView grid = player.getSupportFragmentManager().findFragmentByTag("episode_select")
                .getView().findViewById(R.id.rv_episodes);
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        // The grid is measured unbounded and laid out at 1080×1920 by hand so its rows exist as
        // children; `getChildAt` is otherwise empty.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Episode 2 (child 1) shows no lock background, and episode 3 (child 2) shows one.
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.lockBg).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.lockBg).getVisibility());
    }
}
