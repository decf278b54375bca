package com.vallelia.barrage.utils

/**
 * Audio encoder settings that ScreenRecorder reads when it records sound.
 */
class ConfigAudioEncode(
    @JvmField val sampleRate: Int,
    @JvmField val bitRate: Int
)
