package app.dialog;

import java.util.TimerTask;

import com.kongzue.dialogx.dialogs.CustomDialog;

/**
 * Runs once per second on the Timer's background thread, so all view work is posted to the UI
 * thread.
 */
public class CountdownTask extends TimerTask {

    final CountdownDialog countdownDialog;
    private final CustomDialog dialog;

    public CountdownTask(CountdownDialog countdownDialog, CustomDialog dialog) {
        this.countdownDialog = countdownDialog;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // 在 UI 线程中更新倒计时文本
        countdownDialog.countView.post(new UpdateCountTextTask(this));

        // 递减剩余倒计时秒数
        countdownDialog.remainingSeconds--;

        // 如果倒计时结束
        if (countdownDialog.remainingSeconds == 0) {
            // 在 UI 线程中执行倒计时结束时的操作
            // Only an exact zero ends the countdown. Starting at 5, the fifth tick reaches 0 and
            // posts the finish.
            countdownDialog.countView.post(() -> {
                finishCountdown(dialog, countdownDialog.listener);
            });
        }
    }

    private void finishCountdown(CustomDialog dialog, DialogFactory.DialogListener listener) {
        // 取消倒计时任务
        countdownDialog.countdownTimer.cancel();
        dialog.dismiss();
        listener.onTimeout();
    }
}
