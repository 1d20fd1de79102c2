package utils;

import android.os.SystemClock;

/**
 * Guards against double taps: a tap within MIN_INTERVAL of the last accepted one is fast.
 */
public class ClickUtils {
    public static final long MIN_INTERVAL = 500;
    private static long lastClick = -MIN_INTERVAL;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClick && now - lastClick < MIN_INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
