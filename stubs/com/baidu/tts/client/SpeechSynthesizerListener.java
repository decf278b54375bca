// Stand-in for the Baidu speech SDK (com.baidu.tts), which no registry serves: progress of each
// spoken utterance, by the id that speak() gave it.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSpeechStart(String utteranceId);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
