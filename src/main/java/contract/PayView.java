/*
 * Callbacks for the plan list, order creation, payment notification and user refresh. None has a
 * default, so each one must be implemented.
 */
package contract;

import com.calrerex.skits.model.response.MemberPayListResponse;
import com.calrerex.skits.model.response.PayNotifyResponse;
import com.calrerex.skits.model.response.PayOrderResponse;
import com.zenlenix.model.UserDataResponse;

import n1.BaseView;

/**
 * PayPresenter's view: the member plans.
 */
public interface PayView extends BaseView {
    void onMemberListLoaded(MemberPayListResponse data);

    void onOrderCreated(PayOrderResponse info);

    void onNotifyResult(PayNotifyResponse data);

    void onUserInfoLoaded(UserDataResponse userData);

    /** Any of its requests failed. */
    void onError();

    void onErrorRefresh();
}
