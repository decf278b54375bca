/*
 * Runs MainActivity's presenter conversion on real files under Robolectric. One test makes a small
 * video with the ffmpeg command, which must be on the PATH, and checks the GIF, the toast and the
 * deleted source. The other test feeds bytes that are not a video and checks the failure path. The
 * conversion ends off the test thread, so both tests poll while draining the main looper.
 */
package com.vallelia.barrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;

import com.vallelia.barrage.ScreenCAP.GifFinishDialog;
import com.vallelia.barrage.ScreenCAP.GifLoadingDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GifConverterTest {

    @After
    public void tearDown() {
        // Each test launches MainActivity, so its board's draw thread is stopped afterwards.
        MainActivityTest.endDrawThreads();
    }

    @Test
    public void aRecordedVideoBecomesAGifShownInTheFinishDialog() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File mp4 = new File(activity.getCacheDir(), "record.mp4");
        // Makes a one-second 320x240 test pattern at 10 frames per second. -y overwrites a file
        // left by an earlier run, and yuv420p keeps the pixel format widely decodable.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "testsrc=duration=1:size=320x240:rate=10", "-pix_fmt", "yuv420p", mp4.getPath())
                .inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());

        activity.getPresenter().convertVideoToGif(activity, mp4.getPath());
        Dialog dialog = null;
        // Polls up to 600 times at 100 ms each, about 60 s, running posted main-thread work each
        // time until the finish dialog appears.
        for (int i = 0; i < 600 && !(dialog instanceof GifFinishDialog); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }

        assertTrue(dialog instanceof GifFinishDialog);
        File[] gifs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .listFiles((dir, name) -> name.matches("VideoToGif\\d+\\.gif"));
        assertEquals(1, gifs.length);
        // A GIF file begins with a 6-byte signature such as GIF89a, so checking it shows a real
        // GIF was written, not just a file with the right name.
        byte[] head = new byte[6];
        try (java.io.FileInputStream in = new java.io.FileInputStream(gifs[0])) {
            assertEquals(6, in.read(head));
        }
        assertEquals("GIF89a", new String(head));
        assertFalse(mp4.exists());
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoFfmpegCannotReadIsKeptAndTheFailureShown() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File mp4 = new File(activity.getCacheDir(), "record.mp4");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(mp4)) {
            out.write("not a video".getBytes());
        }
        // A loading dialog is shown first so the test can check that the failure path dismisses
        // it.
        activity.loadingDialog = new GifLoadingDialog(activity);
        activity.loadingDialog.show();

        activity.getPresenter().convertVideoToGif(activity, mp4.getPath());
        for (int i = 0; i < 600 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("转换失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof GifFinishDialog);
        assertTrue(mp4.exists());
    }
}
