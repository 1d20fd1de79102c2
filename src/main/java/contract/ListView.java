/*
 * Callbacks for the liked list, the history strip, deletions and ad config, with loading hooks.
 * Every method except onLikeListLoaded and onDeleteSuccess does nothing by default.
 */
package contract;

import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.response.AdListResponse;
import com.calrerex.skits.model.response.LikeListResponse;

import java.util.List;

import n1.BaseView;

/**
 * ListPresenter's view: the 在追 tab and the my-likes screen.
 */
public interface ListView extends BaseView {
    void onLikeListLoaded(LikeListResponse response);

    default void onLikeListError() {
    }

    /** The watch-history strip. */
    default void onHistoryLoaded(LikeListResponse response) {
    }

    void onDeleteSuccess(LikeSkitsRequest request);

    default void onAdConfigLoaded(List<AdListResponse> list) {
    }

    default void onLoadStart() {
    }

    default void onLoadEnd() {
    }

    default void onEmptyAction() {
    }

    /**
     * The interface default ignores the list; ListViewDefaults.showList is the variant that ends
     * loading and handles the empty case.
     */
    default void showList(List list) {
    }
}
