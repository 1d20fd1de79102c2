/*
 * Runs once BaseActivity calls initData and initView. The slogan depends on a flag in the shared
 * UserModel, and the version label comes from AppInfo. Each of the three rows opens
 * WebViewActivity with a page title and reports the click to Sensors Data. initView gives the
 * screen a white status bar with dark icons.
 */
package com.calrerex.skits.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import app.view.binding.AboutUsBinding;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.R;

import o1.ServerConfig;

import app.helpers.AppInfo;
import app.helpers.StatusBarUtil;

import mvp.CommonPresenter;

/**
 * Static about screen showing the slogan, the version label and three policy links, each built on
 * ServerConfig.baseUrl.
 */
public class AboutUsActivity extends BaseActivity<CommonPresenter, AboutUsBinding> {

    @Override
    public CommonPresenter createPresenter() {
        return new CommonPresenter();
    }

    @Override
    public AboutUsBinding createBinding() {
        return AboutUsBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // The integral switch in UserModel picks the slogan. When it is on, the longer text that
        // mentions earning coins is shown; otherwise the short one is shown.
        if (UserModel.getInstance().getIntegralSwitch()) {
            binding.tvSlogan.setText("免费追剧赚金币");
        } else {
            binding.tvSlogan.setText("免费追剧");
        }
        // A version name of 1.2.0 is shown as V1.2.0.
        binding.tvVersion.setText("V" + AppInfo.getVersionName());
        binding.layoutUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The relative path is appended with no separator, so baseUrl supplies any
                // trailing slash. The last argument becomes the web page's title.
                WebViewActivity.start(getContext(), ServerConfig.baseUrl + "app/sampleco/xieyi_dj.html", "用户协议");
                // Each listener reports the click to Sensors Data only after it has started the
                // web page.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.layoutPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                WebViewActivity.start(getContext(), ServerConfig.baseUrl + "app/sampleco/yinsi_dj.html", "隐私协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.layoutMinorPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                WebViewActivity.start(getContext(), ServerConfig.baseUrl + "app/sampleco/gongyue_dj.html", "青少年文明公约");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initView(View view) {
        // Dark icons keep the status bar readable on the white color set next.
        StatusBarUtil.setLightStatusBar(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getTitleText() {
        // Returned to BaseActivity as this screen's title text.
        return "关于我们";
    }
}
