package util;

import android.view.View;
import android.view.ViewGroup;

public class PlayerUtil {
    /** Takes the view out of its parent, so that it can be added to another. */
    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
