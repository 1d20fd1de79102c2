/*
 * Static default handlers an AppView can delegate to. Several only hide the loading indicator,
 * showUpdate opens the update dialog on the view's context, and the config handlers store the
 * integral switch in the shared UserModel.
 */
package contract;

import com.calrerex.skits.model.response.AppCommonConfigResponse;
import com.calrerex.skits.model.response.AppUpdateResponse;
import com.zenlenix.model.UserModel;

import java.util.List;

import update.UpdateDialogHelper;

/**
 * What an AppView does by default with the answers it is handed.
 */
public class ActivityDialogs {
    public static void hideLoading(AppView view) {
        view.hideLoading();
    }

    public static void hideDialogs(AppView view) {
        view.hideLoading();
    }

    public static void showUpdate(AppView view, AppUpdateResponse body) {
        UpdateDialogHelper.show(view.getContext(), body, false);
    }

    public static void showAdList(AppView view, List list) {
    }

    public static void applyCommonConfig(AppView view, AppCommonConfigResponse body) {
        UserModel.getInstance().setIntegralSwitch(body.integralSwitch);
    }

    /**
     * Forwards to applyCommonConfig, so a loaded config has the same effect through either name.
     */
    public static void handleCommonConfig(AppView view, AppCommonConfigResponse body) {
        applyCommonConfig(view, body);
    }

    public static void handleCommonConfigFailed(AppView view) {
        view.hideLoading();
    }
}
