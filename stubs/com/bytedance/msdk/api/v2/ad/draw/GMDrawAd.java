// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here:
// written from the app's calls; it loads no real ads and shows a plain placeholder.
package com.bytedance.msdk.api.v2.ad.draw;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.GMExpressAd;

/** A full-screen draw ad. */
public class GMDrawAd extends GMExpressAd {
    private transient GMDrawExpressAdListener listener;

    public GMDrawAd(Context context) {
        super(context);
    }

    public void setDrawAdListener(GMDrawExpressAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onRendered(View view) {
        if (listener != null) {
            listener.onRenderSuccess(view.getMinimumWidth(), view.getMinimumHeight());
            listener.onAdShow();
        }
    }

    public void resume() {
        if (videoListener != null && isReady()) {
            videoListener.onVideoResume();
        }
    }
}
