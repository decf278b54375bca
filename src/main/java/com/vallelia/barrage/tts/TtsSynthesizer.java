/*
 * The constructor configures the SDK's synthesizer in a fixed order: context, listener,
 * credentials, parameters, and then initTts with the configured mode. A return of zero from
 * initTts means success. Any other code is only logged, so in that case the handler never hears
 * that the engine is ready.
 */
package com.vallelia.barrage.tts;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.baidu.tts.client.SpeechSynthesizer;
import com.vallelia.barrage.baiduTTS.MainHandlerConstant;

import java.util.Map;

/**
 * Sets the speech SDK up from the config and sends INIT_SUCCESS (what == 2) to the handler once it
 * is ready; speak, stop and release go to the SDK.
 */
public class TtsSynthesizer implements TtsEngine {

    private static final String TAG = "TtsSynthesizer";
    private final SpeechSynthesizer synthesizer;

    public TtsSynthesizer(Context context, TtsConfig config, Handler mainHandler) {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        synthesizer.setSpeechSynthesizerListener(config.getListener());
        synthesizer.setAppId(config.getAppId());
        synthesizer.setApiKey(config.getAppKey(), config.getSecretKey());
        // Every parameter is set before initTts, so the engine starts with all of them.
        for (Map.Entry<String, String> param : config.getParams().entrySet()) {
            synthesizer.setParam(param.getKey(), param.getValue());
        }
        int result = synthesizer.initTts(config.getTtsMode());
        if (result == 0) {
            mainHandler.sendEmptyMessage(MainHandlerConstant.INIT_SUCCESS);
        } else {
            Log.e(TAG, "initTts failed: " + result);
        }
    }

    @Override
    public void speak(String text) {
        // A non-zero status from speak is only logged. Nothing is retried or reported to the
        // caller.
        int result = synthesizer.speak(text);
        if (result != 0) Log.e(TAG, "speak failed: " + result);
    }

    @Override
    public void stop() {
        synthesizer.stop();
    }

    @Override
    public void release() {
        synthesizer.release();
    }
}
