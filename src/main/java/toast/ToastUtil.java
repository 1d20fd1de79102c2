/*
 * Keeps the application context from init and shows toasts on it, so init must run before any show
 * call. Every variant except showLong shows a short toast. showMessage turns any object into text
 * with String.valueOf, and showToastRes looks up a string resource.
 */
package toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context appContext) {
        // Storing the application context rather than the caller's keeps the static field from
        // holding an activity alive.
        context = appContext.getApplicationContext();
    }

    public static void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showLong(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showMessage(Object message) {
        show(String.valueOf(message));
    }

    public static void showToastRes(int resId) {
        show(context.getString(resId));
    }

    public static void showTip(String message) {
        show(message);
    }

    public static void showSuccess(String message) {
        show(message);
    }

    public static void showWarning(String message) {
        show(message);
    }

    public static void showError(String message) {
        show(message);
    }
}
