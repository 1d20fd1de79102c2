// Stand-in for the VOD player (com.bytedance.playerkit / volc scenekit), which is not served here:
// written from the app's calls. It decodes nothing: a playback clock drives the player events.
package com.bytedance.playerkit.player.source;

/** A media to play. Without decoding, every media lasts 10 s. */
public class MediaSource {
    public final long durationMillis = 10000;

    public static MediaSource createUrlSource(String mediaId, String url, String cacheKey) {
        return new MediaSource();
    }
}
