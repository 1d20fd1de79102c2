/*
 * Runs the account calls for a login screen: fetching the current user's profile, logging in with
 * a request object, and logging out. login and logout can show a loading indicator and hide it on
 * both outcomes, while loadUserInfo runs without one. Each call binds to the view's lifecycle
 * through RequestHeaders.apply and reports its result to LoginView.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserDataResponse;
import com.calrerex.skits.model.request.LoginRequest;
import com.calrerex.skits.model.response.AppLoginResponse;

import mvp.BasePresenter;
import api.ApiManager;
import network.RequestHeaders;
import api.ResponseCallback;
import contract.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * A failed profile fetch reports onLoginError, which is a different callback from the
     * onLoginFailed used by login.
     */
    public void loadUserInfo() {
        ApiManager.getInstance().getApi().getUserInfo().compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<UserDataResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                LoginPresenter.this.view.onLoginError();
            }

            @Override
            public void onSuccess(ResEntity<UserDataResponse> resEntity) {
                if (resEntity.getBody() != null) {
                    LoginPresenter.this.view.onUserInfoLoaded(resEntity.getBody());
                }
            }
        });
    }

    public void login(boolean showLoading, LoginRequest request) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().login(request).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<AppLoginResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                // On failure hideLoading comes before onLoginFailed. On success the order is
                // reversed: the view gets the body first and the indicator is cleared last.
                LoginPresenter.this.view.hideLoading();
                LoginPresenter.this.view.onLoginFailed();
            }

            @Override
            public void onSuccess(ResEntity<AppLoginResponse> resEntity) {
                if (resEntity.getBody() != null) {
                    // A null body skips onLoginSuccess, leaving the view with only hideLoading.
                    LoginPresenter.this.view.onLoginSuccess(resEntity.getBody());
                }
                LoginPresenter.this.view.hideLoading();
            }
        });
    }

    public void logout(boolean showLoading) {
        if (showLoading) {
            view.showLoading("");
        }
        // Logout reuses AppLoginResponse as its response type.
        ApiManager.getInstance().getApi().logout().compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<AppLoginResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                LoginPresenter.this.view.hideLoading();
                LoginPresenter.this.view.onLogoutFailed();
            }

            @Override
            public void onSuccess(ResEntity<AppLoginResponse> resEntity) {
                // The response body is not read here, so onLogoutSuccess fires even when the body
                // is null.
                LoginPresenter.this.view.hideLoading();
                LoginPresenter.this.view.onLogoutSuccess();
            }
        });
    }
}
