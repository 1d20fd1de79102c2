// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served here:
// written from the app's calls; init reports success and nothing else is loaded.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        MAIN.post(() -> {
            if (config.appId == null) {
                callback.fail(4000, "app id missing");
            } else {
                callback.success();
            }
        });
    }
}
