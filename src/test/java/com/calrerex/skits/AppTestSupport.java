package com.calrerex.skits;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.calrerex.skits.ui.activity.LoginActivity;
import com.calrerex.skits.ui.fragment.MemberPayFragment;
import com.calrerex.skits.wxapi.WXEntryActivity;
import com.calrerex.skits.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.helpers.GroMoreInitializer;
import app.helpers.PangleInitializer;
import backend.BackendServer;
import o1.ServerConfig;

/**
 * Starts the backend stand-in on a free local port for each test and points the app's server
 * setting and the ad stand-in's verify setting at it. Views are measured with real text, as on a
 * phone.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestSupport {
    protected BackendServer backend;
    protected String baseUrl;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Robolectric keeps a class's statics from test to test, as one process would.
        GroMoreInitializer.initialized = false;
        PangleInitializer.initialized = false;
        java.lang.reflect.Field lastClick = utils.ClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.set(null, -utils.ClickUtils.MIN_INTERVAL);
        backend = new BackendServer(BackendServer.loadSeed());
        baseUrl = backend.start(0);
        ServerConfig.baseUrl = baseUrl;
        System.setProperty(GMRewardAd.VERIFY_URL_PROPERTY, baseUrl + "ad/verify");
    }

    @After
    public void stopBackend() {
        WXAPIFactory.payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Destroyed screens drop their bus subscriptions, which would outlive the test otherwise.
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        backend.stop();
    }

    /** Restarts the backend stand-in on its port from the seed: it forgets every session. */
    protected void restartBackend(JsonObject seed) throws Exception {
        backend.stop();
        backend = new BackendServer(seed);
        backend.start(port());
    }

    /** The backend stand-in's port, where it starts again after a stop with what it knew. */
    protected int port() {
        return Integer.parseInt(baseUrl.replaceAll(".*:(\\d+)/", "$1"));
    }

    /** Loads more while the network is down, then again once the backend is back with what it knew. */
    protected void loadMoreAfterANetworkFailure(com.scwang.smart.refresh.layout.api.RefreshLayout layout) throws Exception {
        backend.stop();
        layout.autoLoadMore();
        waitFor(() -> "网络异常，请稍后重试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        backend.start(port());
        pause();
        layout.autoLoadMore();
    }

    /** The seed with count more series, s1 and on, each a copy of the first. */
    protected static JsonObject seedWithSeries(int count) throws Exception {
        JsonObject seed = BackendServer.loadSeed();
        com.google.gson.JsonArray series = seed.getAsJsonArray("series");
        for (int i = 1; i <= count; i++) {
            JsonObject copy = series.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("movieId", "s" + i);
            series.add(copy);
        }
        return seed;
    }

    /** Starts a screen as the system would, and destroys it after the test. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    /** The person leaves the app from the screen and comes back to it. */
    protected void leaveAndReturn(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
            }
        }
    }

    /** The system ends the finished screen. */
    protected void close(Activity activity) {
        for (ActivityController<?> controller : new ArrayList<>(started)) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
                started.remove(controller);
            }
        }
    }

    /** Starts the screen that the given one asked for. */
    protected <T extends Activity> T launchNext(Activity from, Class<T> type) {
        return launch(type, shadowOf(from).getNextStartedActivity());
    }

    /** Lets time pass on the main looper, as between a person's taps. */
    protected void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Signs in through the backend stand-in with a fresh one-time code, as WXEntryActivity would. */
    protected void signIn() {
        JsonObject body = new JsonObject();
        body.addProperty("code", java.util.UUID.randomUUID().toString());
        java.util.Map<?, ?> data = (java.util.Map<?, ?>) backend.route("user/login", null, new java.util.HashMap<>(), body).get("data");
        com.zenlenix.model.UserModel.getInstance().setToken((String) data.get("token"));
        com.zenlenix.model.UserModel.getInstance().setUserid("10001");
    }

    /** A first run from the launcher: the agreement, WeChat sign-in, then the main screen. */
    protected MainActivity firstRun() {
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(() -> findByText(decor(splash), "同意") != null);
        findByText(decor(splash), "同意").performClick();
        waitFor(splash::isFinishing);
        LoginActivity login = launchNext(splash, LoginActivity.class);
        login.binding.btnWeChatLogin.performClick();
        launch(WXEntryActivity.class, shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return launchNext(login, MainActivity.class);
    }

    /** Pays for the chosen plan by WeChat, which answers as WXAPIFactory.payErrCode says. */
    protected void payWithWeChat(MemberPayFragment plans) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        plans.binding.wechatLayout.performClick();
        pause();
        plans.binding.payText.performClick();
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // WeChat's answer screen finishes at once, and the system ends it.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().pause().stop().destroy();
    }

    /** Runs the main looper, and its clock, until the condition holds; requests run on real threads. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View findByText(View root, String text) {
        return find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
    }

    /** The view with the id that a person can see, where hidden ones share it. */
    static View shownView(View root, int id) {
        return find(root, view -> view.getId() == id && view.isShown());
    }

    static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text's link at the index, as a person taps it on the screen. */
    static void tapLink(TextView view, int index) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[index].onClick(view);
    }

    /** Scrolls the view's scrolling parents until it shows, as a person swipes to it. */
    static void scrollTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
    }

    /** The view has a size and lies inside its window, where a person can see and tap it. */
    static void assertOnScreen(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue("no height", view.getHeight() > 0);
        assertTrue("no width", view.getWidth() > 0);
        assertTrue("outside the window at " + at[1], at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
    }
}
