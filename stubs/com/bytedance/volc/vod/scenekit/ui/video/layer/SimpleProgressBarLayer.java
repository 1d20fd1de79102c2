// Stand-in for the VOD player (com.bytedance.playerkit / volc scenekit), which is not served here:
// written from the app's calls. It decodes nothing: a playback clock drives the player events.
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.playback.VideoLayer;
import com.bytedance.playerkit.utils.event.Event;

/** A thin progress bar at the bottom, set from the player's position at each event. */
public class SimpleProgressBarLayer extends VideoLayer {
    private ProgressBar bar;

    @Override
    protected View createView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(1000);
        frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return frame;
    }

    @Override
    protected void onEvent(Event event) {
        Player player = event.owner(Player.class);
        bar.setProgress((int) (1000 * player.getCurrentPosition() / Math.max(1, player.getDuration())));
    }
}
