/*
 * Receives the return value of each script that ConstructionUnitActivity.evaluateJs runs, and
 * keeps a reference to that activity.
 */
package com.calrerex.skits.ui.activity;

import android.webkit.ValueCallback;

public class EvaluateJsCallback implements ValueCallback<String> {
    private final ConstructionUnitActivity activity;

    public EvaluateJsCallback(ConstructionUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String s) {
        // The script's result is not used.
    }
}
