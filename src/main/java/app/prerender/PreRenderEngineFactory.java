package app.prerender;

import com.ss.ttvideoengine.e_2;

import preload.PreRenderConfig;

/**
 * Implementations build an engine for a config, then receive it with that config.
 */
public interface PreRenderEngineFactory {
    e_2 createPreRenderEngine(PreRenderConfig preRenderConfig);

    void onPreRenderEngineCreated(e_2 preRenderEngine, PreRenderConfig preRenderConfig);
}
