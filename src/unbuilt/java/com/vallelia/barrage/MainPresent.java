/*
 * Turns a video into a GIF with FFmpeg run asynchronously. On success it gives the GIF path to the
 * attached MainActivity, deletes the source video and shows a toast. execute picks the output
 * folder, builds the command and registers the callback, and each call overwrites outGifDir.
 */
package com.vallelia.barrage;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.coder.ffmpeg.utils.FFmpegUtils;
import com.vallelia.barrage.base.XPresent;
import com.vallelia.barrage.utils.FileUtils;

import java.io.File;

public class MainPresent extends XPresent<MainActivity>{

    private File outGifDir;

    public void execute(final Context context, final String inputFilePath) {
        File outputDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM);
        outGifDir = new File(outputDir.getAbsolutePath());
        if (!outGifDir.exists()) {
            boolean result = outGifDir.mkdir();
            if (!result) {
                // mkdir creates only the last path level, so a failure falls back to the root of
                // external storage.
                outGifDir = Environment.getExternalStorageDirectory();
            }
        }
        // The millisecond timestamp keeps output names distinct between runs.
        final String gifFile = outGifDir.getAbsolutePath() + File.separator + "VideoToGif" + System.currentTimeMillis() + ".gif";
        String command = FFmpegUtils.extractVideoFramesToGIF(inputFilePath, 0, 20,
                720, 380, 10, gifFile);
        FFmpegCommand.runAsync(command, new IFFmpegCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete() {
                // The view is checked before use, so the GIF is shown only while a view is
                // attached.
                if (getV() != null){
                    getV().showGif(gifFile);
                }
                // An empty path skips deletion. The source video is removed only after a
                // successful conversion.
                if (!inputFilePath.isEmpty()) {
                    FileUtils.delete(inputFilePath);
                }
                Toast.makeText(context, "转换成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(Exception e) {
                // On failure the input video is kept and no GIF is shown.
                Toast.makeText(context, "转换失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
