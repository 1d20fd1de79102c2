// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here:
// written from the app's calls; it loads no real ads and shows a plain placeholder.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Init, start-up and the mediation config. The config counts as loaded once startUp has run on an
 * initialised SDK; callbacks registered before that run then.
 */
public class GMMediationAdSdk {
    private static GMAdConfig config;
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();

    public static void init(Context context, GMAdConfig adConfig) {
        config = adConfig;
    }

    public static void startUp() {
        if (config == null) {
            return;
        }
        GMAdStandIn.MAIN.post(() -> {
            configLoaded = true;
            List<GMSettingConfigCallback> waiting = new ArrayList<>(callbacks);
            callbacks.clear();
            for (GMSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    /** The real SDK asks for phone and location permissions; the stand-in needs none. */
    public static void requestPermissionIfNecessary(Context context) {
    }
}
