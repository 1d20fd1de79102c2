/*
 * Starts five independent app-level requests (startup, ad list, common config, update check, user
 * info) and passes each result to the attached AppView. Every method builds the same chain: it
 * takes an observable from the ApiManager singleton's API, composes it with RequestHeaders built
 * from the view's lifecycle provider, and subscribes a ResponseCallback whose success path hands
 * the body to one view callback. The requests share no state except the inherited view field, and
 * nothing here makes one request wait for another.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserDataResponse;
import com.calrerex.skits.model.request.AppStartRequest;
import com.calrerex.skits.model.response.AdListResponse;
import com.calrerex.skits.model.response.AppCommonConfigResponse;
import com.calrerex.skits.model.response.AppStartResponse;
import com.calrerex.skits.model.response.AppUpdateResponse;

import java.util.List;

import contract.AppView;
import mvp.BasePresenter;
import network.RequestHeaders;
import api.ApiManager;
import api.ResponseCallback;

/**
 * None of these requests touches the loading spinner. Each one forwards only a non-null body, and
 * a failure goes to a per-request error callback or to the shared onError.
 */
public class AppPresenter extends BasePresenter<AppView> {
    /**
     * The request object goes straight to appStart. view is dereferenced before any response
     * arrives, so the presenter must already hold its view when this is called.
     */
    public void loadAppStart(AppStartRequest request) {
        ApiManager.getInstance().getApi().appStart(request)
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<AppStartResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        // The base ResponseCallback handling of status, message and data runs
                        // first, and onAppStartError is called only after it returns.
                        super.onError(status, message, data);
                        view.onAppStartError();
                    }

                    @Override
                    public void onSuccess(ResEntity<AppStartResponse> res) {
                        // A null body ends the call with neither onAppStartLoaded nor
                        // onAppStartError, so a view that waits on startup gets no signal in that
                        // case.
                        if (res.getBody() != null) {
                            view.onAppStartLoaded(res.getBody());
                        }
                    }
                });
    }

    /**
     * adType is passed unchanged to getAdList, and no range check is made here.
     */
    public void loadAdList(int adType) {
        ApiManager.getInstance().getApi().getAdList(adType)
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<List<AdListResponse>>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        view.onAdListError();
                    }

                    @Override
                    public void onSuccess(ResEntity<List<AdListResponse>> res) {
                        // An empty list is still non-null and reaches onAdListLoaded. Only a null
                        // body is dropped.
                        if (res.getBody() != null) {
                            view.onAdListLoaded(res.getBody());
                        }
                    }
                });
    }

    public void loadCommonConfig(boolean includeSystem) {
        ApiManager.getInstance().getApi().getCommonConfig()
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<AppCommonConfigResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        // Config failures have their own callback, so unlike checkUpdate and
                        // loadUserInfo they can be told apart from other errors.
                        view.onCommonConfigError();
                    }

                    @Override
                    public void onSuccess(ResEntity<AppCommonConfigResponse> res) {
                        if (res.getBody() != null) {
                            view.onCommonConfigLoaded(res.getBody());
                        }
                    }
                });
    }

    public void checkUpdate(boolean force) {
        ApiManager.getInstance().getApi().checkUpdate()
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<AppUpdateResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        // checkUpdate and loadUserInfo both fail through onError, so that
                        // callback alone cannot say which request failed. A view that runs both
                        // has to track this itself.
                        view.onError();
                    }

                    @Override
                    public void onSuccess(ResEntity<AppUpdateResponse> res) {
                        if (res.getBody() != null) {
                            view.onUpdateLoaded(res.getBody());
                        }
                    }
                });
    }

    public void loadUserInfo() {
        ApiManager.getInstance().getApi().getUserInfo()
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<UserDataResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        // This goes to the same shared onError as checkUpdate, again after the
                        // base handling.
                        view.onError();
                    }

                    @Override
                    public void onSuccess(ResEntity<UserDataResponse> res) {
                        // A null user body calls neither onUserInfoLoaded nor onError.
                        if (res.getBody() != null) {
                            view.onUserInfoLoaded(res.getBody());
                        }
                    }
                });
    }
}
