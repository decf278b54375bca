package com.vallelia.barrage.tts;

/**
 * What MainActivity speaks through: speak queues a text after the ones before it, stop drops them,
 * release frees the engine.
 */
public interface TtsEngine {

    void speak(String text);

    void stop();

    void release();
}
