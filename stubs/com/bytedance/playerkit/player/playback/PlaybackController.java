// Stand-in for the VOD player (com.bytedance.playerkit / volc scenekit), which is not served here:
// written from the app's calls. It decodes nothing: a playback clock drives the player events.
package com.bytedance.playerkit.player.playback;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.utils.event.Dispatcher;

/** Controls the VideoView it is bound to and hands its events to the playback listeners. */
public class PlaybackController {
    private VideoView videoView;

    public void bind(VideoView videoView) {
        this.videoView = videoView;
    }

    public void addPlaybackListener(Dispatcher.EventListener listener) {
        videoView.dispatcher.addEventListener(listener);
    }

    public void startPlayback() {
        if (videoView != null) {
            videoView.startPlayback();
        }
    }

    public Player player() {
        return videoView == null ? null : videoView.player();
    }
}
