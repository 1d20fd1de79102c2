/*
 * Asks the server for app update information and reports either the AppUpdateResponse or a failure
 * to MainView, without a loading indicator, with the request bound to the view's lifecycle through
 * RequestHeaders.apply.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.response.AppUpdateResponse;

import mvp.BasePresenter;
import api.ApiManager;
import network.RequestHeaders;
import api.ResponseCallback;
import contract.MainView;

public class UpdatePresenter extends BasePresenter<MainView> {
    public void checkUpdate(boolean showLoading) {
        ApiManager.getInstance().getApi().checkUpdate().compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<AppUpdateResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                // Any failure delivered to the callback becomes onUpdateFailed after the inherited
                // handling runs.
                UpdatePresenter.this.view.onUpdateFailed();
            }

            @Override
            public void onSuccess(ResEntity<AppUpdateResponse> resEntity) {
                // A null body yields neither onUpdateLoaded nor onUpdateFailed.
                if (resEntity.getBody() != null) {
                    UpdatePresenter.this.view.onUpdateLoaded(resEntity.getBody());
                }
            }
        });
    }
}
