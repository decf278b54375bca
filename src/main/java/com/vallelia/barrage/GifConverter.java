/*
 * Turns a recorded video into a GIF and reports the outcome to MainActivity. convertVideoToGif
 * picks an output folder and starts an AsyncTask. The task runs an FFmpeg command built by
 * FFmpegUtils off the main thread and hands a path or null back to the main thread. There it
 * either shows a failure toast or shows the finished GIF through the held activity, deletes the
 * source video and shows a success toast.
 */
package com.vallelia.barrage;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.vallelia.barrage.base.ActivityHolder;
import com.vallelia.barrage.utils.FileUtils;
import com.joyrun.gifcreator.FFmpegExecutor;
import com.joyrun.gifcreator.FFmpegUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class GifConverter extends ActivityHolder<MainActivity> {
    private File outputDir;

    public void convertVideoToGif(Context context, String videoPath) {
        // 输出文件保存到设备公有目录
        // 首先尝试保存到相册文件夹下，不存在且无法创建就保存到SD卡根目录
        outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
        // If DCIM is missing and mkdir cannot create it, output falls back to the external storage
        // root.
        if (!outputDir.exists()) {
            boolean result = outputDir.mkdir();
            if (!result) {
                outputDir = Environment.getExternalStorageDirectory();
            }
        }
        // The context must be a MainActivity, since it is cast here; the task keeps it only
        // weakly, so a finished activity can be collected while FFmpeg runs.
        GifConvertTask task = new GifConvertTask((MainActivity) context);
        task.execute(videoPath, outputDir.getAbsolutePath());
    }

    private class GifConvertTask extends AsyncTask<String, Integer, String> {

        private WeakReference<MainActivity> activityRef;
        private String videoPath;

        GifConvertTask(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(String... params) {
            // 将mp4文件转换为gif文件，gif文件放在设备公有目录
            videoPath = params[0];
            String dir = params[1];
            // Names are made unique with the current time in milliseconds, e.g. dir D gives
            // D/VideoToGif<millis>.gif.
            String gifPath = dir + File.separator + "VideoToGif" + System.currentTimeMillis() + ".gif";
            String[] commands = FFmpegUtils.extractVideoFramesToGIF(videoPath, 0, 20, 720, 380, 10, gifPath);
            FFmpegExecutor executor = new FFmpegExecutor();
            // null tells onPostExecute that ffmpeg failed (a non-zero exit code).
            return executor.executeFFmpegCommond(commands) == 0 ? gifPath : null;
        }

        @Override
        protected void onPostExecute(String gifPath) {
            super.onPostExecute(gifPath);
            MainActivity activity = activityRef.get();
            if (activity != null) {
                // On failure the loading dialog closes and the source video is kept.
                if (gifPath == null) {
                    if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
                    Toast.makeText(activity, "转换失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The finish dialog goes through the holder's activity, which is separate from the
                // task's weak reference, so each is null-checked on its own.
                if (GifConverter.this.getActivity() != null) {
                    //这里拿到了地址那就显示弹窗吧。
                    GifConverter.this.getActivity().showGifFinished(gifPath);
                }
                // videoPath was set in doInBackground; AsyncTask runs onPostExecute after it, so
                // the value is visible here.
                if (!videoPath.isEmpty()) {
                    // 删除源视频
                    FileUtils.delete(videoPath);
                }
                Toast.makeText(activity, "转换成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
