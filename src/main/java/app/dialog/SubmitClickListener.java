/*
 * Checks the two inputs of a BindAlipayDialog on submit. When both are filled, it passes them to
 * the listener's onSubmit and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import toast.ToastUtil;

import com.kongzue.dialogx.dialogs.CustomDialog;

import utils.ClickUtils;

public  class SubmitClickListener implements View.OnClickListener {
    private final BindAlipayDialog bindAlipayDialog;
    private final CustomDialog dialog;

    public SubmitClickListener(BindAlipayDialog bindAlipayDialog, CustomDialog dialog) {
        this.bindAlipayDialog = bindAlipayDialog;
        this.dialog = dialog;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Fast repeat taps, like each failed check below, still record the click before returning.
        if (ClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only an empty string is rejected; a value made of spaces passes, and the text is
        // forwarded untrimmed.
        if (bindAlipayDialog.accountInput.getText().toString().equals("")) {
            ToastUtil.show("请输入支付宝账号");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (bindAlipayDialog.realNameInput.getText().toString().equals("")) {
            ToastUtil.show("请输入支付宝实名");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        bindAlipayDialog.listener.onSubmit(
                bindAlipayDialog.accountInput.getText().toString(),
                bindAlipayDialog.realNameInput.getText().toString()
        );
        // Dismiss comes after onSubmit, so the listener gets the values while the dialog is still
        // showing.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
