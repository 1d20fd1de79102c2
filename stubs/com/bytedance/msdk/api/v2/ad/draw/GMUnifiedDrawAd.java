// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here:
// written from the app's calls; it loads no real ads and shows a plain placeholder.
package com.bytedance.msdk.api.v2.ad.draw;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdStandIn;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedDrawAd {
    private final Context context;

    public GMUnifiedDrawAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void loadAd(GMAdSlotDraw slot, GMDrawAdLoadCallback callback) {
        GMAdStandIn.MAIN.post(() -> {
            List<GMDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new GMDrawAd(context));
            }
            callback.onAdLoadSuccess(ads);
        });
    }

    public void destroy() {
    }
}
