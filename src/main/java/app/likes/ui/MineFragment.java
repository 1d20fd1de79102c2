/*
 * Shows the profile screen: user and membership details bound from the UserModel singleton, menu
 * rows that open other screens, and a mediation banner that refreshes on a timer. initView binds
 * cached user data, wires the clicks and asks the presenter for the ad list. loadData fetches
 * fresh user info, which onUserInfoLoaded saves to UserModel and then binds again. onAdListLoaded
 * picks the banner ad unit and interval and then starts the timer. Each tick posts to the main
 * thread and loads a new banner once the SDK config is ready, and the load callback places the
 * banner view in the container. onPause cancels the refresh task, onResume restarts it, and
 * onDestroyView cancels the timer and releases the ads.
 */
package app.likes.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenlenix.model.UserDataResponse;
import com.zenlenix.model.UserModel;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.model.response.AdListResponse;
import com.calrerex.skits.model.response.AppCommonConfigResponse;
import com.calrerex.skits.model.response.AppStartResponse;
import com.calrerex.skits.model.response.AppUpdateResponse;
import com.calrerex.skits.ui.activity.AboutUsActivity;
import com.calrerex.skits.ui.activity.LoginActivity;
import com.calrerex.skits.ui.activity.MemberPayActivity;
import com.calrerex.skits.ui.activity.MyLikeListActivity;
import com.calrerex.skits.ui.activity.SystemSettingActivity;
import com.calrerex.skits.ui.activity.WatchHistoryActivity;

import e6.PermissionRequester;

import toast.ToastUtil;

import util.DensityUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.view.binding.FragmentMineBinding;

import contract.ActivityDialogs;
import contract.AppView;

import n1.BaseFragment;

import n9.PendingTaskManager;

import event.Event2;
import event.EventBus;

import presenter.AppPresenter;

import app.helpers.AppInfo;
import app.helpers.DateUtils;
import app.helpers.PangleInitializer;

import shadow.ViewShadowHelper;

import update.UpdateDialogHelper;

public class MineFragment extends BaseFragment<AppPresenter, FragmentMineBinding>
        implements AppView {
    /**
     * Set by onAdListLoaded from the platform-1 entry of ad location 100; while it is empty, no
     * banner is set up.
     */
    public String adUnitId = "";
    public GMBannerAd bannerAd;
    /**
     * Besides the scheduled work, a non-null task tells onResume that refresh had been started and
     * should run again.
     */
    public TimerTask timerTask;
    public GMBannerAdListener bannerListener;
    public GMBannerAdLoadCallback bannerLoadCallback;
    /**
     * Created lazily by startRefreshTimer; onDestroyView cancels it and nulls it, since a
     * cancelled Timer cannot schedule new tasks.
     */
    public Timer timer;
    /**
     * Copied from carouselSeconds; zero keeps the banner off, and a value of 30 gives a 30000 ms
     * period.
     */
    public int refreshSeconds = 0;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The mediation SDK calls this once its settings config arrives; it goes straight to
     * loadBanner without checking the config again.
     */
    private final GMSettingConfigCallback configCallback = this::loadBanner;

    public static Fragment newInstance() {
        return new MineFragment();
    }

    /**
     * ACTION_DIAL with a tel: URI opens the dialer with the number filled in; the user still has
     * to place the call.
     */
    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    @Override
    public AppPresenter createPresenter() {
        return new AppPresenter();
    }

    @Override
    public FragmentMineBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The container argument is unused; the layout is inflated with the fragment's own
        // inflater.
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isActivityView() {
        return false;
    }

    /**
     * This must run before the first loadBanner, because loadBanner passes these two fields to the
     * ad object.
     */
    public void initBannerCallbacks() {
        bannerLoadCallback = new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // Places the freshly loaded banner view in the container.
                renderBannerView();
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                // On a failed load the container is left empty until a later tick succeeds.
                binding.bannerContainer.removeAllViews();
            }
        };
        bannerListener = new GMBannerAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d("GroMore Banner ----", "onAdShowFail");
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                if (binding != null) {
                    // Closing the ad empties the container; the next timer tick loads a new one.
                    binding.bannerContainer.removeAllViews();
                }
            }
        };
    }

    // Reloads the banner every refreshSeconds seconds
    public final void startRefreshTimer() {
            // An earlier task is dropped, so one refresh runs at a time. A timer cancelled with
            // the view is made again.
            if (timerTask != null) {
                timerTask.cancel();
            }
            if (timer == null) {
                timer = new Timer();
            }
            // Runs on the Timer's background thread, which hands the load to the main thread.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // loadBannerIfConfigReady touches views and the SDK, so it runs on the main
                    // looper and not on the timer thread.
                    mainHandler.post(MineFragment.this::loadBannerIfConfigReady);
                }
            };
        // The first run comes after one second and the later runs follow every refreshSeconds
        // seconds; the long multiplication keeps large intervals from overflowing int.
        timer.schedule(timerTask, 1000, 1000L * refreshSeconds);
    }

    public final void loadBanner() {
        // Each call builds a new ad object; renderBannerView shows whichever one is stored last.
        // The one it replaces is released.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // This reads the current adUnitId, so a later ad list with a different id takes effect on
        // the next tick.
        bannerAd = new GMBannerAd(getActivityContext(), adUnitId);
        bannerAd.setAdBannerListener(bannerListener);
        GMAdSlotBanner gmAdSlotBanner = new GMAdSlotBanner.Builder().setBannerSize(6)
                .setImageAdSize(300, 150)
                .build();
        bannerAd.loadAd(gmAdSlotBanner, bannerLoadCallback);
    }

    public final void loadBannerIfConfigReady() {
        // When the config is already loaded, the banner loads at once; otherwise loadBanner waits
        // for configCallback.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBanner();
        } else {
            // One callback object, registered once however many ticks wait for the config.
            GMMediationAdSdk.unregisterConfigCallback(configCallback);
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindUserInfo() {
        // Every value here is read from UserModel and not from a response, so callers must store
        // fresh data there first.
        binding.versionText.setText("当前版本v" + AppInfo.getVersionName());
        binding.servicePhoneText.setText(UserModel.getInstance().getKefuPhone());
        binding.nicknameText.setText(UserModel.getInstance().getNickName());
        binding.userIdText.setText("ID:" + UserModel.getInstance().getUserid());

        // The login row's label changes with whether a token is stored; the click always opens
        // LoginActivity.
        if (TextUtils.isEmpty(UserModel.getInstance().getToken())) {
            binding.loginText.setText("登录");
        } else {
            binding.loginText.setText("切换账号");
        }

        // If there is no end date, or DateUtils.isBefore(server time, end date) is true, the first
        // card style is used; otherwise the second style shows the end date.
        if (TextUtils.isEmpty(UserModel.getInstance().getVipEndDate())
                || DateUtils.isBefore(UserModel.getInstance().getServerTime(), UserModel.getInstance().getVipEndDate())) {
            binding.memberCardLayout.setBackgroundResource(2131165416);
            binding.memberTitleText.setTextColor(Color.parseColor("#FFFFFF"));
            binding.memberDescText.setTextColor(Color.parseColor("#FFFFFF"));
            binding.memberDescText.setText("点亮特权");
            binding.memberActionText.setTextColor(Color.parseColor("#8C8984"));
            binding.memberActionText.setText("立即开通");
        } else {
            binding.memberCardLayout.setBackgroundResource(2131165417);
            binding.memberTitleText.setTextColor(Color.parseColor("#895C1C"));
            binding.memberDescText.setTextColor(Color.parseColor("#895C1C"));
            String vipEndDate = UserModel.getInstance().getVipEndDate();
            // The text shows the first ten characters of the end date, which must therefore be at
            // least ten characters long, or substring throws.
            binding.memberDescText.setText("到期时间：" + vipEndDate.substring(0, 10));

            binding.memberActionText.setTextColor(Color.parseColor("#DA9946"));
            binding.memberActionText.setText("立即续费");
        }

        // UserModel's integral switch decides whether the integral section is shown at all.
        if (UserModel.getInstance().getIntegralSwitch()) {
            binding.integralLayout.setVisibility(View.VISIBLE);
        } else {
            binding.integralLayout.setVisibility(View.GONE);
        }


    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onUserInfoLoaded(UserDataResponse user) {
        // Saving comes first, because bindUserInfo reads only from UserModel.
        UserModel.getInstance().saveAll(user);
        bindUserInfo();
    }

    @Override
    public void onAppStartLoaded(AppStartResponse response) {

    }

    @Override
    public void onUpdateLoaded(AppUpdateResponse appUpdateBean) {
        UpdateDialogHelper.show(getActivityContext(), appUpdateBean, true);
    }

    @Override
    public void onCommonConfigError() {
        // Failure and success of the common config are both handled by ActivityDialogs, with this
        // fragment as the host.
        ActivityDialogs.handleCommonConfigFailed(this);
    }

    @Override
    public void onCommonConfigLoaded(AppCommonConfigResponse appConfigResponse) {
        ActivityDialogs.handleCommonConfig(this, appConfigResponse);
    }

    public final void renderBannerView() {
        if (bannerAd != null) {
            // The container is cleared before anything is added, so it holds at most one banner
            // view; a loaded but not ready ad leaves it empty.
            binding.bannerContainer.removeAllViews();
            if (!bannerAd.isReady()) {
                return;
            }
            View bannerView = bannerAd.getBannerView();
            if (bannerView != null) {
                binding.bannerContainer.addView(bannerView);
            }

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    @SuppressLint({"SetTextI18n", "IntentWithNullActionLaunch"})
    public void initView() {
        // The result arrives in onAdListLoaded, which is where banner refresh may start.
        presenter.loadAdList(1);

        // Both cards get the same white background, the same 10 dp value for both size arguments,
        // and a faint black shadow with no offset.
        ViewShadowHelper.setShadow(binding.menuCardLayout, Color.parseColor("#ffffff"), DensityUtils.dp2px(getActivityContext(), 10.0), Color.parseColor("#1a000000"), DensityUtils.dp2px(getActivityContext(), 10.0), 0, 0);
        ViewShadowHelper.setShadow(binding.integralLayout, Color.parseColor("#ffffff"), DensityUtils.dp2px(getActivityContext(), 10.0), Color.parseColor("#1a000000"), DensityUtils.dp2px(getActivityContext(), 10.0), 0, 0);

        // Binds whatever UserModel already holds, so the screen fills in before loadData's request
        // returns.
        bindUserInfo();

        binding.aboutUsLayout.setOnClickListener(this::onAboutClick);
        binding.servicePhoneLayout.setOnClickListener(this::onCallPhoneClick);
        binding.myLikeLayout.setOnClickListener(this::onLikeListClick);
        binding.memberCardLayout.setOnClickListener(this::onMemberClick);
        binding.loginText.setOnClickListener(this::onLoginClick);
        binding.systemSettingLayout.setOnClickListener(this::onSettingsClick);
        binding.checkUpdateLayout.setOnClickListener(this::onCheckUpdateClick);
        binding.watchHistoryLayout.setOnClickListener(this::onHistoryClick);
    }

    @SensorsDataInstrumented
    private void onMemberClick(View view) {
        // With a member login, navigation is handed to PendingTaskManager as a GotoMemberTask;
        // without one, the same screen opens at once.
        if (UserModel.getInstance().getMemberLogin()) {
            PendingTaskManager.getInstance().submit(new GotoMemberTask(this, "goto_member", getActivityContext()));
        } else {
            startActivity(new Intent(getActivityContext(), MemberPayActivity.class));
        }
        // Each click handler reports the click to Sensors analytics after doing its action.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLikeListClick(View view) {
        startActivity(new Intent(getActivityContext(), MyLikeListActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onHistoryClick(View view) {
        startActivity(new Intent(getActivityContext(), WatchHistoryActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCallPhoneClick(View view) {
        // Dialing happens only in PhoneCallPermissionCallback.onGranted; a denial shows a toast
        // instead.
        PermissionRequester.with(getActivityContext()).permission(Manifest.permission.CALL_PHONE).request(new PhoneCallPermissionCallback(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCheckUpdateClick(View view) {
        // The update result comes back through onUpdateLoaded, which shows the update dialog.
        presenter.checkUpdate(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSettingsClick(View view) {
        startActivity(new Intent(getActivityContext(), SystemSettingActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAboutClick(View view) {
        startActivity(new Intent(getActivityContext(), AboutUsActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLoginClick(View view) {
        startActivity(new Intent(getActivityContext(), LoginActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void initEvents(View view) {
        // Gesture handling is set up here, separately from the click listeners bound in initView.
        setupGestureDetector();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupGestureDetector() {
        GestureDetector gestureDetector = new GestureDetector(getActivityContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                Log.d("GestureDetector", "sfsdfs");
                // Returning true from onDown makes the detector report the down event as handled;
                // the other callbacks only log.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Log.d("GestureDetector", "sfsdfs");
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Log.d("GestureDetector", "sfsdfs");
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.d("GestureDetector", "sfsdfs");
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Log.d("GestureDetector", "sfsdfs");
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Log.d("GestureDetector", "sfsdfs");
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                Log.d("GestureDetector", "sfsdfs");
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                Log.d("GestureDetector", "sfsdfs");
                return false;
            }
        });

        // Returning true consumes every touch on the gesture area whatever the detector decides,
        // so views under it get none of them.
        binding.gestureArea.setOnTouchListener((v, event) -> {
            Log.d("GestureDetector", "sfsdfs");
            gestureDetector.onTouchEvent(event);
            return true;
        });
    }





    @Override
    public void loadData() {
        // The response lands in onUserInfoLoaded, which stores it and binds it again.
        presenter.loadUserInfo();
        // Posts a my_coin event with an empty payload for any EventBus subscribers.
        EventBus.getInstance().post(new Event2("my_coin", ""));

    }

    @Override
    public void onAdListLoaded(List<AdListResponse> adListResponseList) {
        // Example: location 100 with carouselSeconds 30 and entries on platform 2 (id a) and
        // platform 1 (id b) gives refreshSeconds 30 and adUnitId b. Entries on other platforms are
        // ignored, and if there are several platform-1 entries, the last one wins.
        if (adListResponseList != null && adListResponseList.size() > 0) {
            for (int i = 0; i < adListResponseList.size(); i++) {
                if (adListResponseList.get(i).adLocationId == 100) {
                    AdListResponse.AdInfoDTO adInfo = adListResponseList.get(i).adInfo;
                    // adInfo itself is dereferenced without a check, so a location-100 entry must
                    // carry it.
                    if (adInfo.adList != null && adInfo.adList.size() > 0) {
                        refreshSeconds = adInfo.carouselSeconds;
                        for (int j = 0; j < adInfo.adList.size(); j++) {
                            if (adInfo.adList.get(j).adPlatform == 1) {
                                adUnitId = adInfo.adList.get(j).adId;
                                if (TextUtils.isEmpty(adUnitId)) {
                                    // An empty platform-1 id shows a toast and leaves the method
                                    // before any banner setup, even if refreshSeconds is already
                                    // set.
                                    ToastUtil.showLong("广告位id不能为空");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Zero means no matching location was found, or it had no carousel interval; the banner
        // stays off, as it does without a platform-1 ad id.
        if (refreshSeconds == 0 || TextUtils.isEmpty(adUnitId)) {
            return;
        }
        // The callbacks are created before the timer starts, since the first tick one second later
        // hands them to loadBanner.
        initBannerCallbacks();

        startRefreshTimer();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the express ad held in PangleInitializer's static field, which is shared beyond
        // this fragment.
        TTNativeExpressAd expressAdItem = PangleInitializer.expressAdFirst;
        if (expressAdItem != null) {
            expressAdItem.destroy();
        }

        if (timer != null) {
            // Stops all future refresh runs of this view; a new view makes a new timer.
            timer.cancel();
            timer = null;
        }
        if (bannerAd != null) {
            // The banner is released together with the view that showed it.
            bannerAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            // Forwards the lifecycle change so the banner SDK can resume its own work.
            bannerAd.onResume();
        }
        // The refresh that onPause cancelled starts again.
        if (timerTask != null) {
            startRefreshTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels only the current task, which onResume starts again; the Timer itself stays alive
        // until onDestroyView.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (bannerAd != null) {
            // Lets the banner SDK pause its work while the fragment is not visible.
            bannerAd.onPause();
        }

    }
}
