/*
 * Runs the home screen: five pages in a ViewPager2 with swiping turned off, changed only through
 * five bottom tab buttons, and each change restyles the bottom bar, the tab labels and the status
 * bar. initData runs the setup in order: the pager, the integral-gated ad permission and starting
 * tab, the click handlers, and a background timer that retries the app-start request until
 * SplashActivity's static flag reports success. It then subscribes to the event bus, opens an
 * episode list once when a link id is set, and checks for updates. tabIndex is the shared state:
 * selectTab writes it, and both the page callback and the click handlers read it.
 */
package com.calrerex.skits;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.calrerex.skits.model.request.AppStartRequest;
import com.calrerex.skits.model.response.AppStartResponse;
import com.calrerex.skits.model.response.AppUpdateResponse;
import com.calrerex.skits.ui.activity.EpisodeListActivity;
import com.calrerex.skits.ui.view.TreasureBoxWidget;

import adapter.MainPagerAdapter;

import api.ApiManager;
import api.ResponseCallback;

import app.view.binding.ActivityMainBinding;

import o1.AppConfig;
import network.RequestHeaders;

import contract.MainView;

import io.reactivex.disposables.Disposable;

import event.Event2;
import event.EventBus;

import app.likes.ui.HomeRecommendFragment;
import app.likes.ui.LikeListFragment;
import app.likes.ui.MineFragment;
import app.likes.ui.TheaterTabFragment;
import app.likes.ui.WelfareFragment;

import app.helpers.KvStore;
import app.helpers.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import presenter.UpdatePresenter;

import toast.ToastUtil;

import update.UpdateDialogHelper;

public class MainActivity extends BaseActivity<UpdatePresenter, ActivityMainBinding> implements MainView {

    /**
     * Event-bus subscription made in initData and disposed in onDestroy.
     */
    public Disposable disposable;
    /**
     * Pages in tab order; applyTab1Style casts index 1 to HomeRecommendFragment, so that slot must
     * keep that type.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab last requested through selectTab; the page callback styles by this value,
     * not by the position it is handed.
     */
    public int tabIndex = 0;
    /**
     * True for 2000 ms after a first back press; a second press inside that window closes the
     * activity.
     */
    public boolean exitArmed = false;
    /**
     * Runs the app-start polling task; cancelled once the start request succeeds or the activity
     * is destroyed, after which it can schedule nothing more.
     */
    public final Timer timer = new Timer();
    /**
     * Reused for every polling attempt; its fields are filled once before the first run.
     */
    public final AppStartRequest startRequest = new AppStartRequest();
    public TreasureBoxWidget treasureBox;

    /**
     * One action closes this screen and another switches tab, in which case the event data must be
     * an Integer tab index or the cast throws.
     */
    private void handleEvent(Event2 event) {
        if ("close_main_activity".equals(event.getAction())) {
            finish();
        } else if ("switch_main_tab".equals(event.getAction())) {
            selectTab((int) event.getData());
        }
    }

    /**
     * Two-press exit: the first press arms the flag, shows a toast and schedules a one-shot reset
     * on a new Timer thread. For example, presses at 0 ms and 1500 ms finish the activity, while
     * presses at 0 ms and 2500 ms only show the toast again.
     */
    public final void handleBackPress() {
        if (exitArmed) {
            finish();
        } else {
            exitArmed = true;
            ToastUtil.show("再按一次退出");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitArmed = false;
                }
            }, 2000);
        }
    }


    @Override
    public UpdatePresenter createPresenter() {
        return new UpdatePresenter();
    }

    @Override
    public void onUpdateLoaded(AppUpdateResponse body) {
        UpdateDialogHelper.show(getContext(), body, false);
    }

    @Override
    public ActivityMainBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    /**
     * Opens on tab 1, then shows or hides the tab-2 button and the integral view together from the
     * integral switch, which SplashActivity stores from the common config. Must run after
     * setupViewPager, because selecting a tab needs the adapter.
     */
    public final void updateIntegralViews() {
        selectTab(1);
        if (UserModel.getInstance().getIntegralSwitch()) {
            binding.tab2.setVisibility(View.VISIBLE);
            binding.integralView.setVisibility(View.VISIBLE);
        } else {
            binding.tab2.setVisibility(View.GONE);
            binding.integralView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the fragment list and the pager; the page callback registered here is what applies
     * each tab's colours.
     */
    public final void setupViewPager() {
        fragments.add(LikeListFragment.newInstance());
        fragments.add(HomeRecommendFragment.newInstance());
        fragments.add(WelfareFragment.newInstance());
        fragments.add(TheaterTabFragment.createInstance());
        fragments.add(MineFragment.newInstance());

        // With swiping off, pages change only through selectTab, which keeps tabIndex in step with
        // the visible page.
        binding.viewPager.setUserInputEnabled(false);
        // A limit of 4 with five pages keeps every page alive once created, so switching tabs does
        // not rebuild fragments.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments));

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Branches on tabIndex rather than position; the two agree because selectTab sets
                // tabIndex before it calls setCurrentItem.
                if(tabIndex == 0){
                    applyTab0Style();
                }else if(tabIndex == 3){
                    applyTab3Style();
                }else if(tabIndex == 2){
                    applyTab2Style();
                }else if(tabIndex == 1){
                    applyTab1Style();
                }else if(tabIndex == 4){
                    applyTab4Style();
                }
            }
        });
    }

    /**
     * Repeats the app-start request in the background, first after 2 s and then every 5 s (2 s, 7
     * s, 12 s, ...), until SplashActivity.startResponded is true. Requests start from the Timer
     * thread; a success sets the flag, and the next tick cancels the timer.
     */
    public final void startAppStartPolling(){
        startRequest.linkChannelCode = AppConfig.channelCode;
        // reInstall is true whenever the agreement flag has not been stored.
        startRequest.reInstall = !KvStore.getInstance().getBoolean("app_protocol_agree", false);
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                // Checked at each tick before sending, so a success ends polling one tick later
                // rather than at once.
                if(SplashActivity.startResponded){
                    timer.cancel();
                    return;
                }
                ApiManager.getInstance().getApi().appStart(startRequest)
                        .compose(RequestHeaders.apply(MainActivity.this))
                        .subscribe(new ResponseCallback<AppStartResponse>() {
                            @Override
                            public void onError(String code, String msg, String traceId) {
                                // Errors go to the base callback; the flag stays false and the
                                // next tick retries.
                                super.onError(code, msg, traceId);
                            }

                            @Override
                            public void onSuccess(ResEntity<AppStartResponse> response) {
                                SplashActivity.startResponded = true;
                            }
                        });
            }
        };
        timer.schedule(tt, 2000, 5000);
    }

    @Override
    public void initView(View rootView) {
    }

    @Override
    public void initData() {
        // Order matters here: the pager must exist before updateIntegralViews selects a tab, and
        // the tab buttons are wired after their visibility is set.
        setTransparentStatusBar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setupViewPager();

        // The ad SDK permission request runs only when the integral switch is on, the same switch
        // that shows the tab-2 button.
        if(UserModel.getInstance().getIntegralSwitch()){
            GMMediationAdSdk.requestPermissionIfNecessary(getContext());
        }

        updateIntegralViews();
        bindTabClicks();
        startAppStartPolling();

        disposable = EventBus.getInstance().subscribe(this::handleEvent);

        // 启动链接
        if(!KvStore.getInstance().getBoolean("link_to_episode_list_activity", false) && !TextUtils.isEmpty(AppConfig.linkMovieId)){
            EpisodeListActivity.start(this, AppConfig.linkMovieId, AppConfig.linkEpisodeId, false);
            KvStore.getInstance().putBoolean("link_to_episode_list_activity", true);
        }

        // 检查更新
        presenter.checkUpdate(false);

        treasureBox = binding.treasureBox;
    }

    /**
     * Dark style for tab 1: refreshes the recommend page's money display, turns the bar black,
     * clears the light status-bar icons, and makes the tab-1 label white and the others grey.
     */
    public final void applyTab1Style() {
        ((HomeRecommendFragment) fragments.get(1)).refreshMoney();
        binding.bottomBar.setBackgroundColor(Color.parseColor("#000000"));
        binding.tabBarBackground.setBackgroundResource(R.drawable.bg_tab_dark);
        StatusBarUtil.clearLightStatusBar(getContext());
        binding.tab1Text.setTextColor(Color.parseColor("#ffffff"));
        binding.tab0Text.setTextColor(Color.parseColor("#888888"));
        binding.tab3Text.setTextColor(Color.parseColor("#888888"));
        binding.tab4Text.setTextColor(Color.parseColor("#888888"));
    }

    /**
     * Sets tabIndex before moving the pager so that the page callback, which reads tabIndex,
     * styles the right tab; false switches without animation.
     */
    public void selectTab(int index) {
        this.tabIndex = index;
        binding.viewPager.setCurrentItem(index, false);
    }

    /**
     * Tab 2 greys all four labels and highlights none of them.
     */
    public final void applyTab2Style() {
        binding.bottomBar.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.tabBarBackground.setBackgroundResource(R.drawable.bg_tab_light);
        StatusBarUtil.setLightStatusBar(getContext());
        binding.tab1Text.setTextColor(Color.parseColor("#888888"));
        binding.tab0Text.setTextColor(Color.parseColor("#888888"));
        binding.tab3Text.setTextColor(Color.parseColor("#888888"));
        binding.tab4Text.setTextColor(Color.parseColor("#888888"));
    }

    /**
     * The light styles for tabs 0, 3 and 4 share the white bar and light status bar and differ
     * only in which label turns black.
     */
    public final void applyTab0Style() {
        binding.bottomBar.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.tabBarBackground.setBackgroundResource(R.drawable.bg_tab_light);
        StatusBarUtil.setLightStatusBar(getContext());
        binding.tab0Text.setTextColor(Color.parseColor("#000000"));
        binding.tab3Text.setTextColor(Color.parseColor("#888888"));
        binding.tab1Text.setTextColor(Color.parseColor("#888888"));
        binding.tab4Text.setTextColor(Color.parseColor("#888888"));
    }

    public final void applyTab4Style() {
        binding.bottomBar.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.tabBarBackground.setBackgroundResource(R.drawable.bg_tab_light);
        StatusBarUtil.setLightStatusBar(getContext());
        binding.tab4Text.setTextColor(Color.parseColor("#000000"));
        binding.tab0Text.setTextColor(Color.parseColor("#888888"));
        binding.tab3Text.setTextColor(Color.parseColor("#888888"));
        binding.tab1Text.setTextColor(Color.parseColor("#888888"));
    }

    public final void applyTab3Style() {
        binding.bottomBar.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.tabBarBackground.setBackgroundResource(R.drawable.bg_tab_light);
        StatusBarUtil.setLightStatusBar(getContext());
        binding.tab3Text.setTextColor(Color.parseColor("#000000"));
        binding.tab0Text.setTextColor(Color.parseColor("#888888"));
        binding.tab1Text.setTextColor(Color.parseColor("#888888"));
        binding.tab4Text.setTextColor(Color.parseColor("#888888"));
    }

    /**
     * Each tab button selects its page unless that page is already current; the click is reported
     * to the analytics helper in both branches.
     */
    public final void bindTabClicks() {
        binding.tab0.setOnClickListener(v -> {
            if (tabIndex == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            selectTab(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tab3.setOnClickListener(v -> {
            if (tabIndex == 3) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            selectTab(3);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tab2.setOnClickListener(v -> {
            if (tabIndex == 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            selectTab(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tab1.setOnClickListener(v -> {
            if (tabIndex == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            selectTab(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tab4.setOnClickListener(v -> {
            if (tabIndex == 4) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            selectTab(4);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public boolean isTitleEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the two-press exit instead of closing at once.
        handleBackPress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the bus from calling handleEvent on a destroyed activity.
        if(disposable != null){
            disposable.dispose();
        }
        if(timer != null){
            // Stops polling if the activity ends before the start request has succeeded.
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reinitialises the treasure box with an empty string on every resume, guarded by a null
        // check on the binding.
        if(binding != null){
            binding.treasureBox.init("");
        }
    }
}
