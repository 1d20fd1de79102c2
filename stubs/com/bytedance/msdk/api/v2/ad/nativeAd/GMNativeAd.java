// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here:
// written from the app's calls; it loads no real ads and shows a plain placeholder.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdStandIn;
import com.bytedance.msdk.api.v2.GMDislikeCallback;

/**
 * An express feed ad: render() makes the placeholder view and reports it rendered and shown. The
 * app keeps it in its response models, so its state is transient to JSON.
 */
public class GMNativeAd {
    protected transient final Context context;
    protected transient GMVideoListener videoListener;
    private transient GMNativeExpressAdListener expressListener;
    private transient View expressView;
    private transient boolean destroyed;

    public GMNativeAd(Context context) {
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

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.expressListener = listener;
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
            if (expressListener != null) {
                expressListener.onRenderSuccess(expressView.getMinimumWidth(), expressView.getMinimumHeight());
                expressListener.onAdShow();
            }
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
