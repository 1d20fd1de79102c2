/*
 * Loads and shows a GroMore rewarded video ad, then tells a RewardCallback whether the reward was
 * granted. loadAdWhenReady is the entry point: it shows a loading indicator on the calling
 * BaseActivity, then loads at once if the mediation config is ready or waits for the config
 * callback. Each load rebuilds the listeners and sends the caller's verify string as custom data.
 * Once the video is cached, the ad is shown with the reward listener attached. When the ad closes,
 * the verify data captured in onRewardVerify decides which callback method runs.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.zenlenix.model.ADVerifyData;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import com.google.gson.Gson;
import toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * GroMore 激励视频广告
 */
public class RewardVideoAd {
    /**
     * Exactly one of these is posted for each closed ad, 100 ms after the close event.
     */
    public interface RewardCallback{
        void onRewarded();
        void onNotRewarded();
    }

    /**
     * Set by loadAdWhenReady and used by the load callback to hide the loading indicator.
     */
    public BaseActivity<?,?> activity;

    public GMRewardAd rewardAd;
    public GMRewardedAdLoadCallback loadCallback;
    public GMRewardedAdListener rewardListener;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * that thread must have one and the callbacks run on it.
     */
    public Handler handler = new Handler();
    public Gson gson = new Gson();
    /**
     * Replaced on every load, and again when a verify result arrives; it is read when the ad
     * closes.
     */
    public ADVerifyData verifyData = new ADVerifyData();

    /**
     * Rebuilt on every load so the listeners hold the current context and callback, and an earlier
     * ad's verify answer is dropped. The load callback hides the loading indicator on both cache
     * and failure.
     */
    public void createListeners(Context context, RewardCallback callback){
        verifyData = new ADVerifyData();
        loadCallback = new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                //视频广告加载成功
            }

            @Override
            public void onRewardVideoCached() {
                // Cached means the video can play, so the loading indicator goes away and the ad
                // is shown right away with the same context.
                activity.hideLoading();
                showRewardAd(context);
            }

            @Override
            public void onRewardVideoLoadFail(AdError loadAdError) {
                //视频广告加载失败
                activity.hideLoading();
                ToastUtil.show("暂无广告");
            }
        };

        rewardListener = new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                //用户点击广告
            }

            @Override
            public void onVideoComplete() {
                //视频播放结束
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                //校验结果
                if(rewardItem==null || rewardItem.getCustomData()==null) return;
                // Custom data is round-tripped through JSON to map it onto ADVerifyData. With no
                // item or no custom data, the fresh instance from createListeners stays in place.
                String customJson = gson.toJson(rewardItem.getCustomData());
                verifyData = new Gson().fromJson(customJson,ADVerifyData.class);
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                //广告播放失败
            }

            @Override
            public void onRewardedAdShow() {
                //广告曝光
            }

            // If the server-side verify flag is set, the caller is told it was rewarded; otherwise
            // the not-rewarded path also shows a failure toast.
            @Override
            public void onRewardedAdClosed() {
                //广告关闭
                if(verifyData.isGroMoreServerSideVerify){
                    handler.postDelayed(() -> callback.onRewarded(), 100);
                }else{
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.onNotRewarded();
                            ToastUtil.show("领取失败了~");
                        }
                    }, 100);
                }
            }

            @Override
            public void onVideoError() {
                //视频播放异常
            }

            @Override
            public void onSkippedVideo() {
                //用户在视频播放时选择跳过视频
            }
        };
    }

    /**
     * The verifyData parameter is the string sent to GroMore under the key gromoreExtra; it is
     * separate from the verifyData field read on close. context must be an Activity for the
     * GMRewardAd cast.
     */
    public void loadRewardAd(Context context, String adUnitId, String verifyData, RewardCallback callback){
        this.createListeners(context, callback);
        Map<String,String> extras = new HashMap<>();
        extras.put("gromoreExtra", verifyData);
        // A new ad object is created for each load, so showRewardAd always acts on the most recent
        // one.
        rewardAd = new GMRewardAd((Activity) context, adUnitId);
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                //用户id
                .setUserID(UserModel.getInstance().getUserid())
                .setCustomData(extras)
                .setOrientation(1)
                .build();
        rewardAd.loadAd(adSlot, loadCallback);
    }

    public void loadAdWhenReady(Context context, String adUnitId, String verifyData, RewardCallback callback){
        // context must be a BaseActivity; it is kept so the load callback can later hide the
        // loading indicator it shows here.
        activity = (BaseActivity<?,?>) context;
        activity.showLoading("");
        if(GMMediationAdSdk.configLoadSuccess()) {
            this.loadRewardAd(context, adUnitId, verifyData, callback);
        }else{
            // If the config is not ready yet, the same load runs once the SDK reports that its
            // config has loaded; the loading indicator stays up in the meantime.
            GMMediationAdSdk.registerConfigCallback(() -> {
                loadRewardAd(context, adUnitId, verifyData, callback);
            });
        }
    }

    /**
     * Needs a prior loadRewardAd so that rewardAd exists. If the ad is not ready, nothing is shown
     * and the reward listener is never attached.
     */
    public void showRewardAd(Context context){
        if(this.rewardAd.isReady()){
            this.rewardAd.setRewardAdListener(this.rewardListener);
            this.rewardAd.showRewardAd((Activity) context);
        }
    }

}
