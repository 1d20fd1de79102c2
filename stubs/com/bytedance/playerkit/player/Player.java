// Stand-in for the VOD player (com.bytedance.playerkit / volc scenekit), which is not served here:
// written from the app's calls. It decodes nothing: a playback clock drives the player events.
package com.bytedance.playerkit.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;

/**
 * Plays one MediaSource on a clock. start: 1003 and the started state 2004, and on the first start
 * buffering (3007), its end (3008) and rendering start (3004); pause 1004; the end of the media
 * 2008; release 10003 and idle 2001.
 */
public class Player {
    public static final int EVENT_START = 1003;
    public static final int EVENT_PAUSE = 1004;
    public static final int EVENT_IDLE = 2001;
    public static final int EVENT_STARTED = 2004;
    public static final int EVENT_COMPLETED = 2008;
    public static final int EVENT_RENDERING_START = 3004;
    public static final int EVENT_BUFFERING_START = 3007;
    public static final int EVENT_BUFFERING_END = 3008;
    public static final int EVENT_STOP = 10003;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Dispatcher dispatcher;
    private final MediaSource source;
    private final Runnable completion = this::complete;
    private boolean playing;
    private boolean buffering;
    private boolean rendered;
    private long positionMillis;
    private long startedAt;

    public Player(MediaSource source, Dispatcher dispatcher) {
        this.source = source;
        this.dispatcher = dispatcher;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isBuffering() {
        return buffering;
    }

    public long getCurrentPosition() {
        return playing ? positionMillis + SystemClock.uptimeMillis() - startedAt : positionMillis;
    }

    public long getDuration() {
        return source.durationMillis;
    }

    public void start() {
        if (playing) {
            return;
        }
        if (positionMillis >= source.durationMillis) {
            positionMillis = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        MAIN.postDelayed(completion, source.durationMillis - positionMillis);
        dispatch(EVENT_START);
        if (!rendered) {
            buffering = true;
            dispatch(EVENT_BUFFERING_START);
            MAIN.post(() -> {
                if (!playing) {
                    return;
                }
                buffering = false;
                rendered = true;
                dispatch(EVENT_BUFFERING_END);
                dispatch(EVENT_RENDERING_START);
            });
        }
        // Last, so a listener that pauses on it leaves no state of the start behind.
        dispatch(EVENT_STARTED);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        positionMillis = getCurrentPosition();
        playing = false;
        buffering = false;
        MAIN.removeCallbacks(completion);
        dispatch(EVENT_PAUSE);
    }

    public void release() {
        MAIN.removeCallbacks(completion);
        playing = false;
        buffering = false;
        positionMillis = 0;
        dispatch(EVENT_STOP);
        dispatch(EVENT_IDLE);
    }

    private void complete() {
        positionMillis = source.durationMillis;
        playing = false;
        dispatch(EVENT_COMPLETED);
    }

    private void dispatch(int code) {
        dispatcher.dispatchEvent(new Event(code, this));
    }
}
