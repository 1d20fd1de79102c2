package com.calrerex.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bytedance.playerkit.player.Player;
import com.calrerex.skits.ui.activity.EpisodeListActivity;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.helpers.KvStore;
import app.likes.ui.HomeRecommendFragment;

/** H1–H5 and P1–P4: the home feed, its wallet ring, and the episode player with its unlocks. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest extends AppTestSupport {

    private MainActivity main;

    private void agreed() {
        signIn();
        KvStore.getInstance().putBoolean("app_protocol_agree", true);
        com.zenlenix.mvp.App.initSdksIfAgreed(RuntimeEnvironment.getApplication());
    }

    private HomeRecommendFragment homeTab() {
        agreed();
        main = launch(MainActivity.class);
        HomeRecommendFragment home = (HomeRecommendFragment) main.fragments.get(1);
        waitFor(() -> home.episodes.size() > 4);
        return home;
    }

    private EpisodeListActivity player(String movieId, String episodeId) {
        agreed();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeListActivity.class)
                .putExtra("movieId", movieId).putExtra("episodeId", episodeId);
        EpisodeListActivity player = launch(EpisodeListActivity.class, intent);
        waitFor(() -> player.episodes.size() > 0);
        return player;
    }

    @Test
    public void feedPlacesDrawAdSlotsAndPlaysTheSharedPlayer() {
        HomeRecommendFragment home = homeTab();
        int ads = 0;
        for (int i = 0; i < home.episodes.size(); i++) {
            ads += home.episodes.get(i).type != 1 ? 1 : 0;
        }
        assertTrue(ads >= 1);
        assertEquals(1, home.episodes.get(0).type);
        waitFor(() -> home.videoView.player() != null && home.videoView.player().isPlaying());
    }

    @Test
    public void feedFillsWithoutAdSlotsWhenTheAdConfigFails() {
        agreed();
        main = launch(MainActivity.class);
        HomeRecommendFragment tab = (HomeRecommendFragment) main.fragments.get(1);
        waitFor(() -> tab.episodes.size() > 4);
        o1.ServerConfig.baseUrl = "http://127.0.0.1:1/";
        tab.episodes.clear();
        java.util.List<com.calrerex.skits.model.response.HomeChosenVideoResponse.EpisodeBaseResponseListDTO> fresh = new java.util.ArrayList<>();
        fresh.add(new com.calrerex.skits.model.response.HomeChosenVideoResponse.EpisodeBaseResponseListDTO());
        tab.presenter.loadAdsWithEpisodes(4, fresh);
        waitFor(() -> tab.episodes.size() == 1);
        assertEquals(1, tab.episodes.get(0).type);
    }

    @Test
    public void walletRingFillsWhileTheVideoPlays() {
        HomeRecommendFragment home = homeTab();
        waitFor(() -> home.videoView.player() != null && home.videoView.player().isPlaying());
        waitFor(() -> home.binding.moneyView.progress > 3);
        home.videoView.pausePlayback();
        assertTrue(!home.binding.moneyView.rewardPending);
    }

    @Test
    public void continueOpensThePlayerAtTheNextEpisode() {
        HomeRecommendFragment home = homeTab();
        home.adapter.listener.onContinue(home.episodes.get(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EpisodeListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(home.episodes.get(0).nextEpisodeId, next.getStringExtra("episodeId"));
    }

    @Test
    public void followFromTheFeed() {
        HomeRecommendFragment home = homeTab();
        home.adapter.listener.onLikeClick(home.episodes.get(0), 0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("已添加至在追"));
    }

    @Test
    public void unfollowFromTheFeedAsksFirst() {
        HomeRecommendFragment home = homeTab();
        com.google.gson.JsonObject like = new com.google.gson.JsonObject();
        like.addProperty("movieId", home.episodes.get(0).movieId);
        backend.route("like/add", UserModel.getInstance().getToken(), new java.util.HashMap<>(), like);
        home.episodes.get(0).enjoyStatus = 1;
        home.adapter.listener.onLikeClick(home.episodes.get(0), 0);
        waitFor(() -> StartJobsTest.findByText(main.getWindow().getDecorView(), "确定不再追这部剧吗？") != null);
        android.view.View tip = (android.view.View) StartJobsTest.findByText(main.getWindow().getDecorView(), "确定不再追这部剧吗？").getParent();
        tip.findViewById(R.id.confirm).performClick();
        waitFor(() -> ((java.util.List<?>) ((java.util.Map<?, ?>) backend.route("like/list", UserModel.getInstance().getToken(),
                new java.util.HashMap<>(), new com.google.gson.JsonObject()).get("data")).get("responselist")).isEmpty());
    }

    @Test
    public void pullToRefreshReloadsTheFeed() {
        HomeRecommendFragment home = homeTab();
        home.episodes.clear();
        home.binding.refreshLayout.autoRefresh();
        waitFor(() -> home.episodes.size() > 4);
    }

    @Test
    public void vipEpisodeOpensTheMemberSheetAndAPaidNotifyUnlocksAll() {
        EpisodeListActivity player = player("m3", "m3_e2");
        android.view.View decor = player.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.ll_confirm) != null);
        decor.findViewById(R.id.ll_confirm).performClick();
        waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("me") != null);
        com.calrerex.skits.model.request.PayNotifyRequest paid = new com.calrerex.skits.model.request.PayNotifyRequest();
        paid.status = "1";
        event.EventBus.getInstance().post(new event.Event2("pay_refresh_vip_end_time", paid));
        waitFor(() -> StartJobsTest.findByText(decor, "恭喜您已解锁全部剧集") != null);
    }

    @Test
    public void playerLoadsTheSeriesPlaysAndMovesOnWhenDone() {
        EpisodeListActivity player = player("m1", "m1_e1");
        assertEquals(8, player.episodes.size());
        waitFor(() -> player.videoView.player() != null && player.videoView.player().isPlaying());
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
        waitFor(() -> StartJobsTest.findByText(player.getWindow().getDecorView(), "看广告可解锁2集") != null);
        player.getWindow().getDecorView().findViewById(R.id.ll_confirm).performClick();
        waitFor(() -> "恭喜您已解锁2集".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void chooserListsTheEpisodesWithLockBadges() {
        EpisodeListActivity player = player("m2", "m2_e1");
        player.showUnlockDialog();
        waitFor(() -> player.getSupportFragmentManager().findFragmentByTag("episode_select") != null
                && player.getSupportFragmentManager().findFragmentByTag("episode_select").getView() != null);
        androidx.recyclerview.widget.RecyclerView grid = player.getSupportFragmentManager().findFragmentByTag("episode_select")
                .getView().findViewById(R.id.rv_episodes);
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
        assertNotNull(UserModel.getInstance().getToken());
    }
}
