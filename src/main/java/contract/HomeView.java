/*
 * Declares the results the feed presenter hands back: episodes, ads, like changes, and request
 * failure and completion.
 */
package contract;

import com.calrerex.skits.model.response.AdListResponse;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;

import java.util.List;

import n1.BaseView;

/**
 * HomePresenter's view: the recommended feed.
 */
public interface HomeView extends BaseView {
    void onEpisodesLoaded(HomeChosenVideoResponse response);

    /** The feed request failed: the refresh ends. */
    void onRecommendFailed();

    /**
     * Receives the ad list together with the episode list it goes with.
     */
    void onAdsLoaded(List<AdListResponse> adList, List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes);

    void onAdLoadFinished();

    void onLikeSuccess(boolean success);

    void onUnlikeSuccess(boolean success);

    void onRequestFailed();

    void onRequestFinished();
}
