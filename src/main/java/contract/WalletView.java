/*
 * Callbacks for the withdraw amounts, advance submission and coin balance, bracketed by
 * onLoadStart and onLoadFinish, with one shared error callback; all must be implemented.
 */
package contract;

import com.calrerex.skits.model.response.AdvanceResponse;
import com.calrerex.skits.model.response.CoinResponse;
import com.calrerex.skits.model.response.WithdrawAmountListResponse;

import n1.BaseView;

/**
 * WalletPresenter's view: the withdraw screen.
 */
public interface WalletView extends BaseView {
    void onAmountListLoaded(WithdrawAmountListResponse response);

    void onAdvanceSubmitted(AdvanceResponse data);

    void onCoinLoaded(CoinResponse coinResponse);

    void onLoadError();

    void onLoadStart();

    void onLoadFinish();
}
