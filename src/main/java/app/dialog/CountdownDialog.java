/*
 * Shows a titled dialog with a seconds counter and closes it when the counter runs out. The
 * starting value comes from UserModel when the instance is created. onBind shows that value and,
 * when UserModel's count-down time is non-zero, schedules a CountdownTask on this instance's Timer
 * once a second. Confirm, close and the task's finish path each cancel that Timer before they call
 * onConfirm, onClose or onTimeout.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.zenlenix.model.UserModel;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.R;

import java.util.Timer;
import java.util.TimerTask;

import com.kongzue.dialogx.dialogs.CustomDialog;

import utils.ClickUtils;

public class CountdownDialog extends OnBindView<CustomDialog> {
    private final String title;
    final DialogFactory.DialogListener listener;
    TextView titleView;
    LinearLayout confirmLayout;
    ImageView closeView;
    TextView countView;
    /**
     * A java.util.Timer takes no new tasks once cancelled, so each instance runs a single
     * countdown; the factory builds a fresh dialog on each call.
     */
    Timer countdownTimer = new Timer();
    TimerTask countdownTask;
    /**
     * Read once at construction, then decremented by CountdownTask on the timer thread;
     * UpdateCountTextTask reads it on the UI thread.
     */
    int remainingSeconds = UserModel.getInstance().getCountDownTime();

    public CountdownDialog(
            @LayoutRes int layoutResId,
            String title,
            DialogFactory.DialogListener listener) {
        super(layoutResId);
        this.title = title;
        this.listener = listener;
    }

    @SensorsDataInstrumented
    void onConfirmClick(DialogFactory.DialogListener listener, CustomDialog dialog, View v) {
        if (!ClickUtils.isFastClick()) {
            countdownTimer.cancel();
            listener.onConfirm();
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        confirmLayout = v.findViewById(R.id.ll_confirm);
        titleView = v.findViewById(R.id.tv_title);
        closeView = v.findViewById(R.id.iv_close);
        countView = v.findViewById(R.id.tv_count);
        // A zero start leaves the counter with the layout's own text.
        if (remainingSeconds != 0) {
            countView.setText("(" + remainingSeconds + ")");
        }
        titleView.setText(title);
        confirmLayout.setOnClickListener(view -> onConfirmClick(listener, dialog, view));

        closeView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // 取消倒计时任务
                countdownTimer.cancel();
                dialog.dismiss();
                listener.onClose();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        if (UserModel.getInstance().getCountDownTime() != 0) {
            countdownTask = new CountdownTask(this, dialog);
            // The first tick comes after one second, then one each second. Starting at 3, the
            // third tick brings it to 0 and posts the finish, about three seconds after binding.
            countdownTimer.schedule(countdownTask, 1000, 1000);
        }
    }
}
