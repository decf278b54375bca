// Stand-in for the Baidu speech SDK (com.baidu.tts), which no registry serves: synthesis modes.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
