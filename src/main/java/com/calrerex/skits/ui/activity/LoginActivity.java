/*
 * Drives WeChat sign-in. initData registers the app with the WeChat SDK, builds the tappable
 * agreement text, wires the login button and agree row, and subscribes to the event bus. A tap
 * with the box checked sends a SendAuth request, and the code from a successful wx_login event
 * goes into loginRequest for presenter.login. On success the token is stored and user info is
 * requested and saved. finishLogin then clears the stacked screens and widget state before opening
 * MainActivity. onDestroy disposes the subscription and unregisters the refresh receiver.
 */
package com.calrerex.skits.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.view.binding.LoginBinding;

import com.zenlenix.model.UserDataResponse;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calrerex.skits.MainActivity;
import com.calrerex.skits.model.request.LoginRequest;
import com.calrerex.skits.model.response.AppLoginResponse;
import com.calrerex.skits.ui.view.CircleWalletWidget;

import o1.AppConfig;
import o1.ServerConfig;

import event.Event2;
import event.EventBus;

import app.helpers.ActivityStack;
import app.helpers.KvStore;
import app.helpers.StatusBarUtil;

import contract.LoginViewHelper;
import contract.LoginView;

import presenter.LoginPresenter;

import io.reactivex.disposables.Disposable;

import toast.ToastUtil;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginBinding> implements LoginView {
    /**
     * Created in registerWxApp, which initData calls before any click listener is set.
     */
    public IWXAPI wxApi;
    /**
     * Event-bus subscription from initData; it is disposed in onDestroy so the closed screen gets
     * no more auth events.
     */
    public Disposable loginDisposable;
    public BroadcastReceiver wxRefreshReceiver;
    /**
     * One request object is reused across attempts; only its code field is written, once per
     * successful WeChat auth response.
     */
    public LoginRequest loginRequest = new LoginRequest();

    private void onWxAuthEvent(Event2 busEvent) {
        // Events with other tags on the shared bus are ignored. The data is cast to SendAuth.Resp,
        // so a wx_login event has to carry an auth response.
        if ("wx_login".equals(busEvent.getTag())) {
            BaseResp resp = (BaseResp) busEvent.getData();
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // Only ERR_OK carries a usable code. Any other errCode, such as a user cancel, only
            // shows a failure toast.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                loginRequest.code = authResp.code;
                presenter.login(true, loginRequest);
            } else {
                ToastUtil.show("登录失败！");
            }
        }
    }

    public final void setupAgreementText() {
        // The span offsets below depend on this exact text. Indices 7 to 13 cover 《用户协议》 and 14 to
        // 20 cover 《隐私协议》, each including its book-title marks; editing the text means recomputing
        // them.
        SpannableString ss = new SpannableString("登录即代表同意《用户协议》和《隐私协议》");
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(Color.parseColor("#42A7FF"));
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#42A7FF"));
        new ForegroundColorSpan(Color.parseColor("#42A7FF"));
        // Each clickable span opens its policy page. Its updateDrawState drops the underline and
        // sets the link color again.
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(getContext(), ServerConfig.baseUrl + "app/sampleco/xieyi_dj.html", "用户协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#42A7FF"));
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                WebViewActivity.start(getContext(), ServerConfig.baseUrl + "app/sampleco/yinsi_dj.html", "隐私协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#42A7FF"));
            }
        };
        new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#42A7FF"));
            }
        };
        // The color spans and click spans share the same ranges. End offsets are exclusive, so 7
        // to 13 covers six characters, from 《 through 》.
        ss.setSpan(agreementColorSpan, 7, 13, Spanned.SPAN_INTERMEDIATE);
        ss.setSpan(privacyColorSpan, 14, 20, Spanned.SPAN_INTERMEDIATE);
        ss.setSpan(userAgreementSpan, 7, 13, Spanned.SPAN_INTERMEDIATE);
        ss.setSpan(privacySpan, 14, 20, Spanned.SPAN_INTERMEDIATE);
        // LinkMovementMethod makes the ClickableSpans respond to taps; the transparent highlight
        // hides the pressed background.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        binding.tvAgreement.setText(ss);
    }

    public final void loginWithWeChat() {
        // Two guards return early in turn: first the agreement box, then whether WeChat is
        // installed.
        if (!binding.cbAgree.isChecked()) {
            ToastUtil.show("请同意协议");
            return;
        }
        if (wxApi != null && !wxApi.isWXAppInstalled()) {
            ToastUtil.show("请您先安装微信！");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Requests an authorization code with the user-info scope.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_xgjc";//自定义信息 授权成功后原样返回
        // Nothing is returned here; onWxAuthEvent acts on the wx_login event that carries the
        // response.
        wxApi.sendReq(req);
    }

    public final void clearLoginState() {
        // The static count and progress maps in CircleWalletWidget and the stored box gap are
        // reset, so their values do not carry over into the newly logged-in session.
        CircleWalletWidget.savedCounts.clear();
        CircleWalletWidget.savedProgresses.clear();
        KvStore.getInstance().putInt("open_treasure_box_time_gap", 0);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public LoginBinding createBinding() {
        return LoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isTitleEnabled() {
        return false;
    }

    public final void finishLogin() {
        // The steps run in order: finish the tracked screens, reset session state, start
        // MainActivity, then close this screen.
        ActivityStack.getInstance().finishAll();
        clearLoginState();
        startActivity(new Intent(getContext(), MainActivity.class));
        ToastUtil.show("登录成功");
        finish();
    }

    public final void registerWxApp() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Whenever WeChat broadcasts its refresh action, the receiver registers the app again. It
        // is kept in wxRefreshReceiver so that onDestroy can unregister it.
        registerReceiver(wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void onLoginSuccess(AppLoginResponse loginResponse) {
        // The token is stored first; loadUserInfo then reports back through onUserInfoLoaded.
        UserModel.getInstance().setToken(loginResponse.token);
        presenter.loadUserInfo();
    }

    @Override
    public void onUserInfoLoaded(UserDataResponse userData) {
        LoginViewHelper.showUserInfo(this, userData);
        // User data is saved before finishLogin opens MainActivity.
        UserModel.getInstance().saveAll(userData);
        finishLogin();
    }

    @Override
    public void onLoginFailed() {
        ToastUtil.show("登录失败");
    }

    @Override
    public void onLoginError() {
        // Unlike onLoginFailed, this path also dismisses the login dialog before the toast.
        LoginViewHelper.dismissLoginDialog(this);
        ToastUtil.show("登录失败");
    }

    @Override
    public void showLoading() {
        LoginViewHelper.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoginViewHelper.dismissLoadingDialog(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
        // The WeChat refresh receiver goes with the screen too.
        if (wxRefreshReceiver != null) {
            unregisterReceiver(wxRefreshReceiver);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Same slogan choice as the about screen, driven by the UserModel integral switch.
        if (UserModel.getInstance().getIntegralSwitch()) {
            binding.tvSlogan.setText("免费追剧赚金币");
        } else {
            binding.tvSlogan.setText("免费追剧");
        }
        registerWxApp();
        setupAgreementText();
        binding.btnWeChatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loginWithWeChat();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.layoutAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                binding.cbAgree.setChecked(!binding.cbAgree.isChecked());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Subscribed last, once the WeChat API and the listeners are in place.
        loginDisposable = EventBus.getInstance().subscribe(this::onWxAuthEvent);
    }

    @Override
    public void initView(View view) {
        // The layout draws behind a transparent status bar, with dark icons on top.
        setTransparentStatusBar();
        StatusBarUtil.setLightStatusBar(getContext());
        // The agree box starts checked for every channel except az-xgmr0000, where the user has to
        // tick it before loginWithWeChat goes on.
        binding.cbAgree.setChecked(!AppConfig.channel.equals("az-xgmr0000"));
    }
}
