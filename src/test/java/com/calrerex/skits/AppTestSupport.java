package com.calrerex.skits;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialog.DialogFactory;
import app.helpers.GroMoreInitializer;
import app.helpers.PangleInitializer;
import backend.BackendServer;
import o1.ServerConfig;

/**
 * Starts the backend stand-in on a free local port for each test and points the app's server
 * setting and the ad stand-in's verify setting at it.
 */
public abstract class AppTestSupport {
    protected BackendServer backend;
    protected String baseUrl;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // Robolectric keeps a class's statics from test to test, as one process would.
        GroMoreInitializer.initialized = false;
        PangleInitializer.initialized = false;
        java.lang.reflect.Field sessionDialog = DialogFactory.SessionManager.class.getDeclaredField("dialog");
        sessionDialog.setAccessible(true);
        sessionDialog.set(DialogFactory.SessionManager.getInstance(), null);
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

    /** Starts a screen as the system would, and destroys it after the test. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    /** Lets time pass on the main looper, as between a person's taps. */
    protected void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Signs in through the backend stand-in with a fresh one-time code, as WXEntryActivity would. */
    protected void signIn() {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("code", java.util.UUID.randomUUID().toString());
        java.util.Map<?, ?> data = (java.util.Map<?, ?>) backend.route("user/login", null, new java.util.HashMap<>(), body).get("data");
        com.zenlenix.model.UserModel.getInstance().setToken((String) data.get("token"));
        com.zenlenix.model.UserModel.getInstance().setUserid("10001");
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
}
