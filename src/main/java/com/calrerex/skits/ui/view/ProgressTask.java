/*
 * A TimerTask that drives one widget's ring. Each tick runs on the Timer thread and checks only
 * rewardPending; if set, it posts a step to the progress bar so views change on the UI thread. A
 * step counts a circle when the bar sits at its max, resets it and claims coins, and otherwise
 * adds one to progress.
 */
package com.calrerex.skits.ui.view;

import android.util.Log;

import java.util.TimerTask;

public class ProgressTask extends TimerTask {
    public final CircleWalletWidget widget;

    public ProgressTask(CircleWalletWidget widget) {
        this.widget = widget;
    }

    @Override
    public void run() {
        Log.d("TAGun", "没停止");
        if (widget.rewardPending) {
            Log.d("TAGun", "转了" + widget.circleCount + "==curProgress==" + widget.progress);
            widget.binding.progressBar.post(this::advanceProgress);
        }
    }

    private void advanceProgress() {
        // 先判断圈数是否满足
        if (widget.circleCount == widget.circleTotal) {
            // 已经全部完成，显示完成状态
            widget.showCompletedView();
        } else {
            // 这时候进度条应该重置
            if (widget.binding.progressBar.getProgress() == widget.binding.progressBar.getMax()) {
                // 圈数加一，进度条重置
                widget.circleCount += 1;
                // With a max of 300, the step after progress reaches 300 counts the circle and
                // starts again at 0.
                widget.binding.progressBar.setProgress(0);
                widget.progress = 0;
                widget.binding.circleCountText.setText(widget.circleCount + "/" + widget.circleTotal);
                widget.claimCoins(new ProgressEndListener(ProgressTask.this));
            } else {
                widget.progress += 1;
                widget.binding.progressBar.setProgress(widget.progress);
            }
        }
    }
}
