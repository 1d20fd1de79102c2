package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.request.AdvanceRequest;
import com.calrerex.skits.model.response.AdvanceResponse;
import com.calrerex.skits.model.response.CoinResponse;
import com.calrerex.skits.model.response.WithdrawAmountListResponse;

import contract.WalletView;
import mvp.BasePresenter2;
import common.RequestHeaders;
import api.ApiManager;
import api.ResponseCallback;

public class WalletPresenter extends BasePresenter2<WalletView> {
    /**
     * paymentWay is passed to the request unchanged. The spinner follows showLoading going in and
     * is hidden on every outcome.
     */
    public void loadWithdrawAmounts(boolean showLoading, int paymentWay) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().getWithdrawAmountList(paymentWay)
                .c(RequestHeaders.transform(view.getLifecycleProvider()))
                .n(new ResponseCallback<WithdrawAmountListResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        // The error reaches the view before the spinner is hidden.
                        view.onWithdrawAmountsError();
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<WithdrawAmountListResponse> res) {
                        // A null body skips onWithdrawAmountsLoaded without an error callback, and
                        // hideLoading below still runs.
                        if (res.getBody() != null) {
                            view.onWithdrawAmountsLoaded(res.getBody());
                        }
                        view.hideLoading();
                    }
                });
    }

    public void loadAdvance(boolean showLoading, AdvanceRequest request) {
        // No spinner is shown or hidden for this request.
        ApiManager.getInstance().getApi().advance(request)
                .c(RequestHeaders.transform(view.getLifecycleProvider()))
                .n(new ResponseCallback<AdvanceResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        view.onAdvanceError();
                    }

                    @Override
                    public void onSuccess(ResEntity<AdvanceResponse> res) {
                        // Unlike every other success path here, the body is forwarded without a
                        // null check, so onAdvanceLoaded may receive null and must handle it.
                        view.onAdvanceLoaded(res.getBody());
                    }
                });
    }

    public void loadCoins() {
        ApiManager.getInstance().getApi().getCoin()
                .c(RequestHeaders.transform(view.getLifecycleProvider()))
                .n(new ResponseCallback<CoinResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        view.onCoinError();
                    }

                    @Override
                    public void onSuccess(ResEntity<CoinResponse> res) {
                        // A null coin body is dropped silently, with no onCoinError.
                        if (res.getBody() != null) {
                            view.onCoinLoaded(res.getBody());
                        }
                    }
                });
    }
}
