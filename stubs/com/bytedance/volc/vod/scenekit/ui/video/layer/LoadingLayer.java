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

/** Shows a spinner while the player buffers. */
public class LoadingLayer extends VideoLayer {
    private ProgressBar spinner;

    @Override
    protected View createView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        spinner = new ProgressBar(context);
        spinner.setVisibility(View.GONE);
        frame.addView(spinner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    @Override
    protected void onEvent(Event event) {
        if (event.code() == Player.EVENT_BUFFERING_START) {
            spinner.setVisibility(View.VISIBLE);
        } else if (event.code() == Player.EVENT_BUFFERING_END || event.code() == Player.EVENT_STOP) {
            spinner.setVisibility(View.GONE);
        }
    }
}
