/*
 * Robolectric tests for the theater tab of `MainActivity`, its category pages and following series
 * from them. `theaterTab()` signs in, opens the tab and waits for its two category pages. `page()`
 * gets one category fragment and waits for its rows. Each follow or unfollow is checked against
 * the backend's like list through `likedIds()`. Several tests reseed the backend first to get more
 * rows or an empty carousel. `main` is set by `theaterTab()` and must be set before a test builds
 * views on it.
 */
package com.calrerex.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calrerex.skits.model.response.TheaterMovieListResponse;
import com.calrerex.skits.ui.view.TheaterBannerView;
import com.calrerex.skits.ui.view.TheaterStyle2View;
import com.calrerex.skits.ui.view.TheaterStyle5View;
import com.google.gson.JsonObject;
import com.zenlenix.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.likes.ui.TheaterMovieListFragment;
import app.likes.ui.TheaterTabFragment;
import backend.BackendServer;

/** The theater tab, its category pages and following from them. */
@RunWith(RobolectricTestRunner.class)
public class TheaterJobsTest extends AppTestSupport {

    /**
     * Set only by `theaterTab()`; it is null in a test until that helper runs.
     */
    private MainActivity main;

    private TheaterTabFragment theaterTab() {
        signIn();
        main = launch(MainActivity.class);
        // Tab 3's button opens the theater tab, which is fragment index 3.
        main.binding.tab3.performClick();
        TheaterTabFragment tab = (TheaterTabFragment) main.fragments.get(3);
        // Waits until the pager adapter exists with exactly two category pages.
        waitFor(() -> tab.pagerAdapter != null && tab.pagerAdapter.getCount() == 2);
        return tab;
    }

    private TheaterMovieListFragment page(TheaterTabFragment tab, int index) {
        // Takes the page fragment from the pager adapter; it is cast inside the wait because
        // `page` is declared as a plain `Fragment`.
        Fragment page = tab.pagerAdapter.getItem(index);
        waitFor(() -> ((TheaterMovieListFragment) page).movieAdapter != null
                && ((TheaterMovieListFragment) page).movieAdapter.getItemCount() > 0);
        return (TheaterMovieListFragment) page;
    }

    @Test
    public void categoryTitlesComeFromColumnOneAndATapShowsThatCategory() {
        TheaterTabFragment tab = theaterTab();
        waitFor(() -> findByText(tab.getView(), "新剧") != null);
        findByText(tab.getView(), "新剧").performClick();
        // Tapping the "新剧" title selects page 1, and the adapter's `currentFragment` must be that
        // same page.
        assertEquals(1, tab.binding.viewPager.getCurrentItem());
        assertSame(tab.pagerAdapter.getItem(1), tab.pagerAdapter.currentFragment);
        List<String> names = new java.util.ArrayList<>();
        for (TheaterMovieListResponse.ColumnTwoListDTO row : page(tab, 1).movieAdapter.getItems()) {
            names.add(row.name);
        }
        // Page 1 lists its own category's rows, including "新剧速递", and none from page 0 such as
        // "热播".
        assertTrue(names.toString(), names.contains("新剧速递"));
        assertFalse(names.toString(), names.contains("热播"));
    }

    @Test
    public void categoryPageDrawsRowsByStyle() {
        TheaterMovieListFragment page = page(theaterTab(), 0);
        List<TheaterMovieListResponse.ColumnTwoListDTO> rows = page.movieAdapter.getItems();
        int banner = 0;
        int styled = 0;
        for (TheaterMovieListResponse.ColumnTwoListDTO row : rows) {
            banner += row.type == 1 ? 1 : 0;
            styled += row.type == 2 && row.style > 0 ? 1 : 0;
        }
        // Type 1 rows are banners and type 2 rows with a positive style are styled rows; page 0
        // holds one banner and four styled rows.
        assertEquals(1, banner);
        assertEquals(4, styled);
    }

    @Test
    public void followFromTheBannerThenUnfollow() {
        TheaterMovieListFragment page = page(theaterTab(), 0);
        waitFor(() -> find(page.getView(), view -> view instanceof TheaterBannerView) != null);
        TheaterBannerView banner = (TheaterBannerView) find(page.getView(), view -> view instanceof TheaterBannerView);
        ViewPager2 pager = banner.binding.banner.getViewPager2();
        // A `ViewPager2`'s first child is its inner `RecyclerView`; the holder at the pager's
        // current item is the banner page on screen.
        View follow = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem())
                .itemView.findViewById(R.id.like_button);
        assertOnScreen(follow);
        follow.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("已添加至在追"));
        List<String> followed = likedIds();
        // Exactly one series is followed after the tap.
        assertEquals(1, followed.size());
        TheaterMovieListResponse.ColumnTwoListDTO.ListDTO movie = new TheaterMovieListResponse.ColumnTwoListDTO.ListDTO();
        movie.movieId = followed.get(0);
        movie.enjoyStatus = 1;
        // A movie with `enjoyStatus` 1 is treated as followed, so `toggleLike` unfollows it.
        banner.toggleLike(movie, page.getView());
        waitFor(() -> "已取消在追".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(likedIds().isEmpty());

        // Following another series asks for that one alone.
        movie.movieId = "m4";
        movie.enjoyStatus = 0;
        ShadowToast.reset();
        banner.toggleLike(movie, page.getView());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("已添加至在追"));
        assertEquals(List.of("m4"), likedIds());
    }

    private List<String> likedIds() {
        // Reads the backend's like list for the signed-in user and returns each entry's `movieId`,
        // in list order.
        Map<?, ?> likes = (Map<?, ?>) backend.route("like/list", UserModel.getInstance().getToken(), new HashMap<>(), new JsonObject()).get("data");
        List<String> ids = new java.util.ArrayList<>();
        for (Object item : (List<?>) likes.get("responselist")) {
            ids.add((String) ((Map<?, ?>) item).get("movieId"));
        }
        return ids;
    }

    @Test
    public void followAndUnfollowFromTheRankedRowsSendOnlyTheTappedSeries() {
        TheaterTabFragment tab = theaterTab();
        findByText(tab.getView(), "新剧").performClick();
        TheaterMovieListFragment page = page(tab, 1);
        waitFor(() -> find(page.getView(), view -> view instanceof TheaterStyle5View) != null);
        TheaterStyle5View ranked = (TheaterStyle5View) find(page.getView(), view -> view instanceof TheaterStyle5View);
        List<String> order = new java.util.ArrayList<>();
        for (TheaterMovieListResponse.ColumnTwoListDTO.ListDTO item : ranked.adapter.getItems()) {
            // Non-series items are stored as null so that each index in `order` still matches its
            // adapter position.
            order.add(item.type == 1 ? item.movieId : null);
        }
        // The first and second series ids in the row, skipping nulls; `get()` throws if the row
        // has fewer than two series.
        String first = order.stream().filter(java.util.Objects::nonNull).findFirst().get();
        String second = order.stream().filter(java.util.Objects::nonNull).skip(1).findFirst().get();
        // Following, unfollowing and then following another series must leave only the second one
        // followed. This shows each tap sends just the tapped series.
        tapFollow(ranked, order.indexOf(first), "已添加至在追");
        tapFollow(ranked, order.indexOf(first), "已取消在追");
        tapFollow(ranked, order.indexOf(second), "已添加至在追");
        assertEquals(List.of(second), likedIds());
    }

    private void tapFollow(TheaterStyle5View ranked, int position, String toast) {
        // Resetting toasts first means the wait below can only match a toast raised by this tap.
        ShadowToast.reset();
        pause();
        // The holder is null until the row at that position is bound, so the click waits for it.
        waitFor(() -> ranked.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        ranked.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.collectStatusLayout).performClick();
        // A prefix match is used because the follow toast's text goes on past "已添加至在追".
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(toast));
    }

    @Test
    public void categoryPageAsksAgainForAPageThatFailedAndFollowsReachEveryPage() throws Exception {
        JsonObject seed = BackendServer.loadSeed();
        com.google.gson.JsonArray columns = seed.getAsJsonArray("columnTwo");
        // Copies the third "columnTwo" entry twelve times with ids "more0" to "more11". The
        // category then has more rows than fit in its first loaded page.
        JsonObject styled = columns.get(2).getAsJsonObject();
        for (int i = 0; i < 12; i++) {
            JsonObject copy = styled.deepCopy();
            copy.addProperty("id", "more" + i);
            columns.add(copy);
        }
        restartBackend(seed);
        TheaterMovieListFragment page = page(theaterTab(), 0);
        // The first load shows 15 counted rows; after a load-more that first fails and is then
        // asked for again, there are 17.
        waitFor(() -> rows(page) == 15);
        loadMoreAfterANetworkFailure(page.binding.refreshLayout);
        waitFor(() -> rows(page) == 17);

        // A follow reaches the rows of the first page too.
        TheaterBannerView banner = new TheaterBannerView(main);
        TheaterMovieListResponse.ColumnTwoListDTO.ListDTO movie = new TheaterMovieListResponse.ColumnTwoListDTO.ListDTO();
        movie.movieId = "m4";
        banner.toggleLike(movie, page.getView());
        TheaterMovieListResponse.ColumnTwoListDTO hot = page.movieAdapter.getItems().get(0);
        // Following "m4" must also mark it with `enjoyStatus` 1 in row 0, a row from the first
        // loaded page.
        waitFor(() -> hot.list.stream().anyMatch(item -> "m4".equals(item.movieId) && item.enjoyStatus == 1));
    }

    @Test
    public void moreOnAnEmptyCarouselOpensNothing() throws Exception {
        JsonObject seed = BackendServer.loadSeed();
        // Empties the movie list of the fourth "columnTwo" entry, giving one carousel row with no
        // movies.
        seed.getAsJsonArray("columnTwo").get(3).getAsJsonObject().add("movies", new com.google.gson.JsonArray());
        restartBackend(seed);
        TheaterMovieListFragment page = page(theaterTab(), 0);
        // Scrolls to every style 2 row on each poll until a `TheaterStyle2View` is attached,
        // because the recycler only creates views for rows near the screen.
        waitFor(() -> {
            for (int row = 0; row < page.movieAdapter.getItemCount(); row++) {
                if (page.movieAdapter.getItems().get(row).style == 2) {
                    page.binding.recyclerView.scrollToPosition(row);
                }
            }
            return find(page.getView(), view -> view instanceof TheaterStyle2View) != null;
        });
        ((TheaterStyle2View) find(page.getView(), view -> view instanceof TheaterStyle2View)).binding.moreButton.performClick();
        // "More" on that empty carousel must start no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Counts the page's rows, leaving out any row whose `style` is -1.
     */
    private static int rows(TheaterMovieListFragment page) {
        int count = 0;
        for (TheaterMovieListResponse.ColumnTwoListDTO row : page.movieAdapter.getItems()) {
            count += row.style != -1 ? 1 : 0;
        }
        return count;
    }
}
