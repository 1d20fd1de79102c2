/*
 * Lists the callbacks through which episode data and like results reach the player.
 */
package contract;

import com.calrerex.skits.model.response.HomeChosenVideoResponse;
import com.calrerex.skits.model.response.PlaySingleEpisodeResponse;

import n1.BaseView;

/**
 * VideoPresenter's view: the episode player.
 */
public interface EpisodePlayerView extends BaseView {
    void onSingleEpisodeLoaded(PlaySingleEpisodeResponse response);

    void onEpisodeListLoaded(HomeChosenVideoResponse response);

    void onRequestFailed();

    /**
     * Like and unlike answers each carry the resulting like state as a boolean.
     */
    void onLikeResult(boolean isLiked);

    void onCancelLikeResult(boolean isLiked);

    default void onLikeFailed() {
    }
}
