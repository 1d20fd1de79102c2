package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.request.HistoryListRequest;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.response.LikeListResponse;

import contract.LikeView;
import mvp.BasePresenter;
import network.RequestHeaders;
import api.ApiManager;
import api.ResponseCallback;

public class LikePresenter extends BasePresenter<LikeView> {
    public void deleteHistory(boolean showLoading, LikeSkitsRequest request) {
        ApiManager.getInstance().getApi().deleteHistory(request)
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<Boolean>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        view.onDeleteFailed();
                    }

                    @Override
                    public void onSuccess(ResEntity<Boolean> res) {
                        // Only nullness is checked and the Boolean's value is never read, so a
                        // body of false still triggers onDeleteSuccess. A null body reports neither
                        // success nor failure, and no spinner is involved in this request.
                        if (res.getBody() != null) {
                            view.onDeleteSuccess();
                        }
                    }
                });
    }

    /**
     * The spinner is shown only when showLoading is true but is hidden on success, failure and
     * null body.
     */
    public void loadLikeHistory(boolean showLoading, HistoryListRequest request) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().getHistoryList(request)
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<LikeListResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        // The error is reported before hideLoading, so the spinner is still
                        // visible when onHistoryLoadFailed runs.
                        view.onHistoryLoadFailed();
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<LikeListResponse> res) {
                        if (res.getBody() != null) {
                            view.onHistoryLoaded(res.getBody());
                        }
                        view.hideLoading();
                    }
                });
    }
}
