/*
 * Initializes the GroMore mediation SDK with the AdKeys app id and a fixed app name, then starts
 * it up. The static initialized flag turns every later init or initAd call into a no-op. initAd
 * simply forwards to init.
 */
package app.helpers;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import config.AdKeys;

public class GroMoreInitializer {

    public static boolean initialized = false;

    public static GMAdConfig buildConfig(Context context) {
        return new GMAdConfig.Builder()
                .setAppId(AdKeys.appId)
                .setAppName("示例应用")
                .setDebug(true)
                .build();
    }

    public static void init(Context context) {
        if (!initialized){
            GMMediationAdSdk.init(context, buildConfig(context));
            GMMediationAdSdk.startUp();
            // The flag is set only after both calls return, so if either one throws it stays false
            // and the next call tries again.
            initialized = true;
        }
    }

    public static void initAd(Context context) {
        init(context);
    }
}
