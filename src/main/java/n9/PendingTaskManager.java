package n9;

import android.content.Intent;
import android.text.TextUtils;

import com.calrerex.skits.ui.activity.LoginActivity;
import com.zenlenix.model.UserModel;

/**
 * Runs a task at once for a signed-in user; otherwise opens the login screen instead.
 */
public class PendingTaskManager {
    private static final PendingTaskManager INSTANCE = new PendingTaskManager();

    public static PendingTaskManager getInstance() {
        return INSTANCE;
    }

    public void submit(PendingTask task) {
        if (!TextUtils.isEmpty(UserModel.getInstance().getToken())) {
            task.execute();
        } else {
            task.context.startActivity(new Intent(task.context, LoginActivity.class));
        }
    }
}
