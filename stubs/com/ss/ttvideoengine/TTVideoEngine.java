// Stand-in for the VOD player (com.bytedance.playerkit / volc scenekit), which is not served here:
// written from the app's calls. It decodes nothing: a playback clock drives the player events.
package com.ss.ttvideoengine;

/** The player engine type that app.prerender.PreRenderEngineFactory names; the app makes none. */
public class TTVideoEngine {
}
