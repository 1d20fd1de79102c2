/*
 * Drives a TheaterView with two independent requests: a movie list that can show a spinner and a
 * page-ad list that never does. Both get their observable from the ApiManager API, compose it with
 * RequestHeaders from the view's lifecycle provider, and pass on only non-null bodies. The two
 * share nothing but the view, so either can be called without the other.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.request.TheaterMovieListRequest;
import com.calrerex.skits.model.response.TheaterMovieListResponse;
import com.calrerex.skits.model.response.TheaterPageAdResponse;

import java.util.List;

import contract.TheaterView;
import mvp.BasePresenter;
import network.RequestHeaders;
import api.ApiManager;
import api.ResponseCallback;

public class TheaterPresenter extends BasePresenter<TheaterView> {
    /**
     * The spinner opens before the request is built. hideLoading is called on both outcomes
     * whatever showLoading was.
     */
    public void loadTheaterMovies(boolean showLoading, TheaterMovieListRequest request) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().getTheaterMovieList(request)
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<TheaterMovieListResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        // Here the error is reported before the spinner is hidden, so a view
                        // reacting to onLoadFailed still sees the spinner.
                        view.onLoadFailed();
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<TheaterMovieListResponse> res) {
                        if (res.getBody() != null) {
                            view.onMovieListLoaded(res.getBody());
                        }
                        // This sits outside the null check, so a null body still clears the
                        // spinner although onMovieListLoaded does not fire.
                        view.hideLoading();
                    }
                });
    }

    /**
     * No spinner is used for ads. A null body produces no callback at all, so the view must not
     * wait on either onPageAdsLoaded or onPageAdsFailed.
     */
    public void loadTheaterAds(int adType) {
        // adType is passed unchanged to getTheaterPageAds.
        ApiManager.getInstance().getApi().getTheaterPageAds(adType)
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<List<TheaterPageAdResponse>>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        view.onPageAdsFailed();
                    }

                    @Override
                    public void onSuccess(ResEntity<List<TheaterPageAdResponse>> res) {
                        if (res.getBody() != null) {
                            view.onPageAdsLoaded(res.getBody());
                        }
                    }
                });
    }
}
