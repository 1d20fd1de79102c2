/*
 * Declares the callbacks that carry AppPresenter's results. The default methods do nothing, so an
 * implementer overrides only the error, skip and completion hooks it uses.
 */
package contract;

import com.calrerex.skits.model.response.AdListResponse;
import com.calrerex.skits.model.response.AppCommonConfigResponse;
import com.calrerex.skits.model.response.AppStartResponse;
import com.calrerex.skits.model.response.AppUpdateResponse;
import com.zenlenix.model.UserDataResponse;

import java.util.List;

import n1.BaseView;

/**
 * AppPresenter's view: the splash screen and the Mine tab.
 */
public interface AppView extends BaseView {
    /**
     * Must be implemented: it has no default, unlike the error callbacks beside it.
     */
    void onAppStartLoaded(AppStartResponse body);

    default void onAppStartError() {
    }

    void onAdListLoaded(List<AdListResponse> list);

    default void onAdListError() {
    }

    void onCommonConfigLoaded(AppCommonConfigResponse body);

    default void onCommonConfigError() {
    }

    void onUpdateLoaded(AppUpdateResponse body);

    void onUserInfoLoaded(UserDataResponse body);

    /** A failed update check or user request. */
    void onError();

    /**
     * Empty by default, so views other than the splash screen can ignore it.
     */
    default void initSkipView() {
    }

    default void hideDialogs() {
    }

    default void onRequestComplete() {
    }
}
