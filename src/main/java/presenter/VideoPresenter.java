/*
 * Feeds an episode player: it fetches one episode to play, fetches the episode list, and likes or
 * unlikes. Only loadSingleEpisode shows and hides a loading indicator; the other three calls
 * report quietly through one callback per outcome. Like and unlike share onLikeFailed on failure,
 * and on success they pass the server's Boolean to separate callbacks. Every request is composed
 * with RequestHeaders.apply on the view's lifecycle provider.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.request.EpisodeListRequest;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.request.PlaySingleEpisodeRequest;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;
import com.calrerex.skits.model.response.PlaySingleEpisodeResponse;

import mvp.BasePresenter;
import api.ApiManager;
import network.RequestHeaders;
import api.ResponseCallback;
import contract.EpisodePlayerView;

public class VideoPresenter extends BasePresenter<EpisodePlayerView> {
    /**
     * The PlaySingleEpisodeRequest is sent as given. The indicator is raised before the call so it
     * covers the whole request.
     */
    public void loadSingleEpisode(boolean showLoading, PlaySingleEpisodeRequest request) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().playSingleEpisode(request).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<PlaySingleEpisodeResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                VideoPresenter.this.view.onRequestFailed();
                // hideLoading follows the failure callback, matching the success path, where the
                // data is delivered first and the indicator is cleared last.
                VideoPresenter.this.view.hideLoading();
            }

            @Override
            public void onSuccess(ResEntity<PlaySingleEpisodeResponse> resEntity) {
                if (resEntity.getBody() != null) {
                    VideoPresenter.this.view.onSingleEpisodeLoaded(resEntity.getBody());
                }
                // This sits outside the null check, so a null body still clears the indicator.
                VideoPresenter.this.view.hideLoading();
            }
        });
    }

    /**
     * The list arrives as a HomeChosenVideoResponse, the same type the home feed loads, so
     * onEpisodeListLoaded receives that shape.
     */
    public void loadEpisodes(boolean showLoading, EpisodeListRequest request) {
        ApiManager.getInstance().getApi().getEpisodeList(request).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<HomeChosenVideoResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                // Episode-list failures share onRequestFailed with loadSingleEpisode, so
                // the view cannot tell which request failed.
                VideoPresenter.this.view.onRequestFailed();
            }

            @Override
            public void onSuccess(ResEntity<HomeChosenVideoResponse> resEntity) {
                if (resEntity.getBody() != null) {
                    VideoPresenter.this.view.onEpisodeListLoaded(resEntity.getBody());
                }
            }
        });
    }

    /**
     * Example: a body of Boolean.TRUE reaches onLikeResult(true), and Boolean.FALSE reaches
     * onLikeResult(false) rather than onLikeFailed, because onLikeFailed is called only from
     * onFailure.
     */
    public void likeSkits(boolean showLoading, LikeSkitsRequest request) {
        ApiManager.getInstance().getApi().likeSkits(request).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<Boolean>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                VideoPresenter.this.view.onLikeFailed();
            }

            @Override
            public void onSuccess(ResEntity<Boolean> resEntity) {
                if (resEntity.getBody() != null) {
                    VideoPresenter.this.view.onLikeResult(resEntity.getBody().booleanValue());
                }
            }
        });
    }

    public void unlikeSkits(boolean showLoading, LikeSkitsRequest request) {
        ApiManager.getInstance().getApi().unlikeSkits(request).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<Boolean>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                // A failed unlike reports the same onLikeFailed as a failed like, so the view
                // cannot tell the two apart.
                VideoPresenter.this.view.onLikeFailed();
            }

            @Override
            public void onSuccess(ResEntity<Boolean> resEntity) {
                if (resEntity.getBody() != null) {
                    // Same unboxing rule as likeSkits. The view gets the flag the server
                    // returned, not the state that was requested.
                    VideoPresenter.this.view.onCancelLikeResult(resEntity.getBody().booleanValue());
                }
            }
        });
    }
}
