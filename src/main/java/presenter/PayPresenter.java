/*
 * Drives a membership purchase flow: it loads the member plan list, creates a payment order,
 * reports a payment result to the server, and refreshes user info. Each method is independent, and
 * the class keeps no state that links a created order to a later notifyPay call. loadMemberList,
 * createOrder and notifyPay show an optional loading indicator and hide it on both paths, while
 * loadUserInfo has none. Failures of the list, order and profile calls share onError, while a
 * failed notify reports onErrorRefresh.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserDataResponse;
import com.calrerex.skits.model.request.PayNotifyRequest;
import com.calrerex.skits.model.request.PayOrderRequest;
import com.calrerex.skits.model.response.MemberPayListResponse;
import com.calrerex.skits.model.response.PayNotifyResponse;
import com.calrerex.skits.model.response.PayOrderResponse;

import mvp.BasePresenter;
import api.ApiManager;
import network.RequestHeaders;
import api.ResponseCallback;
import contract.PayView;

public class PayPresenter extends BasePresenter<PayView> {
    public void loadMemberList(boolean showLoading) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().getMemberPayList().compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<MemberPayListResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                // hideLoading comes before onError on failure, so the indicator is gone before the
                // view reacts to the error.
                PayPresenter.this.view.hideLoading();
                PayPresenter.this.view.onError();
            }

            @Override
            public void onSuccess(ResEntity<MemberPayListResponse> resEntity) {
                // If the body is null, only hideLoading runs and the view receives no plan list.
                if (resEntity.getBody() != null) {
                    PayPresenter.this.view.onMemberListLoaded(resEntity.getBody());
                }
                PayPresenter.this.view.hideLoading();
            }
        });
    }

    /**
     * The PayOrderRequest is passed to createPayOrder as given. The created order is handed to
     * onOrderCreated before the indicator is hidden.
     */
    public void createOrder(boolean showLoading, PayOrderRequest request) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().createPayOrder(request).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<PayOrderResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                PayPresenter.this.view.hideLoading();
                PayPresenter.this.view.onError();
            }

            @Override
            public void onSuccess(ResEntity<PayOrderResponse> resEntity) {
                if (resEntity.getBody() != null) {
                    PayPresenter.this.view.onOrderCreated(resEntity.getBody());
                }
                PayPresenter.this.view.hideLoading();
            }
        });
    }

    /**
     * Failure here uses onErrorRefresh instead of onError, so the view can handle a failed payment
     * report apart from a failed list or order load.
     */
    public void notifyPay(boolean showLoading, PayNotifyRequest request) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().payNotify(request).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<PayNotifyResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                PayPresenter.this.view.hideLoading();
                PayPresenter.this.view.onErrorRefresh();
            }

            @Override
            public void onSuccess(ResEntity<PayNotifyResponse> resEntity) {
                if (resEntity.getBody() != null) {
                    PayPresenter.this.view.onNotifyResult(resEntity.getBody());
                }
                PayPresenter.this.view.hideLoading();
            }
        });
    }

    /**
     * Runs without a loading indicator. Because failure reuses onError, the view cannot tell a
     * failed profile fetch from a failed list or order.
     */
    public void loadUserInfo() {
        ApiManager.getInstance().getApi().getUserInfo().compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<UserDataResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                PayPresenter.this.view.onError();
            }

            @Override
            public void onSuccess(ResEntity<UserDataResponse> resEntity) {
                if (resEntity.getBody() != null) {
                    PayPresenter.this.view.onUserInfoLoaded(resEntity.getBody());
                }
            }
        });
    }
}
