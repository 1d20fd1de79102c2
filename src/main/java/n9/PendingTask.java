/*
 * A named piece of work together with the Context it belongs to; subclasses put the work in
 * execute.
 */
package n9;

import android.content.Context;

/**
 * Work that needs a signed-in user.
 */
public abstract class PendingTask {
    public final String taskName;
    public final Context context;

    public PendingTask(String taskName, Context context) {
        this.taskName = taskName;
        this.context = context;
    }

    public abstract void execute();
}
