/*
 * Builds a screen-recording encoder configuration from the device's real display size and the
 * first H.264 encoder the platform lists. getVideoEncodeConfig reads the orientation and screen
 * size and finds the encoder through getCodecInfo. It then scales the screen with
 * getWidthAndHeight, passing the sides swapped in landscape so the scaling always sees the
 * portrait shape, and swaps the result back. Bitrate, frame rate and key-frame interval are fixed
 * values.
 */
package com.vallelia.barrage.utils

import android.content.res.Configuration
import android.graphics.Point
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.content.Context
import android.view.WindowManager
import kotlin.math.roundToInt

/**
 * @ClassName RecordUtils
 * @Description 录屏工具类
 *

 */
object RecordUtils {

    private val bits = arrayOf(12000000, 8000000, 5000000, 4000000, 3000000, 2000000)
    private val fps = arrayOf(60, 50, 40, 30, 25, 20)

    private var VIDEO_AVC = MediaFormat.MIMETYPE_VIDEO_AVC // H.264 Advanced Video

    private const val AUDIO_AAC = MediaFormat.MIMETYPE_AUDIO_AAC

    /**
     * Returns the first encoder in the ALL_CODECS list that supports the MIME type (ignoring
     * case), or null if none does.
     */
    private fun getCodecInfo(codecName: String): MediaCodecInfo? {
        val infos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
        var info: MediaCodecInfo?
        for (i in infos.indices) {
            info = infos[i]
            if (!info.isEncoder) continue
            val types = info.supportedTypes
            for (j in types.indices) {
                if (types[j].equals(codecName, true)) return info
            }
        }
        return null
    }

    private fun getWidthAndHeight(
        context: Context,
        _width: Double,
        _height: Double,
        videoCapabilities: MediaCodecInfo.VideoCapabilities
    ): Array<Int> {
        // The height is set so that the width lands near 720. For a 1080x1920 screen, ratio is
        // 1.7778, height is 1280 and width is 1280 / 1.7778 = 720.
        val base = 720.0
        val ratio = _height / _width
        var height: Int = (base * ratio).roundToInt()

        // Heights from 1001 to 1024 are raised to 1024.
        if (height in 1001..1024) {
            height = 1024
        }

        // Clamps to the encoder's highest supported height. The width below is derived from this
        // clamped height, so the aspect ratio is kept.
        if (height > videoCapabilities.supportedHeights.upper) {
            height = videoCapabilities.supportedHeights.upper
        }
        //计算等比宽度
        val width = (height.toDouble() / ratio).toInt()

        // Odd sizes drop by one to become even, so 721 becomes 720.
        val _w = if (width % 2 != 0) width - 1 else width
        val _h = if (height % 2 != 0) height - 1 else height
        return arrayOf(_w, _h, 2)
    }

    fun getVideoEncodeConfig(context: Context): ConfigVideoEncode {
        val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val mRes = context.resources
        val orientation = mRes.configuration.orientation

        val wxh = Point()
        wm.defaultDisplay.getRealSize(wxh)
        val _width: Double = wxh.x.toDouble()
        val _height: Double = wxh.y.toDouble()

        val info = getCodecInfo(VIDEO_AVC)
        // Throws NullPointerException when no AVC encoder exists.
        val mCodecCapabilities = info!!.getCapabilitiesForType(VIDEO_AVC)
        val videoCapabilities = mCodecCapabilities.videoCapabilities

        val wh = when (orientation) {
            Configuration.ORIENTATION_UNDEFINED, Configuration.ORIENTATION_PORTRAIT -> {
                getWidthAndHeight(context, _width, _height, videoCapabilities)
            }
            else -> {
                // Landscape passes the sides swapped. A 1920x1080 screen goes in as 1080x1920 and
                // comes back as [720, 1280].
                getWidthAndHeight(context, _height, _width, videoCapabilities)
            }
        }

        // Swaps back for landscape, so the example above gives a width of 1280 and a height of
        // 720.
        val width = if (orientation == Configuration.ORIENTATION_UNDEFINED || orientation == Configuration.ORIENTATION_PORTRAIT) {
            wh[0]
        } else {
            //横屏
            wh[1]
        }

        val height = if (orientation == Configuration.ORIENTATION_UNDEFINED || orientation == Configuration.ORIENTATION_PORTRAIT) {
            wh[1]
        } else {
            wh[0]
        }

        val defaultFPS = 30
        val defaultBps = 5_000_000
        val bitrate = defaultBps
        val encodeGAP = 2

        return ConfigVideoEncode(
            width = width,
            height = height,
            videoBitrate = bitrate,
            frameRate = defaultFPS,
            iFrameInterval = encodeGAP,
            zoomRatio = 16,
            videoCodecName = info.name,
            videoMimeType = VIDEO_AVC,
            audioMimeType = null
        )
    }
}
