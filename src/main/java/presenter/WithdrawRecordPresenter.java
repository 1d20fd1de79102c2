/*
 * Loads one page of withdrawal records for a WithdrawRecordView, optionally behind a spinner that
 * is cleared on both success and error.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.response.WithdrawRecordResponse;

import contract.WithdrawRecordView;

import mvp.BasePresenter;
import network.RequestHeaders;
import api.ApiManager;
import api.ResponseCallback;

public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordView> {
    /**
     * pageNum and pageSize are passed through untouched, so the caller keeps the paging state.
     */
    public void loadWithdrawRecords(boolean showLoading, int pageNum, int pageSize) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().getWithdrawRecords(pageNum, pageSize)
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<WithdrawRecordResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        // The error is reported before hideLoading, matching TheaterPresenter and
                        // WalletPresenter rather than the pay-record presenter.
                        view.onRecordsLoadError();
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResEntity<WithdrawRecordResponse> res) {
                        if (res.getBody() != null) {
                            view.onRecordsLoaded(res.getBody());
                        }
                        // This sits outside the null check, so a null body still hides the spinner
                        // while reporting no records.
                        view.hideLoading();
                    }
                });
    }
}
