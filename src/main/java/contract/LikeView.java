/*
 * Callbacks for loading and deleting history, bracketed by onLoadingStart and onLoadingEnd; the
 * failure callbacks do nothing by default.
 */
package contract;

import com.calrerex.skits.model.response.LikeListResponse;

import n1.BaseView;

/**
 * LikePresenter's view: the watch history.
 */
public interface LikeView extends BaseView {
    void onHistoryLoaded(LikeListResponse response);

    default void onHistoryLoadFailed() {
    }

    void onDeleteSuccess();

    default void onDeleteFailed() {
    }

    void onLoadingStart();

    void onLoadingEnd();
}
