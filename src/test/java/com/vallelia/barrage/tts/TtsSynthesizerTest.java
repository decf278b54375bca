/*
 * Tests the TTS setup: TtsModelFiles copies two model assets into the app's files, a new
 * TtsSynthesizer reports to the handler once it is ready, and speak, stop and release act on
 * Robolectric's TextToSpeech shadow. A final test checks that a missing asset makes TtsModelFiles
 * throw.
 */
package com.vallelia.barrage.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.vallelia.barrage.baiduTTS.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TtsSynthesizerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects the what of each message the handler gets, in order. The lambda returns the result
     * of add, which is true, so every message counts as handled.
     */
    private final List<Integer> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));

    /**
     * Builds a synthesizer from the copied model paths and speed "3". Its listener posts to the
     * same handler, so its messages also land in messages.
     */
    private TtsSynthesizer synthesizer() throws IOException {
        TtsModelFiles models = new TtsModelFiles(app, "X");
        Map<String, String> params = new HashMap<>();
        params.put(SpeechSynthesizer.PARAM_SPEED, "3");
        params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, models.getTextModelFile());
        params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, models.getSpeechModelFile());
        TtsConfig config = new TtsConfig("id", "key", "secret", TtsMode.MIX, params, new TtsMessageListener(handler));
        return new TtsSynthesizer(app, config, handler);
    }

    @Test
    public void copiesTheModelsAndReportsReady() throws IOException {
        TtsModelFiles models = new TtsModelFiles(app, "X");

        assertTrue(models.getTextModelFile().endsWith("/baiduTTS/bd_etts_text.dat"));
        assertTrue(models.getSpeechModelFile().endsWith("/baiduTTS/bd_etts_common_speech_m15_mand_eng_high_am-mix_v3.0.0_20170505.dat"));
        assertTrue(models.getTextModelFile().startsWith(app.getFilesDir().getAbsolutePath()));
        // The copied speech model is read back; its opening text shows the copy came from the
        // bundled asset.
        assertTrue(new String(Files.readAllBytes(Paths.get(models.getSpeechModelFile()))).startsWith("Placeholder model file"));

        synthesizer();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling the list must be exactly [2], so no other message was sent.
        assertEquals(List.of(2), messages);
    }

    @Test
    public void speakQueuesEachTextAndStopStops() throws IOException {
        TtsSynthesizer engine = synthesizer();
        // "one" is spoken before the engine reports onInit, yet it still appears first in the
        // spoken list, so it must be held until init.
        engine.speak("one");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the device's engine is bound
        engine.speak("two");

        assertEquals(List.of("one", "two"), tts.getSpokenTextList());
        // getQueueMode gives the mode of the last call, and QUEUE_ADD means "two" was queued
        // behind "one" without cutting it off.
        assertEquals(TextToSpeech.QUEUE_ADD, tts.getQueueMode());

        engine.stop();
        assertTrue(tts.isStopped());
        engine.release();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void aMissingModelAssetThrows() {
        // Gives the system's assets in place of the app's, so the model assets cannot be found.
        ContextWrapper noAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        // Removes any text model copied there by earlier tests, so the constructor finds no copy
        // already present.
        new File(FileUtil.createTmpDir(app), "bd_etts_text.dat").delete();
        try {
            new TtsModelFiles(noAssets, "X");
            fail("expected IOException");
        } catch (IOException expected) {
        }
    }
}
