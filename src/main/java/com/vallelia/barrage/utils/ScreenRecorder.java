/*
 * Records the screen, and the microphone when an audio config is given, into an MPEG-4 file on the
 * AsyncTask background thread. doInBackground starts an audio thread, prepares a surface-input
 * video encoder and an AAC encoder, points a virtual display of the media projection at the
 * encoder's surface, then drains video output until the quit flag is set. The first video output
 * format change adds the tracks and starts the muxer, and only then does the audio thread begin
 * reading the microphone. Both threads share the muxer, the quit and pause flags and the timestamp
 * offset in getPTSUs; stop ends both loops, and release tears everything down.
 */
package com.vallelia.barrage.utils;

import android.hardware.display.VirtualDisplay;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 录屏
 */
public class ScreenRecorder extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = "ScreenRecorder";

    /**
     * Checked only by the audio thread before each encode call; nothing in this class clears it.
     */
    private static boolean mIsCapturing = true;

    /**
     * Dequeue timeout of 1,000 microseconds (1 ms), used for both encoders' input and output
     * buffers.
     */
    private static final long TIMEOUT_US = 1_000;

    // 视频
    private static final int IFRAME_INTERVAL = 3;
    /**
     * Input surface of the video encoder; the virtual display renders into it, so prepareEncoder
     * must run before the display is created.
     */
    private static Surface mSurface;
    private MediaProjection mMediaProjection;
    private String mDstPath;
    /**
     * Written by both the video loop and the audio thread; tracks can only be added before it
     * starts.
     */
    private static MediaMuxer mMuxer;
    private MediaCodec mEncoder;
    /**
     * Ends both the audio loop and the video drain loop; set by stop or when an end-of-stream
     * buffer is written.
     */
    private static AtomicBoolean mQuit = new AtomicBoolean(false);
    private VirtualDisplay mVirtualDisplay;
    private ConfigVideoEncode mVideoEncodeConfig;// 视频配置文件
    private ConfigAudioEncode mAudioEncodeConfig; // 音频配置文件
    /**
     * Stays -1 until resetOutputFormat adds the video track.
     */
    private int mVideoTrackIndex = -1;
    private MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    /**
     * Wall-clock microseconds of the last non-empty encoded buffer; resumeRecord measures the
     * pause gap from it.
     */
    private long mLastPausedTimeUs; // 最后一次暂停时间
    /**
     * Pause flag: while false, both loops spin without reading audio or draining video output.
     */
    private boolean isRecordIng = true; // 是否开启录制
    /**
     * Subtracted from the clock in getPTSUs; resumeRecord grows it by each pause gap, getPTSUs
     * shrinks it to keep time from going back.
     */
    private long offsetPTSUs = 0; // 时间戳偏移
    /**
     * Updated only after a video sample is written; audio writes do not move it.
     */
    private long prevOutputPTSUs = 0; // 上一帧时间

    // 视频监听器
    private ScreenRecorderListener screenRecorderListener = null;

    // 音频
    private static final String AMIME_TYPE = "audio/mp4a-latm"; // AAC
    /**
     * Created only when an audio config is given, so it is null in video-only recordings.
     */
    private MediaCodec aEncoder;
    private AudioThread mAudioThread = null;
    /**
     * 是否开启音频录制权限
     */
    private boolean hasAudioPermission = true;
    /**
     * Turned on by resetOutputFormat once the audio track exists, so no audio sample is encoded
     * before the muxer has a track for it.
     */
    private boolean recordIng = false;

    private MediaCodec.BufferInfo aBufferInfo = new MediaCodec.BufferInfo();

    /**
     * Stays -1 until resetOutputFormat adds the audio track.
     */
    private int mAudioTrackIndex = -1;
    private AudioRecord audioRecord = null;

    /**
     * Static and shared across instances; reset by the constructor and set once the muxer starts.
     */
    private static boolean mMuxerStarted;

    /**
     * A null audio config means a video-only recording; no audio thread or AAC encoder is made.
     */
    public ScreenRecorder(ConfigVideoEncode mVideoEncodeConfig,
                          ConfigAudioEncode mAudioEncodeConfig,
                          MediaProjection mMediaProjection,
                          String mDstPath,
                          ScreenRecorderListener screenRecorderListener) {
        this.mVideoEncodeConfig = mVideoEncodeConfig;
        this.mAudioEncodeConfig = mAudioEncodeConfig;
        this.screenRecorderListener = screenRecorderListener;
        this.mMediaProjection = mMediaProjection;
        this.mDstPath = mDstPath;

        // The quit and muxer-started flags are static, so they are reset here so a new recorder
        // does not see a previous recorder's stop.
        mQuit = new AtomicBoolean(false);
        mMuxerStarted = false;
    }

    /**
     * onStart and onStop come from the UI-thread hooks; onError and onPause/onResume come from
     * whichever thread hit the error or made the call.
     */
    public interface ScreenRecorderListener {
        void onStart();

        void onPause();

        void onResume();

        void onError(Exception e);

        void onStop();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (screenRecorderListener != null) {
            screenRecorderListener.onStart();
        }
    }

    /**
     * The audio thread starts before the encoders are ready, but it cannot encode until
     * resetOutputFormat sets recordIng, which happens after prepareEncoder. Blocks in
     * recordVirtualDisplay until the quit flag is set; errors go to onError rather than the
     * result.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected Boolean doInBackground(Void... params) {
        try {
            if (mAudioThread == null && mAudioEncodeConfig != null) {
                mAudioThread = new AudioThread();
            }
            if (mAudioEncodeConfig != null) {
                mAudioThread.start();
            }

            // 准备编码器
            prepareEncoder();

            // 创建合成器
            mMuxer = new MediaMuxer(mDstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            // Below Lollipop no virtual display is created, so the encoder surface receives no
            // frames.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Renders the projected screen at the configured size, density 1, straight into
                // the encoder's input surface.
                mVirtualDisplay =
                        mMediaProjection.createVirtualDisplay(
                                "ScreenRecorder-display", mVideoEncodeConfig.width, mVideoEncodeConfig.height, 1,
                                mVideoEncodeConfig.virtualDisplayFlag,
                                mSurface, null, null);
            }

            Log.d(TAG, "created virtual display: " + mVirtualDisplay);

            // Blocks here until stop or an end-of-stream buffer sets the quit flag.
            recordVirtualDisplay();

        } catch (Exception e) {
            e.printStackTrace();
            screenRecorderListener.onError(e);
        }

        // The result is true in every case, even after an error.
        return true;
    }

    /**
     * Runs on the UI thread once recordVirtualDisplay has returned; it does not call release.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        if (screenRecorderListener != null) {
            screenRecorderListener.onStop();
        }
    }

    /**
     * 录音
     */
    class AudioThread extends Thread {
        /**
         * Reads 16-bit mono PCM from the microphone at the configured sample rate and hands each
         * chunk to encode with a shared-clock timestamp, so audio lines up with video.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void run() {

            // The minimum buffer size is used both for the recorder and as the size of each read.
            int bufferSize = AudioRecord.getMinBufferSize(mAudioEncodeConfig.sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);

            if (audioRecord == null) {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        mAudioEncodeConfig.sampleRate,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            } else {
                audioRecord.release();
            }

            byte[] byteBuffer = new byte[bufferSize];

            try {
                audioRecord.startRecording();

                while (!mQuit.get() && hasAudioPermission) {

                    // While paused the loop spins without reading, so the recorder keeps capturing
                    // but nothing is encoded.
                    if (!isRecordIng) {
                        continue;
                    }

                    // A recorder that failed to start, for example without microphone permission,
                    // is not in the recording state; clearing hasAudioPermission ends this loop
                    // and stops resetOutputFormat from adding an audio track if it has not run
                    // yet.
                    if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                        hasAudioPermission = false;
                        break;
                    } else {
                        // False until the muxer has an audio track, so early reads are skipped.
                        if (recordIng) {
                            int readBytes = audioRecord.read(byteBuffer,
                                    0,
                                    bufferSize);
                            if (readBytes > 0) {
                                if (!mQuit.get() && mIsCapturing) {
                                    encode(byteBuffer, readBytes, getPTSUs());
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (screenRecorderListener != null) {
                    screenRecorderListener.onError(e);
                }
            }
        }
    }

    protected synchronized long getPTSUs() {
        // Returns a microsecond timestamp that never goes backwards; the audio and video threads
        // both call it, so it is synchronized. Example: clock 5,000,000 and offset 1,000,000 give
        // 4,000,000; if the previous frame was 4,200,000, the offset drops to 800,000 and
        // 4,200,000 is returned.
        long result = System.nanoTime() / 1000L - offsetPTSUs;
        // 保证时间戳不小于上一帧
        if (result < prevOutputPTSUs) {
            long diff = prevOutputPTSUs - result;
            offsetPTSUs -= diff;
            result += diff;
        }
        return result;
    }

    /**
     * configure must come before createInputSurface, and the surface must exist before start;
     * frames then arrive from the surface rather than from input buffers. A key frame is requested
     * every 3 seconds at the configured bitrate and frame rate.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void prepareEncoder() throws IOException {
        MediaFormat format =
                MediaFormat.createVideoFormat(
                        mVideoEncodeConfig.mimeType,
                        mVideoEncodeConfig.width,
                        mVideoEncodeConfig.height);

        format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mVideoEncodeConfig.bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mVideoEncodeConfig.framerate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL);
        Log.e(TAG, "created video format: " + format);
        mEncoder = MediaCodec.createEncoderByType(mVideoEncodeConfig.mimeType);
        mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mSurface = mEncoder.createInputSurface();
        Log.d(TAG, "created input surface: " + mSurface);
        mEncoder.start();

        // 音频
        if (mAudioEncodeConfig != null) {
            // Mono AAC LC encoder at the configured sample rate and bitrate, fed by encode through
            // its input buffers.
            MediaFormat audioFormat =
                    MediaFormat.createAudioFormat(
                            AMIME_TYPE,
                            mAudioEncodeConfig.sampleRate,
                            1);

            audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, mAudioEncodeConfig.bitRate);
            audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
            Log.d(TAG, "created audio format: " + audioFormat);
            aEncoder = MediaCodec.createEncoderByType(AMIME_TYPE);
            aEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            aEncoder.start();
        }
    }

    /**
     * Splits readBytes bytes across as many input buffers as needed, each queued with the same
     * ptsUs, and after each attempt drains at most one encoded buffer into the audio track.
     * Example: 4,096 bytes and 2,048-byte buffers give two buffers of 2,048 each, and offset
     * reaches 4,096.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void encode(byte[] bytes, int readBytes, long ptsUs) {
        ByteBuffer[] inputBuffers = aEncoder.getInputBuffers();

        int offset = 0;
        ByteBuffer byteBuffer = null;

        //设置Input_Audio数据
        // A call with no bytes (signalEndOfInputStream) goes round once to queue end of stream.
        while (!mQuit.get() && (offset < readBytes || readBytes <= 0)) {
            int index = aEncoder.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                byteBuffer = inputBuffers[index];
                byteBuffer.clear();
                int limit = byteBuffer.remaining();

                // Clamps the last piece to what is left: with offset 2,048 of 4,096 and room for
                // 2,048, limit becomes 2,048.
                if ((limit + offset) >= readBytes) {
                    limit = readBytes - offset;
                }

                if (limit > 0 && bytes != null) {
                    byteBuffer.put(bytes, offset, limit);
                }

                offset += limit;
                if (readBytes <= 0) {
                    aEncoder.queueInputBuffer(index, 0, 0, ptsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    break;
                } else {
                    aEncoder.queueInputBuffer(index, 0, limit, ptsUs, 0);
                }
            }

            //获取并处理AAC编码后的数据
            int outIndex = aEncoder.dequeueOutputBuffer(aBufferInfo, TIMEOUT_US);
            // Only real buffers are handled; the format-change code is ignored because the audio
            // track format is set in resetOutputFormat.
            if (outIndex >= 0) {
                encodeToAudioTrack(aEncoder, outIndex, mAudioTrackIndex);
                aEncoder.releaseOutputBuffer(outIndex, false);
            }
        }

    }

    /**
     * Drains the video encoder on the background thread: a timeout sleeps 10 ms, the format change
     * sets up the muxer, and each data buffer is written and released. An exception here is
     * reported through onError and ends the loop.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void recordVirtualDisplay() {
        try {
            while (!mQuit.get()) {

                // While paused, encoder output is not drained.
                if (!isRecordIng) {
                    continue;
                }

                int index = mEncoder.dequeueOutputBuffer(mBufferInfo, TIMEOUT_US);
                if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    Log.d(TAG, "retrieving buffers time out!");
                    try {
                        // wait 10ms
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {

                    // 考虑到添加音频格式至...
                    resetOutputFormat();
                } else if (index >= 0) {
                    if (!mMuxerStarted) {
                        throw new IllegalStateException("MediaMuxer dose not call addTrack(format) ");
                    }
                    // Below Lollipop the buffer is released without being written.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        encodeToVideoTrack(mEncoder, index, mVideoTrackIndex);
                    }
                    // Each output buffer must go back to the codec, or the encoder runs out of
                    // buffers and stalls.
                    mEncoder.releaseOutputBuffer(index, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (screenRecorderListener != null) {
                screenRecorderListener.onError(e);
            }
        }
    }

    /**
     * Replaces the encoder's timestamp with getPTSUs, so pause gaps removed by resumeRecord also
     * leave the file timeline. Codec-config buffers get size 0 and are not written, since that
     * data is carried in the track format.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void encodeToVideoTrack(MediaCodec encoder,
                                    int index,
                                    int trackIndex) {
        try {
            ByteBuffer encodedData = encoder.getOutputBuffer(index);
            mBufferInfo.presentationTimeUs = getPTSUs();

            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                mBufferInfo.size = 0;
            }

            if(mBufferInfo.size == 0) {
                encodedData = null;
            } else {
                Log.d(TAG, "got buffer, info: size=" + mBufferInfo.size
                        + ", presentationTimeUs=" + mBufferInfo.presentationTimeUs
                        + ", offset=" + mBufferInfo.offset);
                // Marks when data last flowed; resumeRecord measures the pause from here.
                mLastPausedTimeUs = System.nanoTime()/1000;
            }

            if (encodedData != null) {
                if (mMuxerStarted) {
                    encodedData.position(mBufferInfo.offset);
                    encodedData.limit(mBufferInfo.offset + mBufferInfo.size);
                    mMuxer.writeSampleData(trackIndex, encodedData, mBufferInfo);
                    // Remembered so getPTSUs never returns a time before this sample.
                    prevOutputPTSUs = mBufferInfo.presentationTimeUs;
                    // An end-of-stream buffer stops both loops.
                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        mQuit.set(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (screenRecorderListener != null) {
                screenRecorderListener.onError(e);
            }
        }
    }

    /**
     * Works like encodeToVideoTrack, except the timestamp is taken after the size check and is
     * shifted 120,000 microseconds earlier: a clock value of 3,000,000 gives 2,880,000. Below
     * Lollipop no buffer is fetched, so nothing is written.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void encodeToAudioTrack(MediaCodec encoder,
                                    int index,
                                    int trackIndex) {
        try {
            ByteBuffer encodedData = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                encodedData = encoder.getOutputBuffer(index);
            }
            if ((aBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                aBufferInfo.size = 0;
            }
            if (aBufferInfo.size == 0) {
                encodedData = null;
            } else {
                Log.d(TAG, "Audio got buffer, info: size=" + aBufferInfo.size
                        + ", presentationTimeUs=" + aBufferInfo.presentationTimeUs
                        + ", offset=" + aBufferInfo.offset);
                mLastPausedTimeUs = System.nanoTime()/1000;
            }

            aBufferInfo.presentationTimeUs = getPTSUs() - 120000;
            if (encodedData != null && mMuxerStarted) {
                encodedData.position(aBufferInfo.offset);
                encodedData.limit(aBufferInfo.offset + aBufferInfo.size);
                mMuxer.writeSampleData(trackIndex, encodedData, aBufferInfo);

                if ((aBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    mQuit.set(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (screenRecorderListener != null) {
                screenRecorderListener.onError(e);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void resetOutputFormat() {
        // should happen before receiving buffers, and should only happen once
        if (mMuxerStarted) {
            throw new IllegalStateException("output format already changed!");
        }
        MediaFormat newFormat = mEncoder.getOutputFormat();

        // Every track must be added before the muxer starts; afterwards addTrack is no longer
        // allowed.
        mVideoTrackIndex = mMuxer.addTrack(newFormat);

        // The audio track is only added when the audio thread exists and the microphone is still
        // recording; otherwise the file holds video only.
        if (mAudioThread != null) {
            if (mAudioEncodeConfig != null && hasAudioPermission) {
                MediaFormat audioFormat = aEncoder.getOutputFormat();
                // The encoder gives its AAC config only with its first output, after the muxer has
                // started, so the track takes it from the settings: AAC LC (2), the sample rate's
                // index, mono (1).
                int rateIndex = Arrays.asList(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
                        16000, 12000, 11025, 8000, 7350).indexOf(mAudioEncodeConfig.sampleRate);
                audioFormat.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[]{
                        (byte) (2 << 3 | rateIndex >> 1), (byte) ((rateIndex & 1) << 7 | 1 << 3)}));
                mAudioTrackIndex = mMuxer.addTrack(audioFormat);
                // Lets the audio thread begin encoding now that its track exists.
                recordIng = true;
            }
        }

        // From here both threads may write samples.
        mMuxer.start();
        mMuxerStarted = true;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void release() {

        // Encoders and the audio recorder are released first and the muxer last. An exception
        // stops the remaining steps; an audio recorder that never initialized (no microphone
        // permission) is not stopped, since stop would throw.
        try {
            if (mEncoder != null) {
                mEncoder.stop();
                mEncoder.release();
                mEncoder = null;
            }
            if (aEncoder != null) {
                aEncoder.stop();
                aEncoder.release();
                aEncoder = null;
            }

            if (audioRecord != null) {
                if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
            if (mAudioThread != null) {
                mAudioThread = null;
            }
            // The display is released but the field keeps its reference.
            if (mVirtualDisplay != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mVirtualDisplay.release();
            }

            // Stopping the muxer writes out the MP4 file; it comes last so the codecs are stopped
            // before it.
            if (mMuxer != null) {
                mMuxer.stop();
                mMuxer.release();
                mMuxer = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing no bytes makes encode queue one empty end-of-stream buffer; its timestamp is the raw
     * clock rather than a getPTSUs value.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void signalEndOfInputStream() {
        encode(null, 0, System.nanoTime() / 1000L);
    }

    /**
     * 停止录制
     */
    public final void stop() {
        // Both loops exit on the next check; doInBackground then returns and onPostExecute reports
        // onStop.
        mQuit.set(true);
        isRecordIng = false;
    }

    /**
     * 暂停录制
     */
    public final void pauseRecord() {
        // Both loops idle until resumeRecord; the paused time is later cut from timestamps.
        isRecordIng = false;

        screenRecorderListener.onPause();
    }

    /**
     * 恢复录制
     */
    public final void resumeRecord() {
        // Zero means no buffer has been written since the last resume, so no gap is added.
        if (mLastPausedTimeUs != 0) {
            // The gap since the last written buffer is added to the offset, so every paused span is
            // cut from the timeline. Example: last buffer at 10,000,000 and resume at 15,000,000
            // add 5,000,000.
            offsetPTSUs += (System.nanoTime() / 1000L) - mLastPausedTimeUs;
            mLastPausedTimeUs = 0;
        }
        isRecordIng = true;

        screenRecorderListener.onResume();
    }

    /**
     * Also reports paused after stop, since stop clears the same flag.
     */
    public boolean getIsPause() {
        return !isRecordIng;
    }

    /**
     * True until the quit flag is set by stop or an end-of-stream buffer.
     */
    public boolean getRecordIng() {
        return !mQuit.get();
    }
}
