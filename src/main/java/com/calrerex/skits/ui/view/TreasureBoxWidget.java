/*
 * Shows a timed reward box that can be claimed once per cooldown. init builds a storage key from a
 * code, fetches the box config and registers for lifecycle events; refreshState then compares the
 * stored last-open time with response.seconds to either run a countdown or make the box tappable.
 * Tapping opens a dialog whose confirm loads a rewarded video ad, and a granted reward shows the
 * coin amount at coinIndex and then records the open time. After that it either advances coinIndex
 * or refetches once every amount is used. init must run first, because timeKey stays null until it
 * does and the context is cast to BaseActivity.
 */
package com.calrerex.skits.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import cn.iwgang.countdownview.CountdownView;

import com.zenlenix.model.ADExtraData;
import com.zenlenix.model.ResEntity;
import com.zenlenix.mvp.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.model.response.TreasureBoxResponse;
import com.youth.banner.util.BannerLifecycleObserver;
import com.youth.banner.util.BannerLifecycleObserverAdapter;

import app.dialog.DialogFactory;
import app.helpers.KvStore;
import app.helpers.RewardVideoAd;
import app.view.binding.TreasureBoxBinding;

import com.kongzue.dialogx.dialogs.CustomDialog;

import network.RequestHeaders;

import api.ApiManager;
import api.ResponseCallback;

import event.Event2;
import event.EventBus;

import toast.ToastUtil;

import ad.AdParamsBuilder;

public class TreasureBoxWidget extends FrameLayout implements BannerLifecycleObserver {
    public final TreasureBoxBinding binding;
    /**
     * Epoch millis of the last granted reward, mirrored in KvStore under timeKey; 0 when nothing
     * is stored, so refreshState then shows the claim button.
     */
    public long lastOpenTime;
    public final Context context;
    public BannerLifecycleObserverAdapter lifecycleAdapter;
    public String timeKey;
    public CustomDialog dialog;

    public TreasureBoxResponse response = new TreasureBoxResponse();
    public int coinIndex; // 当前奖励序号
    /**
     * Set in loadTreasureBox to randomCoin.size() - 1, so three amounts give 2 and coinIndex stays
     * in 0..2.
     */
    public int maxIndex; // 最大序号

    public final int msPerSecond = 1000;

    public final RewardVideoAd rewardAdManager = new RewardVideoAd();
    public final ADExtraData extraData = new ADExtraData();
    public final AdParamsBuilder adParamsBuilder = new AdParamsBuilder();

    public String treasureId = "";

    public static String padTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * The dialog must be shown before getBoxSuccess, because that call moves coinIndex forward or
     * resets it on refetch, and the dialog reads the amount at the current index.
     */
    public static class BoxRewardCallback implements RewardVideoAd.RewardCallback {
        private final RewardDialogListener showTask;

        public BoxRewardCallback(RewardDialogListener showTask) {
            this.showTask = showTask;
        }

        @Override
        public void onRewarded() {
            showTask.widget.showRandomCoinDialog();
            showTask.widget.getBoxSuccess();
        }

        @Override
        public void onNotRewarded() {
        }
    }
    public static class RewardDialogListener extends DialogFactory.DialogListener {
        private final TreasureBoxWidget widget;

        public RewardDialogListener(TreasureBoxWidget widget) {
            this.widget = widget;
        }

        @Override
        public void onConfirm() {
            // The amount sent with the ad is the same randomCoin element that showRandomCoinDialog
            // displays after the reward.
            widget.extraData.reward_amount = widget.response.randomCoin.get(widget.coinIndex);
            widget.extraData.treaId = widget.treasureId;
            widget.rewardAdManager.loadAdWhenReady(
                    widget.context,
                    "YOUR_REWARD_AD_UNIT_ID",
                    widget.adParamsBuilder.build(widget.extraData),
                    new BoxRewardCallback(this)
            );
        }
    }

    /**
     * Runs only after a granted ad. It stores the current time so the next refreshState starts a
     * full cooldown.
     */
    private void getBoxSuccess() {
        EventBus.getInstance().post(new Event2("my_coin", ""));
        lastOpenTime = System.currentTimeMillis();
        KvStore.getInstance().putLong(timeKey, lastOpenTime);
        // 奖励序号用完后重新拉取宝箱配置
        if (coinIndex >= maxIndex) {
            // The countdown shows at once, whether or not the refetch answers.
            refreshState();
            // The refetch resets coinIndex to 0; for example, with maxIndex 2 the third reward
            // triggers it.
            loadTreasureBox();
        } else {
            // Incrementing before refreshState means the next claim uses the next amount, while
            // the countdown starts from the time just stored.
            coinIndex++;
            refreshState();
        }
    }

    /**
     * When the countdown ends, the toast listener is swapped for the claim listener.
     */
    private void onCountdownFinished(CountdownView cv) {
        showClaimButton();
    }

    @SensorsDataInstrumented
    private void onBoxClicked(View v) {
        // Shows response.showCoin; RewardDialogListener.onConfirm then starts the ad flow.
        dialog = DialogFactory.showAccountDialog(new RewardDialogListener(this), response.showCoin, "宝箱奖励");
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Confirming this dialog does nothing beyond closing it.
     */
    public final void showRandomCoinDialog() {
        DialogFactory.DialogListener listener = new DialogFactory.DialogListener() {
            @Override
            public void onConfirm() {

            }
        };
        dialog = DialogFactory.showPhoneCodeDialog(listener, "宝箱奖励", response.randomCoin.get(coinIndex));
        dialog.show();
    }
    public TreasureBoxWidget(@NonNull Context context) {
        this(context, null);
    }

    public TreasureBoxWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreasureBoxWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TreasureBoxWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;

        // The layout is attached to this view, which stays hidden until loadTreasureBox gets
        // non-null data.
        binding = TreasureBoxBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Stops the timer, releases any loaded ad and unregisters the adapter that init added.
        binding.countdownView.stop();
        if (rewardAdManager.rewardAd != null) rewardAdManager.rewardAd.destroy();
        ((BaseActivity) context).getLifecycle().removeObserver(lifecycleAdapter);
    }

    /**
     * Remaining ms is lastOpenTime + seconds × 1000 − now. For example, with seconds 600 and an
     * open 120 s ago it is 480000, and a tap shows the toast with 08:00.
     */
    public final void showCountdown() {
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ToastUtil.show(
                    TreasureBoxWidget.padTwoDigits(binding.countdownView.getMinute())
                        + ":"
                        + TreasureBoxWidget.padTwoDigits(binding.countdownView.getSecond())
                        + "后再来领取宝箱奖励~"
                );
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.countdownView.setVisibility(VISIBLE);
        binding.countdownView.start(lastOpenTime + (long) response.seconds * msPerSecond - System.currentTimeMillis());

        binding.countdownView.setOnCountdownEndListener(TreasureBoxWidget.this::onCountdownFinished);
    }

    public final void showClaimButton() {
        // Replaces the countdown toast listener, so a tap now opens the reward dialog.
        setOnClickListener(this::onBoxClicked);
        binding.countdownView.setVisibility(INVISIBLE);
    }

    public final void loadTreasureBox() {
        ApiManager.getInstance().getApi().getTreasureBox()
                .compose(RequestHeaders.apply((BaseActivity)context))
                .subscribe(new ResponseCallback<TreasureBoxResponse>() {
                    @Override
                    public void onError(String code, String message, String reason) {
                        super.onError(code, message, reason);
                    }

                    @Override
                    public void onSuccess(ResEntity<TreasureBoxResponse> body) {
                        // Null data hides the whole widget; otherwise the index restarts at 0 for
                        // the new list.
                        if (body.data == null) {
                            setVisibility(View.GONE);
                        } else {
                            setVisibility(View.VISIBLE);
                            coinIndex=0;
                            response = body.getBody();
                            maxIndex = response.randomCoin.size()-1;
                            treasureId = response.id;
                            refreshState();
                        }
                    }
                });
    }

    /**
     * The comparison is strict. With seconds 300 and exactly 300000 ms elapsed it still counts
     * down, starting from 0.
     */
    public final void refreshState() {
        lastOpenTime = KvStore.getInstance().getLong(timeKey, 0L);
        if (System.currentTimeMillis() - lastOpenTime > (long) response.seconds * msPerSecond) {
            showClaimButton();
        } else {
            showCountdown();
        }
    }

    /**
     * The code suffix keeps a separate stored open time for each code.
     */
    public void init(String code) {
        timeKey = "open_treasure_box_time_gap" + code;
        loadTreasureBox();
        lifecycleAdapter = new BannerLifecycleObserverAdapter((BaseActivity) context, this);
        ((BaseActivity)context).getLifecycle().addObserver(lifecycleAdapter);
    }

    /**
     * Triggers whichever listener is current: the remaining-time toast during a countdown, or the
     * reward dialog when the box is claimable.
     */
    public void clickBox() {
        performClick();
    }
}
