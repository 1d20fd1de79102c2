/*
 * Drives a rewards screen: it loads the welfare task list, the sign-in status and the coin
 * balance, and claims a reward. loadSignStatus and claimSign both deliver a SignResponse to
 * onSignSuccess, so a claim refreshes the same view state as a status load. Only claimSign acts
 * beyond the view: on success it shows a toast and posts an event to the EventBus singleton. The
 * first three methods can show a loading indicator and hide it on both paths, while loadCoins runs
 * without one.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.response.CoinResponse;
import com.calrerex.skits.model.response.ShowWelfareResponse;
import com.calrerex.skits.model.response.SignResponse;

import mvp.BasePresenter;
import event.Event2;
import event.EventBus;
import api.ApiManager;
import network.RequestHeaders;
import api.ResponseCallback;
import toast.ToastUtil;
import contract.WelfareContract;

import java.util.List;

public class WelfarePresenter extends BasePresenter<WelfareContract> {
    public void loadWelfare(boolean showLoading) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().getWelfareList().compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<List<ShowWelfareResponse>>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                WelfarePresenter.this.view.hideLoading();
                // A failed task-list load reports onLoadFinished, whereas every other failure in
                // this class reports onLoadError.
                WelfarePresenter.this.view.onLoadFinished();
            }

            @Override
            public void onSuccess(ResEntity<List<ShowWelfareResponse>> resEntity) {
                // A success with a null body skips onWelfareLoaded, so the view gets neither
                // a success nor a failure callback; only hideLoading runs.
                if (resEntity.getBody() != null) {
                    WelfarePresenter.this.view.onWelfareLoaded(resEntity.getBody());
                }
                WelfarePresenter.this.view.hideLoading();
            }
        });
    }

    /**
     * Fetches the current sign-in state. onSignSuccess runs before hideLoading, so the view
     * updates before the indicator is cleared.
     */
    public void loadSignStatus(boolean showLoading) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().getSignInfo().compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<SignResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                WelfarePresenter.this.view.hideLoading();
                WelfarePresenter.this.view.onLoadError();
            }

            @Override
            public void onSuccess(ResEntity<SignResponse> resEntity) {
                if (resEntity.getBody() != null) {
                    WelfarePresenter.this.view.onSignSuccess(resEntity.getBody());
                }
                WelfarePresenter.this.view.hideLoading();
            }
        });
    }

    /**
     * actionType and type go to the server as given; no range check happens here.
     */
    public void claimSign(boolean showLoading, int actionType, int type) {
        // The indicator is raised before the claim request so it covers the whole call, and it is
        // hidden on both outcomes.
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().claimSign(actionType, type).compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<SignResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                WelfarePresenter.this.view.hideLoading();
                // Claim failures reuse onLoadError, so the view cannot tell a failed claim from a
                // failed status load.
                WelfarePresenter.this.view.onLoadError();
            }

            @Override
            public void onSuccess(ResEntity<SignResponse> resEntity) {
                // The toast and the event come before the body null check, so both happen on every
                // success, even when the body is null and onSignSuccess is skipped.
                ToastUtil.show("领取成功");
                // Posts an Event2 keyed earn_benefits_success, with an empty second argument, to
                // the EventBus singleton. Code outside this view that listens for that key can
                // then react to the claim.
                EventBus.getInstance().post(new Event2("earn_benefits_success", ""));
                if (resEntity.getBody() != null) {
                    WelfarePresenter.this.view.onSignSuccess(resEntity.getBody());
                }
                WelfarePresenter.this.view.hideLoading();
            }
        });
    }

    /**
     * Fetches the coin balance without a loading indicator. A failure shares onLoadError with the
     * sign-in calls, and a null body yields no callback.
     */
    public void loadCoins() {
        ApiManager.getInstance().getApi().getCoin().compose(RequestHeaders.apply(view.getLifecycleProvider())).subscribe(new ResponseCallback<CoinResponse>() {
            @Override
            public void onFailure(String code, String message, String data) {
                super.onFailure(code, message, data);
                WelfarePresenter.this.view.onLoadError();
            }

            @Override
            public void onSuccess(ResEntity<CoinResponse> resEntity) {
                if (resEntity.getBody() != null) {
                    WelfarePresenter.this.view.onCoinLoaded(resEntity.getBody());
                }
            }
        });
    }
}
