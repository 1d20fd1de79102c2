/*
 * Drives the followed-series tab, the likes screen and the watch-history screen against the
 * backend held by AppTestSupport. Each test signs in, seeds likes or plays by posting straight to
 * the backend's like/add and movie/play routes with the current token, then launches a screen and
 * polls with waitFor until its adapters show that data. Edit and delete flows tick isChecked on
 * adapter items directly, press the screen's delete button and confirm the dialog found by its
 * button text. The last two tests reseed the backend with extra series to exercise paging, a
 * failed load-more and a return to the history screen.
 */
package com.calrerex.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calrerex.skits.model.response.LikeListResponse;
import com.calrerex.skits.ui.activity.MyLikeListActivity;
import com.calrerex.skits.ui.activity.WatchHistoryActivity;
import com.google.gson.JsonObject;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.likes.ui.LikeListFragment;

/** The 在追 tab, my likes and watch history. */
@RunWith(RobolectricTestRunner.class)
public class ListJobsTest extends AppTestSupport {

    /**
     * Adds a like for movieId through the backend route, so later screens load it from like/list;
     * signIn must run first because the current token is sent.
     */
    private void follow(String movieId) {
        JsonObject like = new JsonObject();
        like.addProperty("movieId", movieId);
        backend.route("like/add", UserModel.getInstance().getToken(), new HashMap<>(), like);
    }

    /**
     * Records a play of episodeId through the movie/play route, so it shows up in the history
     * strip and the history screen.
     */
    private void watch(String episodeId) {
        JsonObject play = new JsonObject();
        play.addProperty("episodeId", episodeId);
        backend.route("movie/play", UserModel.getInstance().getToken(), new HashMap<>(), play);
    }

    /**
     * Counts only items whose type is 1; the tab tests compare against this rather than the item
     * count, so rows of any other type in the same list never change the expected numbers, e.g.
     * two follows give 2.
     */
    private int series(java.util.List<LikeListResponse.ResponselistDTO> items) {
        int count = 0;
        for (LikeListResponse.ResponselistDTO item : items) {
            count += item.type == 1 ? 1 : 0;
        }
        return count;
    }

    /**
     * Assigned by followTab so a test can reach the host activity's pager and decor view after the
     * tab is shown.
     */
    private MainActivity main;

    /**
     * The cast assumes index 0 of main.fragments holds the LikeListFragment that the first tab
     * shows.
     */
    private LikeListFragment followTab() {
        main = launch(MainActivity.class);
        main.binding.tab0.performClick();
        LikeListFragment tab = (LikeListFragment) main.fragments.get(0);
        // Without this wait, assertions could run before the fragment inflated its binding or
        // finished its first load.
        waitFor(() -> tab.loaded && tab.binding != null);
        return tab;
    }

    @Test
    public void followedGridWithHistoryStrip() {
        signIn();
        follow("m1");
        follow("m2");
        watch("m1_e2");
        LikeListFragment tab = followTab();
        // Two follows must give two type-1 rows, and one play one history entry, before the
        // strip's visibility is checked.
        waitFor(() -> series(tab.likeAdapter.getItems()) == 2);
        waitFor(() -> tab.historyAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, tab.binding.historyLayout.getVisibility());
    }

    @Test
    public void emptyGridOffersTheTheaterAndCannotEdit() {
        signIn();
        LikeListFragment tab = followTab();
        // The wait ends once the empty_goto view exists inside stateLayout, the sign that the
        // empty layout is shown.
        waitFor(() -> tab.binding.stateLayout.findViewById(com.zenlenix.R$id.empty_goto) != null);
        // Edit with no items must only toast, not open edit mode.
        tab.binding.btnEdit.performClick();
        assertEquals("暂无数据，无法编辑", ShadowToast.getTextOfLatestToast());
        tab.binding.stateLayout.findViewById(com.zenlenix.R$id.empty_goto).performClick();
        // The empty view's button moves the main pager to page 3.
        assertEquals(3, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void editModeDeletesCheckedSeries() {
        signIn();
        follow("m1");
        LikeListFragment tab = followTab();
        waitFor(() -> series(tab.likeAdapter.getItems()) == 1);
        tab.binding.btnEdit.performClick();
        assertEquals(View.VISIBLE, tab.binding.editBar.getVisibility());
        for (LikeListResponse.ResponselistDTO item : tab.likeAdapter.getItems()) {
            // Ticks exactly the type-1 rows, so the delete covers the one followed series.
            item.isChecked = item.type == 1;
        }
        tab.binding.btnDelete.performClick();
        // Delete asks for confirmation; the dialog is found by its button text in the activity's
        // decor view.
        waitFor(() -> findByText(main.getWindow().getDecorView(), "确定") != null);
        findByText(main.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> series(tab.likeAdapter.getItems()) == 0);
        // Queries like/list on the backend directly, proving the delete reached the server and not
        // just the adapter.
        Map<?, ?> left = (Map<?, ?>) backend.route("like/list", UserModel.getInstance().getToken(), new HashMap<>(), new JsonObject()).get("data");
        assertTrue(((java.util.List<?>) left.get("responselist")).isEmpty());
    }

    @Test
    public void myLikesListsAndDeletes() {
        signIn();
        follow("m1");
        follow("m4");
        MyLikeListActivity likes = launch(MyLikeListActivity.class);
        waitFor(() -> likes.likeAdapter.getItemCount() == 2);
        assertOnScreen(likes.binding.listView);
        // Ticks the first of the two likes; after confirming, the success toast and a count of 1
        // must follow.
        likes.likeAdapter.getItems().get(0).isChecked = true;
        likes.binding.deleteButton.performClick();
        waitFor(() -> findByText(likes.getWindow().getDecorView(), "确定") != null);
        findByText(likes.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> likes.likeAdapter.getItemCount() == 1);
    }

    @Test
    public void watchHistoryListsAndNeedsASelectionToDelete() {
        signIn();
        watch("m2_e1");
        WatchHistoryActivity history = launch(WatchHistoryActivity.class);
        waitFor(() -> history.adapter.getItemCount() == 1);
        // Pressing delete with nothing ticked only toasts; ticking the single item and confirming
        // then empties the list.
        history.rightLayout.performClick();
        history.binding.deleteButton.performClick();
        assertEquals("请选择要删除的剧集", ShadowToast.getTextOfLatestToast());
        history.adapter.getItems().get(0).isChecked = true;
        history.binding.deleteButton.performClick();
        waitFor(() -> findByText(history.getWindow().getDecorView(), "确定") != null);
        findByText(history.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> history.adapter.getItemCount() == 0);
    }

    @Test
    public void followedGridAsksAgainForAPageThatFailedToLoad() throws Exception {
        // Reseeds with eight extra series so the twelve follows below span more than one page of
        // the grid.
        restartBackend(seedWithSeries(8));
        signIn();
        for (String movieId : new String[]{"m1", "m2", "m3", "m4", "s1", "s2", "s3", "s4", "s5", "s6", "s7", "s8"}) {
            follow(movieId);
        }
        LikeListFragment tab = followTab();
        // Nine series rows arrive first; loadMoreAfterANetworkFailure makes the next page fail
        // once, and the tab must ask again until all 12 are shown.
        waitFor(() -> series(tab.likeAdapter.getItems()) == 9);
        loadMoreAfterANetworkFailure(tab.binding.refreshLayout);
        waitFor(() -> series(tab.likeAdapter.getItems()) == 12);
    }

    @Test
    public void historyShowsItsFirstPageAgainAfterPlaying() throws Exception {
        // Twelve extra series plus the four below give 16 plays, one per series.
        restartBackend(seedWithSeries(12));
        signIn();
        for (String movieId : new String[]{"m1", "m2", "m3", "m4"}) {
            watch(movieId + "_e1");
        }
        for (int i = 1; i <= 12; i++) {
            watch("s" + i + "_e1");
        }
        WatchHistoryActivity history = launch(WatchHistoryActivity.class);
        // The first page holds 15 entries and a load-more adds the 16th.
        waitFor(() -> history.adapter.getItemCount() == 15);
        history.binding.refreshLayout.autoLoadMore();
        waitFor(() -> history.adapter.getItemCount() == 16);
        // Leaving and coming back must reload from the first page, so the count drops back to 15.
        leaveAndReturn(history);
        waitFor(() -> history.adapter.getItemCount() == 15);
        // Collecting movieIds into a set shows the 15 reloaded rows are all distinct, with nothing
        // duplicated from the earlier second page.
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (LikeListResponse.ResponselistDTO item : history.adapter.getItems()) {
            shown.add(item.movieId);
        }
        assertEquals(15, shown.size());
    }
}
