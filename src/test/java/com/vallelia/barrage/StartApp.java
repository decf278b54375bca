/*
 * Walks through the app as a runnable test: it starts whatever activity the manifest names as
 * launcher, taps the positive button of any alert dialog that is showing, waits out the splash,
 * then starts the activity the splash asked for and taps it. At each step show() prints the
 * visible texts and writes a PNG. Native graphics mode lets draw() produce real pixels, and the
 * qualifiers fix a landscape screen of 780 by 360 dp.
 */
package com.vallelia.barrage;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallelia.barrage.view.BarrageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): runs the launcher activity as a first-time user would, prints
 * what is in front at each step and saves screenshots under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w780dp-h360dp-land-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // the user allows what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The launcher is taken from the package manager rather than a named class, so the walk
        // follows the manifest; asSubclass throws if that class is not an Activity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // Duration.ZERO runs only the tasks that are due now, without moving the clock forward.
        idle(Duration.ZERO);
        Dialog dialog = ShadowDialog.getLatestDialog();
        show(splash, dialog, "start-1-launch");

        // The tap happens only when an alert dialog is showing; on a launch without one the walk
        // goes straight on to the ad.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("-> tap " + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText());
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // One second into the ad a screenshot is taken, then six more seconds let the splash hand
        // over.
        idle(Duration.ofSeconds(1));
        show(splash, null, "start-2-splash-ad");
        idle(Duration.ofSeconds(6));

        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("-> " + launcherClass.getSimpleName() + " finishing: " + splash.isFinishing()
                + ", starts " + (next == null ? "nothing" : next.getComponent().getClassName()));
        if (next != null) {
            // The next activity is built from the very intent the splash started, so it gets the
            // same extras.
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            idle(Duration.ZERO);
            System.out.println("-> tap the board");
            // A down and an up at (100, 100), 50 ms apart, make one tap. They go to the activity's
            // onTouchEvent directly, not through the view tree.
            long now = android.os.SystemClock.uptimeMillis();
            main.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
            main.onTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
            // 400 ms lets the tap's effects run on the main looper before the screenshot.
            idle(Duration.ofMillis(400));
            show(main, null, "start-3-main");
            MainActivityTest.endDrawThreads();
        }
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void show(Activity activity, Dialog dialog, String name) throws Exception {
        // A showing dialog's own window is captured in place of the activity's; when dialog is
        // null or hidden, the activity window is captured.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("In front: " + activity.getClass().getSimpleName()
                + (root != activity.getWindow().getDecorView() ? " with a dialog" : "") + ": " + texts);
        // A dialog's root is measured at most 1200 by 700 px and laid out at its measured size, so
        // the bitmap gets that size; Bitmap.createBitmap throws for a zero width or height.
        if (root != activity.getWindow().getDecorView()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory is not there.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }

    /**
     * Walks depth first and skips any view that is not VISIBLE, along with everything under it. A
     * BarrageView adds its getString() text as the board, and a TextView adds its text only when
     * it is not empty.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof BarrageView) texts.append("board: [").append(((BarrageView) view).getString()).append("] ");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
