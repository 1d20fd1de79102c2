/*
 * The two outcomes a screen gets from loading withdrawal records: the response, or a failure.
 */
package contract;

import com.calrerex.skits.model.response.WithdrawRecordResponse;

import n1.BaseView;

public interface WithdrawRecordView extends BaseView {
    void onRecordsLoaded(WithdrawRecordResponse response);

    void onRecordsLoadError();
}
