/*
 * Configures the process at start-up. A static block installs default refresh header and footer
 * factories. onCreate then keeps the application context in a static field and runs the init steps
 * in a fixed order: dialogs and MMKV, static server and ad-id settings, screen adaptation, channel
 * parsing, toasts, and finally third-party SDKs, which start only when the stored agreement flag
 * is true. Settings reach the rest of the app through static fields of AppConfig, ServerConfig,
 * AdIdConfig and AppConstants.
 */
package com.zenlenix.mvp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.zenlenix.R$string;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import f3.ChannelReader;
import toast.ToastUtil;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import n1.PlayerSdkManager;
import o1.AdIdConfig;
import o1.AppConfig;
import o1.AppConstants;
import o1.LicenseConfig;
import o1.ServerConfig;
import app.helpers.ActivityStack;
import app.helpers.GroMoreInitializer;
import app.helpers.KvStore;
import app.helpers.PangleInitializer;
import s2.AdSdkCallback;
import s2.AdSdkConfig;
import s2.AdSdkManager;
import t2.AdSdkListener;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import org.json.JSONObject;

public class App extends MultiDexApplication {


    static {
        // 全局默认的刷新头和刷新尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Used for each refresh layout that has no header of its own. A drag rate of 0.5
                // moves the header half the finger's distance, and a finish duration of 0 hides it
                // right after refreshing.
                layout.setDragRate(0.5f);
                ClassicsHeader header = new ClassicsHeader(context);
                header.setFinishDuration(0);
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Applies the same settings to the footer, so pull-up loading behaves like
                // pull-down refresh.
                layout.setDragRate(0.5f);
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setFinishDuration(0);
                return footer;
            }
        });
    }

    /**
     * Holds the Application context rather than an Activity, so the static reference pins no
     * screen. It stays null until onCreate runs.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context app;

    public static Context getApp() {
        return app;
    }

    /**
     * Order matters where steps share state. app is set first because initChannel reads it, and
     * initServerConfig runs before initSdksIfAgreed because initSensorsData reads
     * AppConstants.dataUrl.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        //初始化存储
        initStorageAndTheme();
        //初始化服务端地址信息
        initServerConfig();
        //屏幕适配
        initAutoSizeAndRefresh();
        //初始化渠道信息
        initChannel();
        //初始化toast
        ToastUtil.init(this);
        //同意协议后初始化第三方SDK
        initSdksIfAgreed(this);

    }


    public final void initChannel() {
        //初始化渠道信息
        String channel = ChannelReader.readChannel(app);
        // Splits the channel string on underscores. For example, "store_spring_x" gives channel
        // "store", subChannel "spring" and extra "x"; "store" alone sets only channel, and any
        // parts after the third are ignored. An empty or null channel leaves all three fields
        // unchanged.
        if (!TextUtils.isEmpty(channel)) {
            String[] cs = channel.split("_");
            AppConfig.channel = cs[0];
            if (cs.length > 1) {
                AppConfig.subChannel = cs[1];
            }
            if (cs.length > 2) {
                AppConfig.extra = cs[2];
            }
        }
    }

    /**
     * 屏幕适配和刷新处理
     */
    public final void initAutoSizeAndRefresh() {
        //刷新全局提示语
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R$string.footer_no_more_data);
        ActivityStack.getInstance().registerLifecycle(this);
        //屏幕适配
        AutoSize.initCompatMultiProcess(this);
        AutoSize.checkAndInit(this);

        // Font scale is excluded from adaptation, and the ad SDK's stub activities are exempted so
        // AutoSize does not rescale their layouts.
        AutoSizeConfig.getInstance().setExcludeFontScale(true).getExternalAdaptManager().addCancelAdaptOfActivity(Stub_Activity.class).addCancelAdaptOfActivity(Stub_SingleTask_Activity.class).addCancelAdaptOfActivity(Stub_SingleTask_Activity_T.class).addCancelAdaptOfActivity(Stub_Standard_Activity.class).addCancelAdaptOfActivity(Stub_Standard_Activity_T.class).addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity.class).addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity.class);
    }


    /**
     * 初始化的服务端地址信息
     */
    public final void initServerConfig() {
        // Plain static assignments with no validation. AppConstants.dataUrl is later read by
        // initSensorsData as the analytics endpoint.
        ServerConfig.baseUrl = "https://biz.app.example";

        ServerConfig.imageUrl = "https://img.app.example/";


        AdIdConfig.splashId = "YOUR_SPLASH_AD_ID";
        AdIdConfig.bannerId = "YOUR_BANNER_AD_ID";
        AdIdConfig.rewardId = "YOUR_REWARD_AD_ID";
        AdIdConfig.fullId = "YOUR_FULL_AD_ID";
        AdIdConfig.feedId = "YOUR_FEED_AD_ID";

        AppConstants.dataUrl = "https://datasink.analytics.example/sa?project=production";

    }

    /**
     * 初始化存储和主题
     */
    public final void initStorageAndTheme() {
        // DialogX is initialized first and then configured globally: dialogs render as views,
        // navigation-bar translation is off, the lifecycle callback is an empty anonymous
        // subclass, the theme is light and debug output is off. MMKV then keeps its files in an
        // mmkv folder under the app's private files directory.
        DialogX.init(this);
        //主题设置
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW;
        DialogX.useActivityLayoutTranslationNavigationBar = false;
        DialogX.dialogLifeCycleListener = new DialogLifecycleCallback<com.kongzue.dialogx.interfaces.BaseDialog>() {
        };
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        DialogX.DEBUGMODE = false;
        /**
         * 初始化MMKV
         */
        MMKV.initialize(this, this.getFilesDir().getAbsolutePath() + "/mmkv");
    }

    /**
     * Nothing starts until "app_protocol_agree" is stored as true, and its default of false keeps
     * every SDK idle on a fresh install. Once it is true, the player, analytics, ad SDK, crash
     * reporting and both ad initializers start in that order within this one call.
     */
    public static void initSdksIfAgreed(Context context) {
        //初始化播放器
        if (KvStore.getInstance().getBoolean("app_protocol_agree", false)) {
            // Passes the app id, a display name, the license name and key from LicenseConfig, a
            // region, and the asset path of the license file.
            PlayerSdkManager.init(context, "YOUR_PLAYER_APP_ID", "星光剧场", LicenseConfig.name, LicenseConfig.key, "china", "assets:///license2/YOUR_LICENSE_FILE.lic");
            initSensorsData(context);
            initAdSdk(context);
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
            PangleInitializer.initAd(context);
            GroMoreInitializer.initAd(context);
        }
    }

    public static void initAdSdk(Context context) {
        AdSdkConfig config = new AdSdkConfig("YOUR_AD_SDK_APP_ID", "default_channel");
        config.setChannelType(0);
        AdSdkManager.setDebug(true);
        config.setDebugMode(false);
        config.build();
        // The init listener and callback are both set before AdSdkManager.init is called, and the
        // listener's methods are empty.
        AdSdkManager.setInitListener(new AdSdkListener() {
            @Override
            public void onSuccess(@Nullable Map<String, String> ids, @Nullable Exception e) {
            }

            @Override
            public void onFailure(@Nullable Map<String, String> ids, @Nullable Exception e) {
            }
        });
        AdSdkManager.setCallback(new AdSdkCallback() {
            @Override
            public void onInit(boolean isSuccess, String code, String message, String data, String dataMap, String ts, String nonce) {
                // Requests remote config as soon as init reports back, whether or not isSuccess is
                // true.
                AdSdkManager.requestConfig();
            }

            @Override
            public void onInfo(boolean isSuccess, JSONObject info) {
                Log.i("---测试---返回全部进组信息", "" + info.toString());
            }

            @Override
            public void onConfig(boolean isSuccess, JSONObject rtaConfig) {

            }

            @Override
            public void onEvent(String eventName, String eventParams) {

            }

            @Override
            public void onError(String logReport, String tcpReport, String httpReport) {
            }
        });
        config.setUseTextureView(true);
        config.setSupportMultiProcess(true);
        AdSdkManager.init(context, config);
        AdSdkManager.setExtra("csj_attribution", 1);
    }

    /**
     * 初始化神策数据分析
     */
    public static void initSensorsData(Context context) {
        // Relies on the endpoint set in initServerConfig, so that step must have run first.
        SAConfigOptions saConfigOptions = new SAConfigOptions(AppConstants.dataUrl);
        //开启自动采集事件
        saConfigOptions.setAutoTrackEventType(15).enableLog(false).enableAutoAddChannelCallbackEvent(true);
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
        // trackAppInstall is guarded, so an exception there is only printed and does not stop the
        // SDK steps that follow in initSdksIfAgreed.
        try {
            SensorsDataAPI.sharedInstance().trackAppInstall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
