/*
 * Turns the speech SDK's start, finish and error callbacks into PRINT messages that each carry a
 * text line. The printing is then done on the handler's thread, whatever thread the callback
 * arrived on.
 */
package com.vallelia.barrage.tts;

import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.vallelia.barrage.baiduTTS.MainHandlerConstant;

/**
 * Passes the synthesizer's progress to the handler as PRINT messages, a line of text each.
 */
public class TtsMessageListener implements SpeechSynthesizerListener {

    private final Handler mainHandler;

    public TtsMessageListener(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        print("speech start: " + utteranceId);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        print("speech finish: " + utteranceId);
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        print("error: " + utteranceId + " " + error);
    }

    private void print(String text) {
        // Message.obtain takes a pooled message with this handler as its target, PRINT as what and
        // the text as obj.
        mainHandler.sendMessage(Message.obtain(mainHandler, MainHandlerConstant.PRINT, text));
    }
}
