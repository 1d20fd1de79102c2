/*
 * Fetches one page of member payment records, optionally behind a spinner, and reports either that
 * page or an error to a MemberPayRecordView.
 */
package presenter;

import com.zenlenix.model.ResEntity;
import com.calrerex.skits.model.response.MemberPayRecordResponse;

import contract.MemberPayRecordView;
import mvp.BasePresenter;
import network.RequestHeaders;
import api.ApiManager;
import api.ResponseCallback;

public class MemberPayRecordPresenter extends BasePresenter<MemberPayRecordView> {
    /**
     * pageNum and pageSize go to the API as given. No bounds or paging state are kept here, so the
     * caller tracks which page comes next.
     */
    public void loadPayRecords(boolean showLoading, int pageNum, int pageSize) {
        if (showLoading) {
            view.showLoading("");
        }
        ApiManager.getInstance().getApi().getMemberPayRecords(pageNum, pageSize)
                .compose(RequestHeaders.apply(view.getLifecycleProvider()))
                .subscribe(new ResponseCallback<MemberPayRecordResponse>() {
                    @Override
                    public void onError(String status, String message, String data) {
                        super.onError(status, message, data);
                        // The spinner is hidden before onRecordsError, the same order as
                        // MemberMoviesPresenter and the reverse of TheaterPresenter.
                        view.hideLoading();
                        view.onRecordsError();
                    }

                    @Override
                    public void onSuccess(ResEntity<MemberPayRecordResponse> res) {
                        if (res.getBody() != null) {
                            view.showRecords(res.getBody());
                        }
                        // This sits outside the null check, so a null body still clears the
                        // spinner even though showRecords is skipped.
                        view.hideLoading();
                    }
                });
    }
}
