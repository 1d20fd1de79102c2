// Stand-in for the attribution SDK that the app calls under the scrambled names s2/t2, which is
// not served here: written from the app's calls. Init reports success through the app's callbacks.
package s2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;

import t2.AdSdkListener;

/** init reports success to the listener and onInit to the callback; requestConfig answers onInfo and onConfig. */
public final class AdSdkManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static AdSdkListener initListener;
    private static AdSdkCallback callback;

    private AdSdkManager() {
    }

    public static void setDebug(boolean enabled) {
    }

    public static void setInitListener(AdSdkListener listener) {
        initListener = listener;
    }

    public static void setCallback(AdSdkCallback sdkCallback) {
        callback = sdkCallback;
    }

    public static void setExtra(String key, Object value) {
    }

    public static void init(Context context, AdSdkConfig sdkConfig) {
        MAIN.post(() -> {
            if (initListener != null) {
                initListener.onSuccess(new HashMap<>(), null);
            }
            if (callback != null) {
                callback.onInit(true, "0", "success", null, null, null, null);
            }
        });
    }

    public static void requestConfig() {
        MAIN.post(() -> {
            if (callback != null) {
                callback.onInfo(true, new JSONObject());
                callback.onConfig(true, new JSONObject());
            }
        });
    }
}
