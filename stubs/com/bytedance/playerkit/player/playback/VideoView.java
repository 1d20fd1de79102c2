// Stand-in for the VOD player (com.bytedance.playerkit / volc scenekit), which is not served here:
// written from the app's calls. It decodes nothing: a playback clock drives the player events.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Dispatcher;

/** The video surface: binds a MediaSource and starts, pauses and stops its player. */
public class VideoView extends FrameLayout {
    final Dispatcher dispatcher = new Dispatcher();
    private MediaSource source;
    private Player player;

    public VideoView(Context context) {
        super(context);
    }

    public void setDisplayMode(int displayMode) {
    }

    public void selectDisplayView(int displayViewType) {
    }

    public void bindDataSource(MediaSource source) {
        if (player != null && this.source != source) {
            stopPlayback();
        }
        this.source = source;
    }

    public Player player() {
        return player;
    }

    public void startPlayback() {
        if (source == null) {
            return;
        }
        if (player == null) {
            player = new Player(source, dispatcher);
        }
        player.start();
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            Player stopped = player;
            player = null;
            stopped.release();
        }
    }
}
