/*
 * Exposes the width, the height and three of the constructor values as plain Java fields. The
 * virtual display flag is fixed to auto-mirror, whatever the arguments are.
 */
package com.vallelia.barrage.utils

import android.hardware.display.DisplayManager

/**
 * Video encoder settings that RecordUtils computes and ScreenRecorder reads.
 */
class ConfigVideoEncode(
    @JvmField val width: Int,
    @JvmField val height: Int,
    videoBitrate: Int,
    frameRate: Int,
    iFrameInterval: Int,
    zoomRatio: Int,
    videoCodecName: String?,
    videoMimeType: String,
    audioMimeType: String?
) {
    @JvmField val bitrate = videoBitrate
    @JvmField val framerate = frameRate
    @JvmField val mimeType = videoMimeType
    @JvmField val virtualDisplayFlag = DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR
}
