/*
 * Results for the movie list and page ads. The list callbacks are required, while the ad and
 * load-start hooks do nothing by default.
 */
package contract;

import com.calrerex.skits.model.response.TheaterMovieListResponse;
import com.calrerex.skits.model.response.TheaterPageAdResponse;

import java.util.List;

import n1.BaseView;

/**
 * TheaterPresenter's view: the theater tab and its category pages.
 */
public interface TheaterView extends BaseView {
    void onMovieListLoaded(TheaterMovieListResponse response);

    void onLoadFailed();

    default void onPageAdsLoaded(List<TheaterPageAdResponse> response) {
    }

    default void onPageAdsFailed() {
    }

    default void onLoadStart() {
    }
}
