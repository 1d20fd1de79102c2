// Stand-in for the VOD player (com.bytedance.playerkit / volc scenekit), which is not served here:
// written from the app's calls. It decodes nothing: a playback clock drives the player events.
package com.bytedance.volc.vod.scenekit.ui.video.layer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.playback.VideoLayer;
import com.bytedance.playerkit.utils.event.Event;

/** Shows a play sign while the video is paused. */
public class PauseLayer extends VideoLayer {
    @Override
    protected View createView(Context context) {
        TextView sign = new TextView(context);
        sign.setText("▶");
        sign.setTextSize(48);
        sign.setTextColor(Color.WHITE);
        sign.setGravity(Gravity.CENTER);
        sign.setVisibility(View.GONE);
        return sign;
    }

    @Override
    protected void onEvent(Event event) {
        if (event.code() == Player.EVENT_PAUSE) {
            view.setVisibility(View.VISIBLE);
        } else if (event.code() == Player.EVENT_START || event.code() == Player.EVENT_STOP) {
            view.setVisibility(View.GONE);
        }
    }
}
