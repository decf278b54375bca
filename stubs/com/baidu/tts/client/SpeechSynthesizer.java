// Stand-in for the Baidu speech SDK (com.baidu.tts), which no registry serves: speaks through the
// device's android.speech.tts.TextToSpeech. Each speak() is queued after the ones before it, at the
// speed and pitch set (5 is normal, on the SDK's 0..15 scale); in OFFLINE and MIX mode initTts
// needs readable text and speech model files.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "speech_model_file";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "mix_mode_high_speed_network";
    public static final String MIX_MODE_DEFAULT = "mix_mode_default";

    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final int ERROR_MODEL_FILE = -2;
    public static final int ERROR_ENGINE = -3;

    private static final String TAG = "SpeechSynthesizer";
    private static SpeechSynthesizer instance;

    private Context context;
    private SpeechSynthesizerListener listener;
    private final Map<String, String> params = new HashMap<>();
    private TextToSpeech tts;
    private boolean engineReady;
    private final List<String[]> pending = new ArrayList<>();
    private int nextId;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /**
     * The app id and keys are only stored and never used, so nothing is authorized here as the SDK
     * does for its synthesis.
     */
    public void setAppId(String appId) {
        params.put("app_id", appId);
    }

    public void setApiKey(String apiKey, String secretKey) {
        params.put("api_key", apiKey);
        params.put("secret_key", secretKey);
    }

    /**
     * Only speed, pitch and the model file paths are ever read back. PARAM_SPEAKER, PARAM_VOLUME
     * and mix-mode settings are stored but never applied, so speech always uses the device
     * engine's default voice and volume, whatever is set.
     */
    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /** Returns 0 once the engine is set up; speak() calls wait until the device engine is bound. */
    public int initTts(TtsMode mode) {
        if (mode != TtsMode.ONLINE && (!readable(PARAM_TTS_TEXT_MODEL_FILE) || !readable(PARAM_TTS_SPEECH_MODEL_FILE))) {
            log("model files missing");
            return ERROR_MODEL_FILE;
        }
        release();
        engineReady = false;
        tts = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                engineReady = true;
                List<String[]> queued = new ArrayList<>(pending);
                pending.clear();
                for (String[] utterance : queued) enqueue(utterance[0], utterance[1]);
            } else {
                for (String[] utterance : pending) fail(utterance[1], ERROR_ENGINE, "speech engine unavailable");
                pending.clear();
            }
        });
        tts.setSpeechRate(scale(PARAM_SPEED));
        tts.setPitch(scale(PARAM_PITCH));
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (listener != null) listener.onSpeechStart(utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
                if (listener != null) listener.onSpeechFinish(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                fail(utteranceId, ERROR_ENGINE, "speech failed");
            }
        });
        return 0;
    }

    public int speak(String text) {
        if (tts == null) return ERROR_NOT_INITIALIZED;
        String utteranceId = String.valueOf(nextId++);
        if (engineReady) enqueue(text, utteranceId);
        else pending.add(new String[]{text, utteranceId});
        return 0;
    }

    public int stop() {
        pending.clear();
        if (tts != null) tts.stop();
        return 0;
    }

    public void release() {
        pending.clear();
        if (tts != null) tts.shutdown();
        tts = null;
    }

    private void enqueue(String text, String utteranceId) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, new Bundle(), utteranceId);
    }

    private void fail(String utteranceId, int code, String message) {
        log(message);
        if (listener != null) listener.onError(utteranceId, new SpeechError(code, message));
    }

    private float scale(String key) {
        try {
            return Math.max(1, Integer.parseInt(params.get(key))) / 5f;
        } catch (RuntimeException e) {
            return 1f;
        }
    }

    private boolean readable(String key) {
        String path = params.get(key);
        return path != null && new File(path).canRead();
    }

    private static void log(String message) {
        if (LoggerProxy.isPrintable()) Log.w(TAG, message);
    }
}
