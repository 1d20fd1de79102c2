/*
 * Fills a progress ring while a video or ad plays and pays coins for each full ring. Player events
 * and ad callbacks set the shared rewardPending flag; a ProgressTask on a Timer polls it every 100
 * ms and, on the UI thread, advances the bar, counts a circle at the bar's max and calls
 * claimCoins, which asks the server for the award and plays a coin animation. When circleCount
 * reaches circleTotal the completed view takes over, and its click runs a claim dialog, a reward
 * video and a second dialog that reloads the ring from zero. Call bind first: it sets scene, hooks
 * the player and loads the configuration the timer and views rely on.
 */
package com.calrerex.skits.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenlenix.model.ADExtraData;
import com.zenlenix.model.ResEntity;
import com.zenlenix.mvp.BaseActivity;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.utils.event.Event;
import com.calrerex.skits.model.response.AddMoneySingleResponse;
import com.calrerex.skits.model.response.CoinResponse;
import com.calrerex.skits.model.response.WalletWidgetResponse;

import event.Event2;
import event.EventBus;
import app.view.binding.ViewWalletWidgetBinding;
import app.dialog.DialogFactory;
import app.helpers.NumberFormatUtils;
import app.helpers.RewardVideoAd;
import app.helpers.ScreenUtil;
import api.ApiManager;
import api.ResponseCallback;
import com.kongzue.dialogx.dialogs.CustomDialog;
import network.RequestHeaders;
import toast.ToastUtil;
import ad.AdParamsBuilder;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The context passed in must be a BaseActivity, since the constructor, every request and the click
 * handler all cast it.
 */
@SuppressLint("SetTextI18n")
public class CircleWalletWidget extends FrameLayout implements DefaultLifecycleObserver {
    // 进度条总数
    public final int progressTotal = 100;
    public final int durationTotal = 1000;
    /**
     * Set once by startTimer and never cleared, so the timer gets at most one task per widget.
     */
    public TimerTask progressTask;
    public final Timer timer = new Timer();
    /**
     * The flag the timer polls: while true the ring advances one step per tick. Player events, ad
     * callbacks and updateAdState set it; pauses, errors, claims and the completed view clear it.
     */
    public boolean rewardPending = false;
    /**
     * Number of circles that complete the ring, with circleCount the circles done so far; both are
     * replaced by server data and restoreState.
     */
    public int circleTotal = 8;
    public int circleCount = 0;
    /**
     * Current step within one circle, from 0 up to the bar's max, which is circleDuration.
     */
    public int progress;
    /**
     * Steps per circle, used as the bar's max; at one step per 100 ms tick, the default 600 steps
     * take 60 seconds.
     */
    public int circleDuration = 600;
    /**
     * Marks each content position watched once its video or ad completes; a watched position no
     * longer fills the ring.
     */
    public final ArrayMap<Integer, Boolean> watchedAds = new ArrayMap<>();
    public int positionKey;
    public GMVideoListener adListener;
    /**
     * Last ad callback seen: 0 start, 1 resume, 2 pause, 3 error, 4 completed, 5 progress;
     * updateAdState resumes the ring only after 0, 1 or 5.
     */
    public int lastEventType = -1;
    public PlaybackController playbackController;
    /**
     * 1 means the content plays in the bound player; any other value means an ad whose state comes
     * from adListener.
     */
    public int adType;
    public final RewardVideoAd rewardAdManager = new RewardVideoAd(); // 广告管理器
    public final ADExtraData extraData = new ADExtraData(); // 广告额外数据
    public final AdParamsBuilder adParamsBuilder = new AdParamsBuilder(); //请求工具类
    public final Context context;
    public final ViewWalletWidgetBinding binding;

    /**
     * Static, so they outlive this view: onStop stores circleCount and progress under the scene,
     * and restoreState reads them back when a widget for the same scene loads with restore set.
     */
    public static final Map<Integer, Integer> savedCounts = new ArrayMap<>();
    public static final Map<Integer, Integer> savedProgresses = new ArrayMap<>();
    public CustomDialog rewardDialog;
    public int coinBalance;
    /**
     * giveNum is paid by the completion claim, circleAward after each full circle, and
     * circleAwardShow only appears as text in the claim dialog.
     */
    public int giveNum;
    public int circleAward;
    public int circleAwardShow;
    /**
     * Server scene id: it keys the requests and the saved state, and scene 1 skips the ad listener
     * and finishes the activity on an incomplete click.
     */
    public int scene;


    public CircleWalletWidget(@NonNull Context context) {
        this(context, null); // 调用带参构造函数
    }

    public CircleWalletWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0); // 同样地，调用更高层次的构造函数
    }

    public CircleWalletWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CircleWalletWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;

        // Registering with the activity lifecycle lets onStop save progress and onDestroy release
        // the ad and timer; the widget stays hidden until the config request returns a body.
        binding = ViewWalletWidgetBinding.inflate(LayoutInflater.from(context), this, true);
        ((BaseActivity) context).getLifecycle().addObserver(this);
        setVisibility(GONE);
    }

    // 绑定播放控制器
    public void bind(PlaybackController playbackController, int scene) {
        // scene must be set before loading, because the widget request and restoreState both key
        // on it; restore true resumes any state saved for this scene.
        this.scene = scene;
        bindPlayback(playbackController);
        loadWidgetData(true);
    }

    /**
     * Maps player events to rewardPending. Pause, idle and buffering start stop the ring, start and
     * buffering end decide from the player state, and completion marks the current position
     * watched.
     */
    private void onPlaybackEvent(Event e) {
        int type = e.code();
        Log.d("TAGonEvent ss", "onEvent: " + type);
        // 播放器事件码
        if (type == Player.EVENT_PAUSE ||
                type == Player.EVENT_IDLE ||
                type == Player.EVENT_BUFFERING_START) {
            rewardPending = false;
            Log.d("TAG-Run", "onEvent: 1");
        } else if (type == Player.EVENT_START) {
            boolean buffering = e.owner(Player.class).isBuffering();
            if (buffering) {
                rewardPending = false;
                Log.d("TAG-Run", "onEvent: 2");
            } else {
                // A position already marked watched does not restart the ring when playback starts
                // again.
                if (Boolean.TRUE.equals(watchedAds.get(positionKey))) {
                    rewardPending = false;
                    Log.d("TAG-Run", "onEvent: 3");
                } else {
                    rewardPending = true;
                    Log.d("TAG-Run", "onEvent: 9");
                }
            }
        } else if (type == Player.EVENT_BUFFERING_END) {
            if (e.owner(Player.class).isPlaying()) {
                rewardPending = true;
                Log.d("TAG-Run", "onEvent: 19");
            } else {
                rewardPending = false;
                Log.d("TAG-Run", "onEvent: 4");
            }
        } else if (type == Player.EVENT_COMPLETED) {
            // Marking the position makes later start events and updateAdState keep the ring
            // stopped for it.
            watchedAds.put(positionKey, true);
        }
    }

    // 配置广告监听器
    public void setupAdListener(int positionKey, int type) {
        // Called per content item: stops the ring and records which position and kind of content
        // is active. An existing entry is kept, so a position marked watched stays watched when
        // revisited.
        this.adType = type;
        rewardPending = false;
        Log.d("TAG-Run", "onEvent: 29");
        this.positionKey = positionKey;
        if (!watchedAds.containsKey(positionKey)) {
            watchedAds.put(positionKey, false);
        }
        // Scene 1 stops here, after the position is recorded, without creating an ad listener.
        if (scene == 1)
            return;
        // 创建并注册监听器
        if (adListener == null) {
            adListener = new GMVideoListener() {
                @Override
                public void onVideoStart() {
                    lastEventType = 0;
                    updateAdState();
                    Log.d("adPlayState", "onADStart");
                }

                @Override
                public void onVideoPause() {
                    lastEventType = 2;
                    rewardPending = false;
                    Log.d("adPlayState", "onADPause");
                }

                @Override
                public void onVideoResume() {
                    lastEventType = 1;
                    updateAdState();
                    Log.d("adPlayState", "onADResume");
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    lastEventType = 5;
                    Log.d("adPlayState", "onProgressUpdate");
                }

                @Override
                public void onVideoError(@NonNull AdError error) {
                    lastEventType = 3;
                    rewardPending = false;
                    Log.d("adPlayState", "onADError");
                }

                @Override
                public void onVideoCompleted() {
                    lastEventType = 4;
                    watchedAds.put(CircleWalletWidget.this.positionKey, true);
                    Log.d("adPlayState", "onADCompleted");
                }
            };
            // The listener is handed out through the event bus under this key rather than attached
            // here; its callbacks fire only once a receiver of this event attaches it to the ad.
            EventBus.getInstance().post(new Event2("wallet_send_ad_listener_to_chosen_fragment", adListener));
        }
    }

    // 更新广告播放状态
    public final void updateAdState() {
        // Can only start the ring, never stop it: it returns if the ring already runs, all circles
        // are done or the position is watched. Player content starts it when the player is
        // playing; ads start it when the last callback was start, resume or progress.
        Log.d("TAG-Run-curPos", circleCount + "=====" + circleTotal + "====" + watchedAds.get(positionKey));
        if (rewardPending)
            return;
        if (circleCount == circleTotal)
            return;
        if (Boolean.TRUE.equals(watchedAds.get(positionKey))) {
            return;
        }
        if (adType == 1) {
            // bind must have run first so that playbackController is set.
            Player player = playbackController.player();
            if (player == null)
                return;
            if (player.isPlaying())
                rewardPending = true;
            Log.d("TAG-Run", "onEvent: 28");
        } else {
            if (lastEventType == 5 || lastEventType == 1 || lastEventType == 0) {
                rewardPending = true;
                Log.d("TAG-Run", "onEvent: 4");
            }
        }
    }

    public final void bindPlayback(PlaybackController playbackController) {
        this.playbackController = playbackController;
        playbackController.addPlaybackListener(this::onPlaybackEvent);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // Saving on stop lets a widget for the same scene, created later, resume through
        // loadWidgetData(true).
        savedCounts.put(scene, circleCount);
        savedProgresses.put(scene, progress);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // A cancelled Timer cannot schedule tasks again, so the ring cannot restart after destroy;
        // removing the observer stops further lifecycle calls.
        if (rewardAdManager.rewardAd != null)
            rewardAdManager.rewardAd.destroy();
        //销毁定时器
        timer.cancel();
        ((BaseActivity) context).getLifecycle().removeObserver(this);
    }


    /**
     * Requests the coin balance and the widget config separately; only the config reply drives the
     * ring. restore is true from bind and false after the spin reward, which starts the circles
     * from zero.
     */
    public final void loadWidgetData(boolean restore) {
        getMyMoney();
        ApiManager.getInstance().getApi().getWalletWidget(scene)
                .compose(RequestHeaders.apply((BaseActivity) context))
                .subscribe(new ResponseCallback<WalletWidgetResponse>() {
                    @Override
                    public void onFailure(String code, String msg, String sysMsg) {
                        super.onFailure(code, msg, sysMsg);
                    }

                    @Override
                    public void onSuccess(ResEntity<WalletWidgetResponse> response) {
                        if (response.getBody() != null) {
                            circleTotal = response.data.circleNum;
                            // Converts seconds per circle into timer steps: with 100 ms ticks, 30
                            // seconds gives 30 * 1000 / 100 = 300 steps as the bar's max, and 300
                            // ticks take 30 seconds.
                            circleDuration = response.data.singleCircleSecond * 1000 / progressTotal;
                            giveNum = response.data.giveNum;
                            circleAward = response.data.singleCircleAward;
                            circleAwardShow = response.data.circleAwardShow;
                            // Config values are set first because refreshProgress compares
                            // circleCount with circleTotal and sets the bar max from
                            // circleDuration.
                            refreshProgress(restore);
                            setVisibility(VISIBLE);
                        } else {
                            setVisibility(GONE);
                        }
                    }
                });
    }

    public final void refreshProgress(boolean restore) {
        // startTimer does nothing after its first call, so later reloads only reset counts and
        // views.
        restoreState(restore);
        startTimer();
    }

    public final void claimCoins(AnimatorListenerAdapter listener) {
        // Stops the ring while the award request is in flight, so no steps count during it.
        rewardPending = false;
        Log.d("TAG-Run", "onEvent: 5");
        ApiManager.getInstance().getApi().addMoneySingle(scene)
                .compose(RequestHeaders.apply((BaseActivity) context))
                .subscribe(new ResponseCallback<AddMoneySingleResponse>() {
                    @Override
                    public void onFailure(String code, String msg, String sysMsg) {
                        /* 获取金币失败时直接刷新广告状态 */
                        updateAdState();
                        super.onFailure(code, msg, sysMsg);
                    }

                    @Override
                    public void onSuccess(ResEntity<AddMoneySingleResponse> response) {
                        stopProgressAnim();
                        playCoinFlyAnim(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // When this circle was the last, for example the 8th of 8, the
                                // completed view comes first; the listener's updateAdState then
                                // returns at once because circleCount equals circleTotal.
                                if (circleCount == circleTotal) {
                                    showCompletedView();
                                }
                                // The balance is raised locally by circleAward rather than fetched
                                // again.
                                coinBalance += circleAward;
                                binding.moneyText.setText(NumberFormatUtils.formatThousands("" + coinBalance));

                                if (listener != null) {
                                    listener.onAnimationEnd(animation);
                                }
                                //刷新我的金币
                                EventBus.getInstance().post(new Event2("my_coin", ""));
                            }
                        }, circleAward);
                    }
                });
    }


    //请求转圈奖励
    public final void requestSpinReward() {
        // Second step of the completion claim: on confirm it animates giveNum coins, adds them to
        // the balance, shows a success toast and reloads with restore false, so the circle count
        // returns to 0.
        rewardDialog = DialogFactory.showPhoneCodeDialog(new DialogFactory.DialogListener() {
            @Override
            public void onConfirm() {
                stopProgressAnim();
                playCoinFlyAnim(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        coinBalance += giveNum;
                        binding.moneyText.setText(NumberFormatUtils.formatThousands("" + coinBalance));
                        //刷新我的金币
                        EventBus.getInstance().post(new Event2("my_coin", ""));
                        ToastUtil.show("领取成功");
                        //刷新
                        loadWidgetData(false);
                    }
                }, giveNum);
            }
        }, "转圈奖励", giveNum + "");
        rewardDialog.show();
    }

    public final void requestClaimReward() {
        // First step after all circles: the dialog shows circleAwardShow, and confirm loads a
        // reward video carrying giveNum as gold; only the rewarded callback leads on to
        // requestSpinReward, while a not-rewarded close does nothing.
        rewardDialog = DialogFactory.showAccountDialog(new DialogFactory.DialogListener() {
            @Override
            public void onConfirm() {
                extraData.gold = String.valueOf(giveNum);
                rewardAdManager.loadAdWhenReady(context,
                        "YOUR_AD_UNIT_ID",
                        adParamsBuilder.build(extraData),
                        new RewardVideoAd.RewardCallback() {
                            @Override
                            public void onRewarded() {
                                requestSpinReward();
                            }

                            @Override
                            public void onNotRewarded() {

                            }
                        });
            }
        }, circleAwardShow + "", "转圈奖励");
        rewardDialog.show();
    }

    public final void restoreState(boolean restore) {
        // Restores only when asked and a count was saved for this scene; savedProgresses is read
        // without a check because onStop puts both maps together. A saved 8 with circleTotal 8
        // opens the completed view; no saved entry starts at 0/total.
        if (restore && savedCounts.containsKey(scene)) {
            circleCount = savedCounts.get(scene);
            progress = savedProgresses.get(scene);
        } else {
            circleCount = 0;
            progress = 0;
        }

        if (circleCount == circleTotal) {
            showCompletedView();
        } else {
            showInProgressView();
        }
    }

    public final void showCompletedView() {
        // Shows total/total and the tip, stops the ring, and routes wallet clicks to the claim
        // flow; also reached from ProgressTask and claimCoins when the last circle ends.
        binding.circleCountText.setText(circleTotal + "/" + circleTotal);
        binding.tipLayout.setVisibility(VISIBLE);
        rewardPending = false;
        Log.d("TAG-Run", "onEvent: 6");
        binding.walletIcon.setOnClickListener(this::onCompletedClick);
    }

    public final void showInProgressView() {
        // Restores the bar and count text, hides the tip, routes clicks to the tab switch and,
        // through updateAdState, restarts the ring at once if content is already playing.
        binding.progressBar.setProgress(progress);
        binding.circleCountText.setText(circleCount + "/" + circleTotal);
        binding.progressBar.setMax(circleDuration);
        binding.tipLayout.setVisibility(INVISIBLE);
        binding.walletIcon.setOnClickListener(this::onIncompleteClick);
        updateAdState();
    }

    public final void startTimer() {
        // The null check keeps one task per widget; the first tick comes after 1 second, then one
        // every 100 ms on the Timer's own thread.
        if (progressTask != null)
            return;
        progressTask = new ProgressTask(this);
        timer.schedule(progressTask, 1000, 100);
    }

    public final void stopProgressAnim() {
        binding.animationView.cancelAnimation();
    }

    public final void playCoinFlyAnim(AnimatorListenerAdapter listener, int circleAward) {
        // The amount is shown as "+N" while the wallet icon hides; over 3 seconds the text rises
        // 60 dp and fades out.
        binding.addMoneyText.setText("+" + circleAward);
        binding.addMoneyText.setVisibility(VISIBLE);
        binding.walletIcon.setVisibility(INVISIBLE);
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(binding.addMoneyText, View.TRANSLATION_Y,
                0f, -ScreenUtil.dpToPx(context, 60.0F));
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.addMoneyText, View.ALPHA, 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(moveUp, fadeOut);
        animatorSet.setDuration(3000);
        animatorSet.start();
        // On end the caller's listener runs first, then the text hides and the icon returns;
        // adding it after start is enough because the set ends 3 seconds later.
        AnimatorListenerAdapter adapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d("TAG-Run", "onAnimationEnd: ");
                listener.onAnimationEnd(animation);
                binding.addMoneyText.setVisibility(INVISIBLE);
                binding.walletIcon.setVisibility(VISIBLE);
            }
        };
        animatorSet.addListener(adapter);
    }

    private void onCompletedClick(View v) {
        requestClaimReward();
    }

    private void onIncompleteClick(View v) {
        // In scene 1 the activity is closed, and the tab-switch event is still posted, asking the
        // main screen for tab 2.
        if (scene == 1) {
            ((BaseActivity) context).finish();
        }
        EventBus.getInstance().post(new Event2("switch_main_tab", 2));
    }

    public void getMyMoney() {
        ApiManager.getInstance().getApi().getCoin()
                .compose(RequestHeaders.apply((BaseActivity) context))
                .subscribe(new ResponseCallback<CoinResponse>() {
                    @Override
                    public void onFailure(String code, String msg, String sysMsg) {
                        super.onFailure(code, msg, sysMsg);
                    }

                    @Override
                    public void onSuccess(ResEntity<CoinResponse> response) {
                        if (response.getBody() != null) {
                            // remain is parsed as an int; this value is the base that later claims
                            // add to locally.
                            coinBalance = Integer.parseInt(response.getBody().remain);
                            binding.moneyText.setText(NumberFormatUtils.formatThousands("" + coinBalance));
                        }
                    }
                });
    }
}
