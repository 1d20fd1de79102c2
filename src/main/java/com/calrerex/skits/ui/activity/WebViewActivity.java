/*
 * Shows a web page in a CustomWebView built in code, taking the URL and title from intent extras
 * that start puts in. initData creates the view, adds it to webContainer, sets the title and loads
 * the URL, also passing the view and URL to JSHookAop.loadUrl. onDestroy detaches and destroys
 * that same view.
 */
package com.calrerex.skits.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.view.binding.ActivityWebViewBinding;

import com.zenlenix.mvp.BaseActivity;
import com.zenlenix.view.webview.CustomWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.calrerex.skits.R;

import core.WebViewPresenter;

import app.helpers.StatusBarUtil;

import web.FileChooserHandler;

public class WebViewActivity extends BaseActivity<WebViewPresenter, ActivityWebViewBinding> implements FileChooserHandler {
    /**
     * The extras are read back in initData under the same "url" and "title" keys.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public String url = "";
    public String title = "";
    public CustomWebView webView;

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public ActivityWebViewBinding createBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view was added to contentLayout in code, so it is detached and destroyed here.
        // The null check covers a binding that was never created.
        if (null != binding) {
            binding.webContainer.removeAllViews();
            webView.destroy();
        }

    }

    @Override
    public void initData() {
        // The web view is created here rather than inflated, so onDestroy is the place that must
        // remove and destroy it.
        webView = new CustomWebView(this);
        binding.webContainer.addView(webView);
        // getStringExtra returns null when an extra is absent, so a missing extra replaces the
        // empty-string default with null.
        url = getIntent().getStringExtra("url");

        title = getIntent().getStringExtra("title");
        setTitleText(title);

        webView.loadUrl(url);
        // The Sensors Data JS bridge hook receives the same view and URL right after the view
        // itself starts loading.
        JSHookAop.loadUrl(webView, url);
    }

    @Override
    public void initView(View rootView) {
        StatusBarUtil.setLightStatusBar(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

    }
}
