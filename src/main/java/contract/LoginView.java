package contract;

import com.calrerex.skits.model.response.AppLoginResponse;
import com.zenlenix.model.UserDataResponse;

import n1.BaseView;

/**
 * LoginPresenter's view: the login and settings screens.
 */
public interface LoginView extends BaseView {
    void onLoginSuccess(AppLoginResponse response);

    void onLoginFailed();

    void onUserInfoLoaded(UserDataResponse response);

    /** The user could not be loaded after the login. */
    default void onLoginError() {
    }

    default void onLogoutSuccess() {
    }

    default void onLogoutFailed() {
    }

    default void onLoadingStart() {
    }
}
