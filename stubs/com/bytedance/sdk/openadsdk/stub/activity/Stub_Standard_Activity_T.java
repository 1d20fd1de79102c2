// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served here:
// written from the app's calls; init reports success and nothing else is loaded.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

/** The SDK's landing-page host activity; the app only names it. */
public class Stub_Standard_Activity_T extends Activity {
}
