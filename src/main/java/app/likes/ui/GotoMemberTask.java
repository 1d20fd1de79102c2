/*
 * A deferred task whose execute opens MemberPayActivity from the given MineFragment; MineFragment
 * submits it to PendingTaskManager when UserModel reports a member login.
 */
package app.likes.ui;

import android.content.Context;
import android.content.Intent;

import com.calrerex.skits.ui.activity.MemberPayActivity;

import n9.PendingTask;

public class GotoMemberTask extends PendingTask {
    private final MineFragment fragment;

    public GotoMemberTask(MineFragment fragment, String taskName, Context context) {
        super(taskName, context);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        // The fragment's activity context is read when the task runs, not when it is built, so the
        // intent uses whatever context the fragment has at that moment.
        fragment.startActivity(new Intent(fragment.getActivityContext(), MemberPayActivity.class));
    }
}
