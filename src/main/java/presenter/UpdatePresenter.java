package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.response.AppUpdateResponse;

import base.BasePresenter2;
import network.ApiManager;
import network.RequestHeaders;
import network.ResponseCallback;
import view.MainView;

/**
 * Checks for an app update and reports to the main view. No loading indicator is shown.
 */
public class UpdatePresenter extends BasePresenter2<MainView> {
    public void checkUpdate(boolean showLoading) {
        ApiManager.getInstance().getApi().checkUpdate().c(RequestHeaders.apply(view.getLifecycleProvider())).n(new ResponseCallback<AppUpdateResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                UpdatePresenter.this.view.onUpdateFailed();
            }

            @Override
            public void onSuccess(ResEntity<AppUpdateResponse> resEntity) {
                // A null body yields neither onUpdateSuccess nor onUpdateFailed.
                if (resEntity.getBody() != null) {
                    UpdatePresenter.this.view.onUpdateSuccess(resEntity.getBody());
                }
            }
        });
    }
}
