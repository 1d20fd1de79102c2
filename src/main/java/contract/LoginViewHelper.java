/*
 * Static default reactions to LoginPresenter results. A login stores the token, a user answer is
 * saved whole into the shared UserModel, and failures raise a toast. The dialog helpers show or
 * dismiss the base activity's loading dialog.
 */
package contract;

import android.app.Dialog;

import com.calrerex.skits.model.response.AppLoginResponse;
import com.zenlenix.model.UserDataResponse;
import com.zenlenix.model.UserModel;

import toast.ToastUtil;

/**
 * What a LoginView does by default with LoginPresenter's answers.
 */
public class LoginViewHelper {
    public static void showLoginSuccess(LoginView view, AppLoginResponse response) {
        UserModel.getInstance().setToken(response.token);
    }

    public static void showLoginFailed(LoginView view) {
        ToastUtil.show("登录失败");
    }

    public static void showUserInfo(LoginView view, UserDataResponse response) {
        UserModel.getInstance().saveAll(response);
    }

    public static void showLogoutFailed(LoginView view) {
        ToastUtil.show("退出失败");
    }

    public static void showLoadingDialog(LoginView view) {
        view.showLoading("");
    }

    public static void dismissLoadingDialog(LoginView view) {
        Dialog dialog = view.getBaseActivity().loadingDialog;
        // Dismissing only a dialog that exists and is showing makes repeated or early calls do
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses the base activity's loading dialog through dismissLoadingDialog.
     */
    public static void dismissLoginDialog(LoginView view) {
        dismissLoadingDialog(view);
    }
}
