/*
 * Initializes the Pangle TTAdSdk with the shared AdKeys app id and a fixed TTAdConfig built by
 * buildConfig. A static flag guards init, so repeated calls through init or initAd do nothing once
 * the flag is set. The outcome of the SDK's own init is passed to a callback whose success and
 * fail handlers are empty, so neither result is recorded.
 */
package app.helpers;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import config.AdKeys;

/**
 * 穿山甲广告初始化工具类
 */
public class PangleInitializer {

    public static boolean initialized = false;
    public static TTNativeExpressAd expressAdFirst;
    public static TTNativeExpressAd expressAdSecond;

    public static TTAdConfig buildConfig(Context context){
        return new TTAdConfig.Builder()
                .appId(AdKeys.appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //关闭调试日志
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .needClearTaskReset()
                .build();
    }

    public static void init(Context context) {
        if (!initialized){
            TTAdSdk.init(context, buildConfig(context), new TTAdSdk.InitCallback() {
                @Override
                public void success() {

                }

                @Override
                public void fail(int i, String s) {

                }
            });
            // The flag is set as soon as init has been requested, before either callback reports,
            // so a later call skips init whatever the result was.
            initialized = true;
        }
    }

    public static void initAd(Context context) {
        init(context);

    }
}
