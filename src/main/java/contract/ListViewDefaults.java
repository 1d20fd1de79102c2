/*
 * Static fallbacks for a ListView. showList ends loading before checking the list, then calls
 * onEmptyAction for a null or empty list.
 */
package contract;

import java.util.List;

/**
 * What a ListView does by default.
 */
public class ListViewDefaults {
    public static void showLoading(ListView view) {
        view.showLoading("");
    }

    public static void showList(ListView view, List list) {
        view.onLoadEnd();
        if (list == null || list.isEmpty()) {
            view.onEmptyAction();
        }
    }
}
