/*
 * Runs the launch sequence, which waits for the agreement dialog to be confirmed unless the
 * agreement flag is already stored; closing the dialog ends the activity. The app-start request
 * goes through AppPresenter, and its success sets the static startResponded flag that
 * MainActivity's polling reads, then loads a full-screen splash ad. Ad load failure or timeout,
 * show failure, dismissal, ad skip and the skip button each call navigateAfterSplash, which
 * requests the common config. onCommonConfigLoaded stores that config in UserModel, opens
 * MainActivity or LoginActivity depending on the saved token, and finishes.
 */
package com.calrerex.skits;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenlenix.model.UserDataResponse;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.App;
import com.zenlenix.mvp.BaseActivity;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.model.request.AppStartRequest;
import com.calrerex.skits.model.response.AppCommonConfigResponse;
import com.calrerex.skits.model.response.AppStartResponse;
import com.calrerex.skits.model.response.AppUpdateResponse;
import com.calrerex.skits.ui.activity.LoginActivity;

import java.util.List;

import app.view.binding.ActivitySplashBinding;

import o1.AppConfig;

import contract.ActivityDialogs;
import contract.AppView;

import app.dialog.DialogFactory;

import app.helpers.AdRequestInfoFactory;
import app.helpers.KvStore;

import presenter.AppPresenter;

import toast.ToastUtil;

public class SplashActivity extends BaseActivity<AppPresenter, ActivitySplashBinding> implements AppView {
    public GMSplashAd splashAd;
    /**
     * Static so MainActivity can read it: set true once an app-start request succeeds here or in
     * MainActivity's polling, which stops once it is true.
     */
    public static boolean startResponded;

    /**
     * Both callbacks are built by initSplashCallbacks and must exist before loadSplashAd hands
     * them to the ad.
     */
    public GMSplashAdLoadCallback splashLoadCallback;
    public GMSplashAdListener splashListener;

    public AppStartRequest startRequest = new AppStartRequest();
    /**
     * Fills the same two fields that MainActivity's polling sets; the presenter answers through
     * onAppStartLoaded or onError.
     */
    public final void requestAppStart(){
        startRequest.linkChannelCode = AppConfig.channelCode;
        startRequest.reInstall = !KvStore.getInstance().getBoolean("app_protocol_agree", false);

        presenter.loadAppStart(startRequest);
    }

    @Override
    public AppPresenter createPresenter() {
        return new AppPresenter();
    }

    @Override
    public ActivitySplashBinding createBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    /**
     * Hides the loading indicator and shows an error toast; this method itself starts no
     * navigation.
     */
    @Override
    public void onError() {
        ActivityDialogs.hideLoading(this);
        ToastUtil.showError("服务器内部错误");
    }

    /**
     * Every exit from the splash ad leads here; the loaded config comes back in
     * onCommonConfigLoaded, which picks and starts the next screen.
     */
    public final void navigateAfterSplash() {
        presenter.loadCommonConfig(true);
    }

    public void initSplashCallbacks() {
        splashLoadCallback = new GMSplashAdLoadCallback() {
            // A failed or timed-out load still moves on through the common-config request, so the
            // user isn't left on the splash screen.
            @Override public void onSplashAdLoadFail(AdError adError) { navigateAfterSplash(); }
            // A successful load shows the ad in splashContainer; navigation then waits for show
            // failure, dismissal or skip.
            @Override public void onSplashAdLoadSuccess() { splashAd.showAd(binding.splashContainer); }
            @Override public void onAdLoadTimeout() { navigateAfterSplash(); }
        };
        splashListener = new GMSplashAdListener() {
            @Override public void onAdShow() { }
            @Override public void onAdShowFail(AdError adError) { navigateAfterSplash(); }
            @Override public void onAdClicked() { }
            // A failed show, dismiss and skip all lead to onCommonConfigLoaded, which picks the
            // next screen.
            @Override public void onAdDismiss() { navigateAfterSplash(); }
            @Override public void onAdSkip() { navigateAfterSplash(); }
        };
    }

    public void loadSplashAd() {
        splashAd = new GMSplashAd(this, "YOUR_SPLASH_AD_UNIT_ID");
        splashAd.setAdSplashListener(splashListener);
        // Preload is on, and the image size is the full screen width and height.
        GMAdSlotSplash slot = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(this), UIUtils.getScreenHeight(this))
                .setSplashPreLoad(true)
                .build();
        GMNetworkRequestInfo info = AdRequestInfoFactory.createPangleRequestInfo();
        splashAd.loadAd(slot, info, splashLoadCallback);
    }

    @Override
    public void initSkipView() {
        binding.loadingView.startCountdown();
        // Skipping loads the user info and moves on without waiting for the ad.
        binding.loadingView.setOnSkipListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                presenter.loadUserInfo();
                navigateAfterSplash();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            // Releases the splash ad along with the activity.
            splashAd.destroy();
        }
    }

    @Override
    public void initView(View rootView) {
    }

    @Override
    public void initData() {
        // Once the agreement is stored, later launches start the sequence at once.
        if (KvStore.getInstance().getBoolean("app_protocol_agree", false)) {
            initSplashCallbacks();
            requestAppStart();
        } else {
            DialogFactory.showAgreementDialog(new DialogFactory.DialogListener() {
                @Override public void onConfirm() {
                    // requestAppStart runs before the flag is stored, so the first request after
                    // agreeing sends reInstall as true.
                    initSplashCallbacks();
                    requestAppStart();
                    KvStore.getInstance().putBoolean("app_protocol_agree", true);
                    // SDKs are set up only after consent has been recorded.
                    App.initSdksIfAgreed(SplashActivity.this);
                    presenter.loadUserInfo();
                }
                @Override public void onClose() { finish(); }
            });
        }
    }

    @Override
    public void onAppStartLoaded(AppStartResponse body) {
        // Once this is set, MainActivity's polling timer cancels itself on its first tick without
        // sending a request.
        startResponded = true;
        loadSplashAd();
    }

    @Override
    public void onUpdateLoaded(AppUpdateResponse body) {
        ActivityDialogs.showUpdate(this, body);
    }

    @Override
    public void hideDialogs() {
        ActivityDialogs.hideDialogs(this);
    }

    @Override
    public void onRequestComplete() {
    }

    @Override
    public void onAdListLoaded(List list) {
        ActivityDialogs.showAdList(this, list);
    }

    @Override
    public void onCommonConfigLoaded(AppCommonConfigResponse body) {
        // Config values go into UserModel before navigation, because MainActivity reads the
        // integral switch in initData.
        ActivityDialogs.applyCommonConfig(this, body);
        UserModel.getInstance().setKefuPhone(body.kefuPhone);
        UserModel.getInstance().setCountDownTime(body.countDownSecond);
        UserModel.getInstance().setMemberLogin(body.rechargeLoginSwitch);
        UserModel.getInstance().setIntegralSwitch(body.integralSwitch);

        // A saved non-empty token goes straight to the main screen; otherwise the login screen
        // opens.
        if(!TextUtils.isEmpty(UserModel.getInstance().getToken())){
            startActivity(new Intent(getContext(), MainActivity.class));
        }else{
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
        // Clears the ad views before the splash finishes.
        binding.splashContainer.removeAllViews();
        finish();
    }

    @Override
    public void onUserInfoLoaded(UserDataResponse body) {
        UserModel.getInstance().saveAll(body);
    }

    @Override
    public boolean isTitleEnabled() {
        return false;
    }
}
