// Stand-in for the VOD player (com.bytedance.playerkit / volc scenekit), which is not served here:
// written from the app's calls. It decodes nothing: a playback clock drives the player events.
package com.bytedance.playerkit.player.source;

/** A media to play, by URL. Without decoding, every media lasts DEFAULT_DURATION_MILLIS. */
public class MediaSource {
    public static final long DEFAULT_DURATION_MILLIS = 10000;

    public final String mediaId;
    public final String url;
    public final String cacheKey;
    public final long durationMillis = DEFAULT_DURATION_MILLIS;

    private MediaSource(String mediaId, String url, String cacheKey) {
        this.mediaId = mediaId;
        this.url = url;
        this.cacheKey = cacheKey;
    }

    public static MediaSource createUrlSource(String mediaId, String url, String cacheKey) {
        return new MediaSource(mediaId, url, cacheKey);
    }
}
