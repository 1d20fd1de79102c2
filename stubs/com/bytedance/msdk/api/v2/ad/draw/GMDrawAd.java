// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here:
// written from the app's calls; it loads no real ads and shows a plain placeholder.
package com.bytedance.msdk.api.v2.ad.draw;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdStandIn;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;

/** A full-screen draw ad: render() makes the placeholder view, reports it rendered and plays it. */
public class GMDrawAd {
    private transient final Context context;
    private transient GMDrawExpressAdListener listener;
    private transient GMVideoListener videoListener;
    private transient View expressView;
    private transient boolean destroyed;

    public GMDrawAd(Context context) {
        this.context = context;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setDrawAdListener(GMDrawExpressAdListener listener) {
        this.listener = listener;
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
            if (listener != null) {
                listener.onRenderSuccess(expressView.getMinimumWidth(), expressView.getMinimumHeight());
                listener.onAdShow();
            }
            if (videoListener != null) {
                videoListener.onVideoStart();
            }
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void resume() {
        if (videoListener != null && !destroyed) {
            videoListener.onVideoResume();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
