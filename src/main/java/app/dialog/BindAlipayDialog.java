/*
 * Binds the account-binding layout: it finds the close icon, the two text inputs and the submit
 * view. Close is wired to a plain dismiss, and submit goes to SubmitClickListener, which checks
 * the inputs and calls the stored listener.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.kongzue.dialogx.interfaces.OnBindView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.R;

import com.kongzue.dialogx.dialogs.CustomDialog;

public class BindAlipayDialog extends OnBindView<CustomDialog> {
    /**
     * Package-visible so SubmitClickListener can read both inputs and the listener; they stay null
     * until onBind runs.
     */
    EditText accountInput;
    EditText realNameInput;
    TextView submitView;
    ImageView closeView;
    final DialogFactory.DialogListener listener;

    public BindAlipayDialog(@LayoutRes int layoutResId, DialogFactory.DialogListener listener) {
        super(layoutResId);
        this.listener = listener;
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        closeView = v.findViewById(R.id.iv_close);
        accountInput = v.findViewById(R.id.et_alipay_account);
        realNameInput = v.findViewById(R.id.et_alipay_name);
        submitView = v.findViewById(R.id.tv_submit);
        closeView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Close calls no listener method, so the caller is not told that the dialog was
                // dropped.
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        submitView.setOnClickListener(new SubmitClickListener(this, dialog));
    }
}
