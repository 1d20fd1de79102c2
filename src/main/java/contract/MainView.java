/*
 * Callbacks for the main screen's update check, plus initListener, which implementers must
 * provide.
 */
package contract;

import com.calrerex.skits.model.response.AppUpdateResponse;

import n1.BaseView;

/**
 * UpdatePresenter's view: the main screen.
 */
public interface MainView extends BaseView {
    void onUpdateLoaded(AppUpdateResponse body);

    default void onUpdateFailed() {
    }

    void initListener();
}
