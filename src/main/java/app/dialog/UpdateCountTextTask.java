/*
 * Posted by CountdownTask to run on the counter view's UI thread; it writes the dialog's current
 * remaining seconds as "(n)", for example "(4)".
 */
package app.dialog;

import android.annotation.SuppressLint;

public class UpdateCountTextTask implements Runnable {

    private final CountdownTask countdownTask;

    public UpdateCountTextTask(CountdownTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void run() {
        countdownTask.countdownDialog.countView.setText("(" + countdownTask.countdownDialog.remainingSeconds + ")");
    }
}
