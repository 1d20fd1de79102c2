// Stand-in for AndroidAutoSize (me.jessyan.autosize), which is not served here: written from the
// app's calls. Each activity's density is set so that the screen is DESIGN_WIDTH_DP wide.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {
    public static final int DESIGN_WIDTH_DP = 360;

    private static boolean initialized;

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        checkAndInit((Application) context.getApplicationContext());
    }

    public static void checkAndInit(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!AutoSizeConfig.getInstance().getExternalAdaptManager().isCancelAdapt(activity.getClass())) {
                    autoConvertDensity(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    static void autoConvertDensity(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The design width is fixed at 360 dp here. AndroidAutoSize reads it from the manifest
        // meta-data design_width_in_dp.
        float density = (float) metrics.widthPixels / DESIGN_WIDTH_DP;
        float fontScale = AutoSizeConfig.getInstance().isExcludeFontScale()
                ? 1f : activity.getResources().getConfiguration().fontScale;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
