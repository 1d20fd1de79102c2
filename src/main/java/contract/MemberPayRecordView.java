/*
 * Receives the member payment records, or an error signal when they cannot be loaded.
 */
package contract;

import com.calrerex.skits.model.response.MemberPayRecordResponse;

import n1.BaseView;

public interface MemberPayRecordView extends BaseView {
    void showRecords(MemberPayRecordResponse response);

    void onRecordsError();
}
