/*
 * Loads the member movie list for a MemberMoviesView, optionally behind a loading spinner, and
 * sends back either the list or an error signal.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.response.MemberMoviesListResponse;

import contract.MemberMoviesView;
import mvp.BasePresenter;
import network.RequestHeaders;
import api.ApiManager;
import api.ResponseCallback;

public class MemberMoviesPresenter extends BasePresenter<MemberMoviesView> {
    public void loadMemberMovies(boolean showLoading) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().getMemberMovies()
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<MemberMoviesListResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        // hideLoading runs before onMemberMoviesError, so the spinner is already
                        // gone when the view reacts to the failure. It is called even when
                        // showLoading was false.
                        view.hideLoading();
                        view.onMemberMoviesError();
                    }

                    @Override
                    public void onSuccess(ResEntity<MemberMoviesListResponse> res) {
                        // A null body skips showMemberMovies without reporting an error, so
                        // the view gets neither.
                        if (res.getBody() != null) {
                            view.showMemberMovies(res.getBody());
                        }
                        // This runs on every success, with or without a body, so a spinner shown
                        // at the start is closed here.
                        view.hideLoading();
                    }
                });
    }
}
