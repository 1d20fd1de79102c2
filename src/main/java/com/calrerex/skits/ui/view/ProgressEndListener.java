/*
 * Resumes the ring after a circle's coin animation ends, by asking the task's widget to re-check
 * its player and ad state.
 */
package com.calrerex.skits.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ProgressEndListener extends AnimatorListenerAdapter {
    private final ProgressTask task;

    public ProgressEndListener(ProgressTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        task.widget.updateAdState();
    }
}
