/*
 * Declares a hook that builds a TTVideoEngine from a PreRenderConfig and a hook called once that
 * engine exists.
 */
package app.prerender;

import com.ss.ttvideoengine.TTVideoEngine;

import preload.PreRenderConfig;

public interface PreRenderEngineFactory {
    TTVideoEngine createPreRenderEngine(PreRenderConfig preRenderConfig);

    void onPreRenderEngineCreated(TTVideoEngine preRenderEngine, PreRenderConfig preRenderConfig);
}
