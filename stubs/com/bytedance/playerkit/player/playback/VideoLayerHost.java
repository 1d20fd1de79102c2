// Stand-in for the VOD player (com.bytedance.playerkit / volc scenekit), which is not served here:
// written from the app's calls. It decodes nothing: a playback clock drives the player events.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Holds the layers and puts their views over a VideoView, where they follow its events. */
public class VideoLayerHost {
    private final Context context;
    private final List<VideoLayer> layers = new ArrayList<>();

    public VideoLayerHost(Context context) {
        this.context = context;
    }

    public void addLayer(VideoLayer layer) {
        layers.add(layer);
    }

    public void attachToVideoView(VideoView videoView) {
        for (VideoLayer layer : layers) {
            layer.view = layer.createView(context);
            videoView.addView(layer.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            videoView.dispatcher.addEventListener(layer::onEvent);
        }
    }
}
