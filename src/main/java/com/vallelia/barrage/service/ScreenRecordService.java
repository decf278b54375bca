/*
 * Records the device screen to an MP4 file from a started service. A caller starts it with an
 * intent carrying a projection result code, the permission result intent and an output path.
 * onStartCommand then enters the foreground with the notification built in onCreate, obtains a
 * MediaProjection, mirrors the screen into a VirtualDisplay and points that display at a
 * MediaRecorder's input surface. Stopping the service runs onDestroy, which tears these down
 * again. The four media fields are shared state that onStartCommand fills and onDestroy releases.
 */
package com.vallelia.barrage.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;

import androidx.core.app.NotificationCompat;

import com.vallelia.barrage.R;

import java.io.File;
import java.io.IOException;

public class ScreenRecordService extends Service {

    private static final String CHANNEL_ID = "ScreenRecord";
    private static final String CHANNEL_NAME = "Screen Record";
    private static final int NOTIFICATION_ID = 100;

    private MediaProjectionManager mMediaProjectionManager;
    private MediaProjection mMediaProjection;
    private MediaRecorder mMediaRecorder;
    private VirtualDisplay mVirtualDisplay;
    private Notification mNotification;
    private Handler mHandler = new Handler();
    File mp4File;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The projection manager is only looked up on API 21 and newer, where the media projection
        // service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mMediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        // 创建通知渠道
        createNotificationChannel();

        // 创建通知
        mNotification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(CHANNEL_NAME)
                .setContentText("Recording...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
   }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent missing any of the three extras starts nothing, and the call just returns
        // START_NOT_STICKY.
        if (intent != null && intent.hasExtra("resultCode") && intent.hasExtra("data") && intent.hasExtra("mp4Path")) {
            int resultCode = intent.getIntExtra("resultCode", 0);
            Intent data = intent.getParcelableExtra("data");
            String mp4Path = intent.getStringExtra("mp4Path");
            // Recent platform versions only hand out a MediaProjection while a foreground service
            // is running, so startForeground comes before getMediaProjection.
            startForeground(NOTIFICATION_ID, mNotification);
            // A recording still running from an earlier start is stopped and released first, as
            // when the service is destroyed.
            if (mMediaRecorder != null) onDestroy();
            mMediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
                    // The display is created without a surface, because the recorder's input
                    // surface only exists after prepare(); it is attached inside the try block
                    // below.
                    mVirtualDisplay = createVirtualDisplay();

                    // 创建 MediaRecorder 实例
                    mMediaRecorder = new MediaRecorder();

                    // 设置录制参数
                     mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
                     mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                     mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                     // Output is fixed at 720 wide by 1280 tall at 30 frames per second,
                     // independent of the virtual display size taken from the screen metrics.
                     mMediaRecorder.setVideoSize(720,1280);
                     mMediaRecorder.setVideoFrameRate(30);
                     mMediaRecorder.setOutputFile(mp4Path);

                    // 开始录制
                    try {
                        mMediaRecorder.prepare();
                        Surface surface = mMediaRecorder.getSurface();
                        mVirtualDisplay.setSurface(surface);
                        mMediaRecorder.start();
                        Log.e("aabb", "Screen recording started");
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.e("aabb", "Screen recording failed");
                        // On failure (an I/O error, or a size or encoder the recorder refuses) the
                        // service stops itself, and onDestroy releases whatever was created.
                        stopSelf();
                    }

         }

        // START_NOT_STICKY keeps the system from recreating the service after its process is
        // killed, since a restart would arrive without the projection extras.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 停止录制并释放 MediaRecorder 资源
        if (mMediaRecorder != null) {
            // stop() throws if recording never started
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // reset() returns the recorder to its idle state whether or not stop() succeeded,
            // before it is released further down.
            mMediaRecorder.reset();

        }

        // 停止 MediaProjection 并释放 VirtualDisplay 资源
        if (mVirtualDisplay != null) {
            // The display is released before the projection it was created from is stopped.
            mVirtualDisplay.release();
        }
        if (mMediaProjection != null) {
            mMediaProjection.stop();
        }


        // 释放 MediaRecorder 资源
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
        }

        Log.e("aabb", "Screen recording stopped");
    }

    private void createNotificationChannel() {
        // Notification channels exist only on API 26 and newer, and there the channel must be
        // registered before the foreground notification built in onCreate can be shown; low
        // importance keeps it silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW
            );
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }


    private VirtualDisplay createVirtualDisplay() {
        // The display copies the current screen width, height and density; AUTO_MIRROR makes it
        // show the default display's contents, and the surface is set later in onStartCommand.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int density = metrics.densityDpi;
        return mMediaProjection.createVirtualDisplay("ScreenRecord",
                width, height, density,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, null, null, null);
     }
}
