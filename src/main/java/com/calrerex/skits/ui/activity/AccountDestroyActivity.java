/*
 * Runs the account-deletion flow. initData adds a CustomWebView to the container and loads the
 * deletion notice page from ServerConfig.baseUrl. It then wires an agree row, a destroy button
 * that reveals the confirm layout only while the box is checked, a confirm button and a
 * logout-only button. Confirm and logout-only both clear all UserModel data and finish every
 * screen in ActivityStack; confirm also opens LoginActivity. The back arrow treats a visible
 * confirm layout as a confirmed deletion and logs out instead of simply closing.
 */
package com.calrerex.skits.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.view.binding.AccountDestroyBinding;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.zenlenix.view.webview.CustomWebView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.calrerex.skits.R;

import o1.ServerConfig;

import app.helpers.ActivityStack;
import app.helpers.StatusBarUtil;

import mvp.CommonPresenter;

import toast.ToastUtil;

import web.FileChooserHandler;

public class AccountDestroyActivity extends BaseActivity<CommonPresenter, AccountDestroyBinding> implements FileChooserHandler {
    /**
     * Created in initData and held by the container for the screen's lifetime; onDestroy empties
     * the container.
     */
    public CustomWebView webView;

    @Override
    public CommonPresenter createPresenter() {
        return new CommonPresenter();
    }

    @Override
    public AccountDestroyBinding createBinding() {
        return AccountDestroyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // File selection is not used on this page.
    }

    /**
     * The steps run in order: stored user data is cleared, then ActivityStack finishes every
     * tracked screen, then LoginActivity starts, and finally this screen closes itself.
     */
    public final void logout() {
        UserModel.getInstance().clearAll();
        ActivityStack.getInstance().finishAll();
        startActivity(new Intent(getContext(), LoginActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded against a null binding; removing all views detaches the WebView from the layout.
        if (binding != null) {
            binding.webViewContainer.removeAllViews();
        }
    }

    @Override
    public void initData() {
        webView = new CustomWebView(this);
        binding.webViewContainer.addView(webView);
        final String url = ServerConfig.baseUrl + "app/zhuxiao_dj.html";
        webView.loadUrl(url);
        // The same URL is reported to the Sensors Data JS hook after the load starts.
        JSHookAop.loadUrl(webView, url);
        binding.layoutAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A tap anywhere on the agree row flips the checkbox, so the whole row acts as the
                // touch target.
                binding.cbAgree.setChecked(!binding.cbAgree.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.btnDestroy.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With the box unchecked only a toast appears. The confirm layout stays hidden,
                // which also keeps onBackClick on its plain finish path.
                if (binding.cbAgree.isChecked()) {
                    binding.layoutConfirm.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show("请同意协议");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                logout();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.btnLogoutOnly.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Unlike logout(), this path starts no login screen and does not call finish()
                // itself; closing screens is left to ActivityStack.finishAll.
                UserModel.getInstance().clearAll();
                ActivityStack.getInstance().finishAll();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Replaces the base activity's back-arrow handling with onBackClick.
        leftLayout.setOnClickListener(this::onBackClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // A visible confirm layout means destroy was already pressed with the box checked, so
        // leaving by the back arrow logs out as if confirmed.
        if (binding.layoutConfirm.getVisibility() == View.VISIBLE) {
            logout();
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setLightStatusBar(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getTitleText() {
        return "注销账号";
    }
}
