// Stand-in for AndroidAutoSize (me.jessyan.autosize), which is not served here: written from the
// app's calls. Each activity's density is set so that the screen is DESIGN_WIDTH_DP wide.
package me.jessyan.autosize;

import java.util.ArrayList;
import java.util.List;

/** The activities that keep their own sizing. */
public class ExternalAdaptManager {
    private final List<String> cancelled = new ArrayList<>();

    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activityClass) {
        cancelled.add(activityClass.getName());
        return this;
    }

    public boolean isCancelAdapt(Class<?> activityClass) {
        return cancelled.contains(activityClass.getName());
    }
}
