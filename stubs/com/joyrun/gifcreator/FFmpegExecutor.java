// Stand-in for the gifcreator library (com.joyrun.gifcreator), which no registry serves: runs an
// ffmpeg command line with the machine's ffmpeg (Debian package ffmpeg) and waits for it.
package com.joyrun.gifcreator;

import android.util.Log;

import java.io.IOException;

public class FFmpegExecutor {

    private static final String TAG = "FFmpegExecutor";

    /** Returns ffmpeg's exit code, or -1 when it could not be run. */
    public int executeFFmpegCommond(String[] commands) {
        try {
            Process process = new ProcessBuilder(commands).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            int code = process.waitFor();
            if (code != 0) Log.e(TAG, "ffmpeg exited with " + code);
            return code;
        } catch (IOException e) {
            Log.e(TAG, "ffmpeg could not run", e);
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
