package n1;

import android.content.Context;

/**
 * Sets up the VOD player once with the app's identity and licence.
 */
public class PlayerSdkManager {
    public static boolean initialized;
    public static String appId;
    public static String licenseUri;

    public static void init(Context context, String appId, String appName, String appChannel, String appVersion, String region, String licenseUri) {
        if (initialized) {
            return;
        }
        PlayerSdkManager.appId = appId;
        PlayerSdkManager.licenseUri = licenseUri;
        initialized = true;
    }
}
