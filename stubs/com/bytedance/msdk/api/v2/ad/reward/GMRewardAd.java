// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here:
// written from the app's calls; it loads no real ads and shows a plain placeholder.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdStandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A reward video that "plays" for PLAY_MILLIS, then asks the server-side verify endpoint whether
 * the reward is granted, reports that answer through onRewardVerify, and closes. The endpoint is
 * the setting VERIFY_URL_PROPERTY (a system property, pointed at the backend stand-in on this
 * machine); it receives the user id and the custom data the app passed in (gromoreExtra) and
 * answers the verify fields as a JSON object. Without the setting, or on an error, the verify
 * answers not verified.
 */
public class GMRewardAd {
    public static final String VERIFY_URL_PROPERTY = "gromore.verifyUrl";
    public static final long PLAY_MILLIS = 1000;

    private GMAdSlotRewardVideo slot;
    private GMRewardedAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public GMRewardAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        this.slot = slot;
        GMAdStandIn.MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        ready = false;
        GMRewardedAdListener shown = listener;
        shown.onRewardedAdShow();
        GMAdStandIn.MAIN.postDelayed(() -> {
            shown.onVideoComplete();
            new Thread(() -> {
                Map<String, Object> answer = verify();
                GMAdStandIn.MAIN.post(() -> {
                    shown.onRewardVerify(new RewardItem(answer));
                    shown.onRewardedAdClosed();
                });
            }).start();
        }, PLAY_MILLIS);
    }

    private Map<String, Object> verify() {
        Map<String, Object> answer = new HashMap<>();
        answer.put("isGroMoreServerSideVerify", false);
        String url = System.getProperty(VERIFY_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            answer.put("errorMsg", "no verify server");
            return answer;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("userId", slot.userId);
            body.put("gromoreExtra", slot.customData.get("gromoreExtra"));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(read);
            }
            JSONObject json = new JSONObject(read.toString("UTF-8"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                answer.put(key, json.get(key));
            }
        } catch (Exception e) {
            answer.put("errorMsg", String.valueOf(e.getMessage()));
        }
        return answer;
    }

    public void destroy() {
        destroyed = true;
    }
}
