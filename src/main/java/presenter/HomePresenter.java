/*
 * Drives the home feed's network calls. Each public method sends one request through the
 * ApiManager singleton, composes RequestHeaders.apply with the view's lifecycle provider, and
 * reports the outcome to the HomeView held by BasePresenter. Data moves one way: from the response
 * body into a single view callback for each outcome. loadAdsWithEpisodes takes an episode list the
 * caller already holds and hands it back with the ad list, so episodes from loadRecommend can be
 * merged with ads in one view call. No method here shows a loading indicator, and the class
 * declares no fields of its own.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.response.AdListResponse;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;

import mvp.BasePresenter;
import api.ApiManager;
import network.RequestHeaders;
import api.ResponseCallback;
import contract.HomeView;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Fetches the chosen-video feed with no arguments. A failure reaches onRecommendFailed, and a
     * non-null body reaches onEpisodesLoaded.
     */
    public void loadRecommend(boolean showLoading) {
        ApiManager.getInstance().getApi().getHomeChosenVideo().compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<HomeChosenVideoResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                // The inherited failure handling runs before the view is told, so it happens first
                // on every failure path in this class.
                super.onFailure(code, message, data);
                HomePresenter.this.view.onRecommendFailed();
            }

            @Override
            public void onSuccess(ResEntity<HomeChosenVideoResponse> resEntity) {
                if (resEntity.getBody() != null) {
                    HomePresenter.this.view.onEpisodesLoaded(resEntity.getBody());
                }
            }
        });
    }

    /**
     * The server's Boolean is unboxed with booleanValue only after the null check, so a missing
     * body cannot throw a NullPointerException. It simply produces no view call. Failures go to
     * onRequestFailed.
     */
    public void unlikeSkits(boolean showLoading, LikeSkitsRequest request) {
        ApiManager.getInstance().getApi().unlikeSkits(request).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<Boolean>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                HomePresenter.this.view.onRequestFailed();
            }

            @Override
            public void onSuccess(ResEntity<Boolean> resEntity) {
                if (resEntity.getBody() != null) {
                    HomePresenter.this.view.onUnlikeSuccess(resEntity.getBody().booleanValue());
                }
            }
        });
    }

    /**
     * The episode list is captured by the anonymous callback and passed back unchanged. On success
     * with a null body no view call happens at all, whereas a failure still delivers the episodes.
     */
    public void loadAdsWithEpisodes(int type, List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodeBaseResponseList) {
        ApiManager.getInstance().getApi().getAdList(type).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<List<AdListResponse>>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                // Without the ad config the episodes still fill the feed, with no ad slots.
                HomePresenter.this.view.onAdsLoaded(null, episodeBaseResponseList);
            }

            @Override
            public void onSuccess(ResEntity<List<AdListResponse>> resEntity) {
                if (resEntity.getBody() != null) {
                    HomePresenter.this.view.onAdsLoaded(resEntity.getBody(), episodeBaseResponseList);
                }
            }
        });
    }

    /**
     * A failed like reports onRequestFinished. Example: a body of Boolean.FALSE still reaches
     * onLikeSuccess(false), because onRequestFinished is called only from onFailure.
     */
    public void likeSkits(boolean showLoading, LikeSkitsRequest request) {
        ApiManager.getInstance().getApi().likeSkits(request).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<Boolean>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                HomePresenter.this.view.onRequestFinished();
            }

            @Override
            public void onSuccess(ResEntity<Boolean> resEntity) {
                if (resEntity.getBody() != null) {
                    // Same unboxing guard as unlikeSkits; a null body gives no callback.
                    HomePresenter.this.view.onLikeSuccess(resEntity.getBody().booleanValue());
                }
            }
        });
    }
}
