// Stand-in for the attribution SDK that the app calls under the scrambled names s2/t2, which is
// not served here: written from the app's calls. Init reports success through the app's callbacks.
package s2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import t2.AdSdkListener;

/** init reports the device ids to the listener and onInit to the callback; requestConfig answers onInfo and onConfig. */
public final class AdSdkManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Object> extras = new HashMap<>();
    private static boolean debug;
    private static AdSdkListener initListener;
    private static AdSdkCallback callback;
    private static AdSdkConfig config;

    private AdSdkManager() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void setInitListener(AdSdkListener listener) {
        initListener = listener;
    }

    public static void setCallback(AdSdkCallback sdkCallback) {
        callback = sdkCallback;
    }

    public static void setExtra(String key, Object value) {
        extras.put(key, value);
    }

    public static void init(Context context, AdSdkConfig sdkConfig) {
        config = sdkConfig;
        Map<String, String> ids = new HashMap<>();
        ids.put("device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        MAIN.post(() -> {
            if (initListener != null) {
                initListener.onSuccess(ids, null);
            }
            if (callback != null) {
                String ts = String.valueOf(System.currentTimeMillis());
                callback.onInit(true, "0", "success", config.appId, ids.toString(), ts, ids.get("device_id"));
            }
        });
    }

    public static void requestConfig() {
        MAIN.post(() -> {
            if (callback == null) {
                return;
            }
            JSONObject info = new JSONObject();
            try {
                info.put("app_id", config.appId);
                info.put("channel", config.channel);
                info.put("debug", debug);
                info.put("extra", new JSONObject(extras));
            } catch (JSONException e) {
                callback.onError(e.getMessage(), null, null);
                return;
            }
            callback.onInfo(true, info);
            callback.onConfig(true, new JSONObject());
        });
    }
}
