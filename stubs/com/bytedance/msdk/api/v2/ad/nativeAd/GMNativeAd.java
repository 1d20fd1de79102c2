// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here:
// written from the app's calls; it loads no real ads and shows a plain placeholder.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.GMExpressAd;

/** An express feed ad. */
public class GMNativeAd extends GMExpressAd {
    private transient GMNativeExpressAdListener expressListener;

    public GMNativeAd(Context context) {
        super(context);
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.expressListener = listener;
    }

    @Override
    protected void onRendered(View view) {
        if (expressListener != null) {
            expressListener.onRenderSuccess(view.getMinimumWidth(), view.getMinimumHeight());
            expressListener.onAdShow();
        }
    }
}
