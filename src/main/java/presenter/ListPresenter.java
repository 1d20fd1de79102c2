/*
 * Backs a paged list screen that loads split-page or history entries, removes entries, and loads
 * ad config. loadSplitPage and loadHistory both decode into LikeListResponse but report to
 * different view callbacks. Each can show a loading indicator, which is hidden on both success and
 * failure. Failures of loadHistory, unlikeSkits and loadAds all signal onLoadEnd, while a failed
 * split-page load reports onLikeListError. Every request is bound to the view's lifecycle through
 * RequestHeaders.apply.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.request.CommonSplitPageRequest;
import com.calrerex.skits.model.request.HistoryListRequest;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.response.AdListResponse;
import com.calrerex.skits.model.response.LikeListResponse;

import mvp.BasePresenter;
import api.ApiManager;
import network.RequestHeaders;
import api.ResponseCallback;
import contract.ListView;

import java.util.List;

public class ListPresenter extends BasePresenter<ListView> {
    /**
     * showLoading is called before subscribing, so the indicator is up before any response can
     * arrive.
     */
    public void loadSplitPage(boolean showLoading, CommonSplitPageRequest request) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().getSplitPageList(request).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<LikeListResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                ListPresenter.this.view.onLikeListError();
                // On failure the error callback comes before hideLoading, the same order as the
                // success path, where the data arrives first.
                ListPresenter.this.view.hideLoading();
            }

            @Override
            public void onSuccess(ResEntity<LikeListResponse> resEntity) {
                if (resEntity.getBody() != null) {
                    ListPresenter.this.view.onLikeListLoaded(resEntity.getBody());
                }
                // hideLoading sits outside the null check, so a null body still clears the
                // indicator shown at the start.
                ListPresenter.this.view.hideLoading();
            }
        });
    }

    /**
     * Mirrors loadSplitPage but reports to onHistoryLoaded, and on failure to onLoadEnd rather
     * than onLikeListError.
     */
    public void loadHistory(boolean showLoading, HistoryListRequest request) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().getHistoryList(request).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<LikeListResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                ListPresenter.this.view.onLoadEnd();
                ListPresenter.this.view.hideLoading();
            }

            @Override
            public void onSuccess(ResEntity<LikeListResponse> resEntity) {
                if (resEntity.getBody() != null) {
                    ListPresenter.this.view.onHistoryLoaded(resEntity.getBody());
                }
                ListPresenter.this.view.hideLoading();
            }
        });
    }

    /**
     * On success the view receives the original request, not the server's Boolean, so it can tell
     * which entry was removed. A body of Boolean.FALSE still triggers onDeleteSuccess, because
     * only null is checked.
     */
    public void unlikeSkits(boolean showLoading, LikeSkitsRequest request) {
        ApiManager.getInstance().getApi().unlikeSkits(request).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<Boolean>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                ListPresenter.this.view.onLoadEnd();
            }

            @Override
            public void onSuccess(ResEntity<Boolean> resEntity) {
                if (resEntity.getBody() != null) {
                    ListPresenter.this.view.onDeleteSuccess(request);
                }
            }
        });
    }

    /**
     * Loads ad config of the given type with no loading indicator. A non-null list goes to
     * onAdConfigLoaded.
     */
    public void loadAds(int type) {
        ApiManager.getInstance().getApi().getAdList(type).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<List<AdListResponse>>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                ListPresenter.this.view.onLoadEnd();
            }

            @Override
            public void onSuccess(ResEntity<List<AdListResponse>> resEntity) {
                if (resEntity.getBody() != null) {
                    ListPresenter.this.view.onAdConfigLoaded(resEntity.getBody());
                }
            }
        });
    }
}
