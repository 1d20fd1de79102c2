/*
 * Serves a WalletView with three requests: withdrawal amount options for a payment way, an advance
 * submission, and the coin balance. Each subscribes a ResponseCallback to an observable from the
 * ApiManager API composed with RequestHeaders. All three send failures to the one onLoadError, so
 * that callback alone cannot tell the view which request failed. Only the amount-list request uses
 * the spinner.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.request.AdvanceRequest;
import com.calrerex.skits.model.response.AdvanceResponse;
import com.calrerex.skits.model.response.CoinResponse;
import com.calrerex.skits.model.response.WithdrawAmountListResponse;

import contract.WalletView;
import mvp.BasePresenter;
import network.RequestHeaders;
import api.ApiManager;
import api.ResponseCallback;

public class WalletPresenter extends BasePresenter<WalletView> {
    /**
     * paymentWay is passed as is. showLoading only decides whether the spinner opens, while
     * hideLoading runs on both outcomes.
     */
    public void loadWithdrawAmounts(boolean showLoading, int paymentWay) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().getWithdrawAmountList(paymentWay)
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<WithdrawAmountListResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        // onLoadError fires while the spinner is still showing, and hideLoading
                        // follows it.
                        view.onLoadError();
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<WithdrawAmountListResponse> res) {
                        // A null body skips onAmountListLoaded without an error callback, and
                        // hideLoading below still runs.
                        if (res.getBody() != null) {
                            view.onAmountListLoaded(res.getBody());
                        }
                        view.hideLoading();
                    }
                });
    }

    public void loadAdvance(boolean showLoading, AdvanceRequest request) {
        ApiManager.getInstance().getApi().advance(request)
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<AdvanceResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        view.onLoadError();
                    }

                    @Override
                    public void onSuccess(ResEntity<AdvanceResponse> res) {
                        // Unlike every other success path here, the body is forwarded without a
                        // null check, so onAdvanceSubmitted may receive null and must handle it.
                        view.onAdvanceSubmitted(res.getBody());
                    }
                });
    }

    /**
     * This takes no input, and the balance arrives only through onCoinLoaded.
     */
    public void loadCoins() {
        ApiManager.getInstance().getApi().getCoin()
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<CoinResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        view.onLoadError();
                    }

                    @Override
                    public void onSuccess(ResEntity<CoinResponse> res) {
                        // A null coin body is dropped silently, with no onLoadError.
                        if (res.getBody() != null) {
                            view.onCoinLoaded(res.getBody());
                        }
                    }
                });
    }
}
