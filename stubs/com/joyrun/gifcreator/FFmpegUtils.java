// Stand-in for the gifcreator library (com.joyrun.gifcreator), which no registry serves: builds
// the ffmpeg command line that FFmpegExecutor runs.
package com.joyrun.gifcreator;

public class FFmpegUtils {

    /**
     * A GIF of the video from startSecond for durationSeconds, scaled to width x height, at fps
     * frames a second.
     */
    public static String[] extractVideoFramesToGIF(String videoPath, int startSecond, int durationSeconds,
                                                   int width, int height, int fps, String gifPath) {
        return new String[]{"ffmpeg", "-y", "-ss", String.valueOf(startSecond), "-t", String.valueOf(durationSeconds),
                "-i", videoPath, "-s", width + "x" + height, "-r", String.valueOf(fps), "-f", "gif", gifPath};
    }
}
