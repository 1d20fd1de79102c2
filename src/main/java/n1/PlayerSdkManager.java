package n1;

import android.content.Context;

/**
 * Sets up the VOD player with the app's identity and licence. The player stand-in here needs
 * neither.
 */
public class PlayerSdkManager {
    public static void init(Context context, String appId, String appName, String appChannel, String appVersion, String region, String licenseUri) {
    }
}
