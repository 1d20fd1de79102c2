// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here:
// written from the app's calls; it loads no real ads and shows a plain placeholder.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;

/**
 * What the feed and draw ads share: render() makes the placeholder view, reports it rendered and
 * shown, and starts its video. The app keeps these ads in its response models, so their state is
 * transient to JSON.
 */
public abstract class GMExpressAd {
    protected transient final Context context;
    protected transient GMVideoListener videoListener;
    private transient View expressView;
    private transient boolean destroyed;

    protected GMExpressAd(Context context) {
        this.context = context;
    }

    /** Tells the ad's listener that it rendered and showed. */
    protected abstract void onRendered(View view);

    public boolean isReady() {
        return !destroyed;
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setVideoListener(GMVideoListener listener) {
        this.videoListener = listener;
    }

    public void render() {
        GMAdStandIn.MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            expressView = GMAdStandIn.placeholder(context);
            onRendered(expressView);
            if (videoListener != null) {
                videoListener.onVideoStart();
            }
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void destroy() {
        destroyed = true;
    }
}
