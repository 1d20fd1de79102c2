/*
 * Hosts a page bundled in the app assets inside a CustomWebView and answers the page's file and
 * scan requests. For a file request, the WebView's callback is stored, storage and camera
 * permissions are requested, and on grant a single-image gallery picker opens. The picked path
 * goes back through whichever callback is pending; a cancel or a denial answers it with null. A
 * scan result arriving in onActivityResult is passed to the page's resultScanCodeOne function.
 * Back presses walk the WebView history before closing, and onDestroy detaches and destroys the
 * WebView.
 */
package com.calrerex.skits.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.view.binding.ConstructionUnitBinding;

import com.zenlenix.mvp.BaseActivity;
import com.zenlenix.view.webview.CustomWebView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.calrerex.skits.R;

import app.helpers.ImageLoader;
import app.helpers.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import mvp.CommonPresenter;

import org.json.JSONObject;

import e6.PermissionResultCallback;
import e6.PermissionRequester;

import web.FileChooserHandler;

public class ConstructionUnitActivity extends BaseActivity<CommonPresenter, ConstructionUnitBinding> implements FileChooserHandler {
    /**
     * Created in initData. onActivityResult, onBackPressed and onDestroy all dereference it, so
     * they depend on initData having run.
     */
    public CustomWebView webView;
    /**
     * Answered and cleared by resetUploadCallbacks and openPicker; onShowFileChooser fills only
     * uploadMessageAboveL.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * The pending array callback from the page's file request. WebView expects exactly one
     * onReceiveValue on it, with a result or null, after which it is set to null so it is not
     * answered twice.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Runs the script in the page and hands its return value to EvaluateJsCallback.
     */
    private void evaluateJs(String url) {
        webView.evaluateJavascript(url, new EvaluateJsCallback(this));
    }

    /**
     * 处理文件选择回调
     *
     * @param webView           the WebView from which the request for a file originated.
     * @param valueCallback     the ValueCallback which should be invoked with a null value
     *                          if the user cancels the file selection.
     * @param fileChooserParams see {@link WebChromeClient.FileChooserParams}.
     */
    @Override
    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Log.e("FileChooser", "openFileChooser5CallBack");
        // Stored before the permission request so that the asynchronous grant or denial can answer
        // it later.
        uploadMessageAboveL = valueCallback;
        requestStoragePermissions();
    }

    /**
     * 重置回调信息
     */
    public final void resetUploadCallbacks() {
        // Answering with null tells WebView the selection ended with no file, which lets the page
        // make another file request.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    @Override
    public CommonPresenter createPresenter() {
        return new CommonPresenter();
    }

    @Override
    public ConstructionUnitBinding createBinding() {
        return ConstructionUnitBinding.inflate(getLayoutInflater());
    }

    public final void openPicker() {
        // setMaxSelectNum(1) limits the picker to one image, which is why onResult reads only
        // index 0.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(ImageLoader.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        resetUploadCallbacks();
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The LocalMedia path string is parsed as it is into a Uri. The same Uri
                        // goes to the single callback directly and to the array callback wrapped
                        // in a one-element array.
                        Uri uri = Uri.parse(result.get(0).getPath());
                        Uri[] uris = new Uri[]{uri};
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(uri);
                            uploadMessage = null;
                        }
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL.onReceiveValue(uris);
                            uploadMessageAboveL = null;
                        }
                    }
                });
    }

    public final void requestStoragePermissions() {
        // Both permissions are requested together. On grant the picker opens. On denial the
        // pending callback first gets null, then a toast appears, and a permanent denial also
        // opens the app's permission settings.
        PermissionRequester.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.CAMERA")
                .request(new PermissionResultCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        Log.d("http-===", "h5调用相机");
                        ConstructionUnitActivity.this.openPicker();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // The page's pending file request is answered as cancelled.
                        resetUploadCallbacks();
                        if (never) {
                            Toast.makeText(ConstructionUnitActivity.this, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            PermissionRequester.openSettings(ConstructionUnitActivity.this, permissions);
                        } else {
                            Toast.makeText(ConstructionUnitActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 273 with RESULT_OK is handled; any other result passes only through
        // super.
        if (requestCode == 273 && resultCode == RESULT_OK) {
            if (data != null) {
                // 扫码结果放在 codedContent 字段中
                String code = data.getStringExtra("codedContent");
                Log.d("scan==code", code);
                // JSONObject.quote adds double quotes and escapes the code, so a result like ab"c
                // becomes resultScanCodeOne("ab\"c") and its quotes stay inside the JavaScript
                // string argument.
                String url = "javascript:resultScanCodeOne(" + JSONObject.quote(code) + ")";
                // Posting queues evaluateJs on the WebView's UI-thread message queue.
                webView.post(() -> evaluateJs(url));
            }
        }
    }

    @Override
    public boolean isTitleEnabled() {
        // Turns off BaseActivity's title bar for this screen.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first moves to the previous page in the WebView history; the activity closes only
        // when there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy() is called on it.
        binding.webViewContainer.removeView(webView);
        webView.destroy();
    }

    @Override
    public void initData() {
        webView = new CustomWebView(this);
        binding.webViewContainer.addView(webView);
        // Loads a page packaged in the APK assets, not one built from ServerConfig.
        final String url = "file:///android_asset/debug/index.html";
        webView.loadUrl(url);
        JSHookAop.loadUrl(webView, url);
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setLightStatusBar(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }
}
