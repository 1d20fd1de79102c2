package com.calrerex.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.calrerex.skits.model.response.TheaterMovieListResponse;
import com.calrerex.skits.ui.view.TheaterBannerView;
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

/** The theater tab, its category pages and following from them. */
@RunWith(RobolectricTestRunner.class)
public class TheaterJobsTest extends AppTestSupport {

    private MainActivity main;

    private TheaterTabFragment theaterTab() {
        signIn();
        main = launch(MainActivity.class);
        main.binding.tab3.performClick();
        TheaterTabFragment tab = (TheaterTabFragment) main.fragments.get(3);
        waitFor(() -> tab.pagerAdapter != null && tab.pagerAdapter.getCount() == 2);
        return tab;
    }

    private TheaterMovieListFragment page(TheaterTabFragment tab, int index) {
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
        assertEquals(1, tab.mBinding.viewPager.getCurrentItem());
        List<String> names = new java.util.ArrayList<>();
        for (TheaterMovieListResponse.ColumnTwoListDTO row : page(tab, 1).movieAdapter.getItems()) {
            names.add(row.name);
        }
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
        assertEquals(1, banner);
        assertEquals(4, styled);
    }

    @Test
    public void followFromTheBannerThenUnfollow() {
        TheaterMovieListFragment page = page(theaterTab(), 0);
        TheaterBannerView banner = new TheaterBannerView(main);
        TheaterMovieListResponse.ColumnTwoListDTO.ListDTO movie = new TheaterMovieListResponse.ColumnTwoListDTO.ListDTO();
        movie.movieId = "m2";
        banner.toggleLike(movie, page.getView());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("已添加至在追"));
        Map<?, ?> likes = (Map<?, ?>) backend.route("like/list", UserModel.getInstance().getToken(), new HashMap<>(), new JsonObject()).get("data");
        assertEquals(1, ((List<?>) likes.get("responselist")).size());
        movie.enjoyStatus = 1;
        banner.toggleLike(movie, page.getView());
        waitFor(() -> "已取消在追".equals(ShadowToast.getTextOfLatestToast()));
        likes = (Map<?, ?>) backend.route("like/list", UserModel.getInstance().getToken(), new HashMap<>(), new JsonObject()).get("data");
        assertTrue(((List<?>) likes.get("responselist")).isEmpty());
    }
}
