// Stand-in for the VOD player (com.bytedance.playerkit / volc scenekit), which is not served here:
// written from the app's calls. It decodes nothing: a playback clock drives the player events.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.view.View;

import com.bytedance.playerkit.utils.event.Event;

/** A view drawn over the video that follows the player's events. */
public abstract class VideoLayer {
    protected View view;

    protected abstract View createView(Context context);

    protected void onEvent(Event event) {
    }
}
