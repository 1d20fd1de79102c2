/*
 * Keeps a process-wide stack of live activities so that all of them can be finished at once.
 * registerLifecycle hooks the application's lifecycle callbacks: each activity is pushed when it
 * is created and removed when it is destroyed. finishAll then calls finish on every tracked
 * activity that is not already finishing and empties the stack. The shared instance comes from
 * getInstance, and registration must happen before the first activity is created or that activity
 * is never tracked.
 */
package app.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Stack;

public class ActivityStack {

    public final Stack<Activity> activities = new Stack<>();

    /**
     * Holder idiom: INSTANCE is built when Holder is first touched, which is the first getInstance
     * call, and class initialization guarantees that happens once.
     */
    public static class Holder {
        public static final ActivityStack INSTANCE = new ActivityStack();
        public static ActivityStack getInstance() {
            return INSTANCE;
        }
    }

    public static ActivityStack getInstance() {
        return Holder.getInstance();
    }

    public final void finishActivity(Activity act) {
        if (act == null) {
            return;
        }
        if (!act.isFinishing()) {
            act.finish();
        }
    }

    public void finishAll() {
        // finish only schedules destruction, so onActivityDestroyed and its removal run later and
        // do not alter the stack while this loop walks it.
        for (Activity activity : activities) {
            finishActivity(activity);
        }
        activities.clear();
    }

    public void addActivity(Activity activity) {
        synchronized (this) {
            activities.push(activity);
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (this) {
            activities.remove(activity);
        }
    }

    /**
     * Only creation and destruction are overridden, so the stack holds exactly the activities
     * between those two events.
     */
    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                removeActivity(activity);
            }
        });
    }
}
