package contract;

import com.calrerex.skits.model.response.CoinResponse;
import com.calrerex.skits.model.response.ShowWelfareResponse;
import com.calrerex.skits.model.response.SignResponse;

import java.util.List;

import n1.BaseView;

/**
 * WelfarePresenter's view: the welfare tab.
 */
public interface WelfareContract extends BaseView {
    void onWelfareLoaded(List<ShowWelfareResponse> list);

    /** The welfare list failed: the refresh ends. */
    void onLoadFinished();

    void onSignSuccess(SignResponse signResponse);

    void onCoinLoaded(CoinResponse coinResponse);

    void onLoadError();
}
