package com.calrerex.skits;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import o1.ServerConfig;

/**
 * Starts the backend stand-in on a free local port for each test and points the app's server
 * setting and the ad stand-in's verify setting at it.
 */
public abstract class AppTestSupport {
    protected BackendServer backend;
    protected String baseUrl;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(BackendServer.loadSeed());
        baseUrl = backend.start(0);
        ServerConfig.baseUrl = baseUrl;
        System.setProperty(GMRewardAd.VERIFY_URL_PROPERTY, baseUrl + "ad/verify");
    }

    @After
    public void stopBackend() {
        backend.stop();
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
