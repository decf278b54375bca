/*
 * Robolectric tests that drive MainActivity as a user would: taps on the window, clicks on
 * controls and dialog buttons, editor actions, activity results and lifecycle steps. Results are
 * read from views, window attributes, stored preferences, LitePal rows, the shadow speech engine,
 * toasts, dialogs and started intents. Background work is awaited by polling with short sleeps
 * while the main looper is drained. Static state that some tests change is put back so that later
 * tests start from the same state.
 */
package com.vallelia.barrage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.idoabout.body.AboutActivity;
import com.vallelia.barrage.ScreenCAP.ScreenCAPDialog;
import com.vallelia.barrage.ScreenCAP.VORHDialog;
import com.vallelia.barrage.ScreenCAP.VideoDialog;
import com.vallelia.barrage.base.blankj.RxBusImpl;
import com.vallelia.barrage.bean.BarragePal;
import com.vallelia.barrage.d.BarrageFlags;
import com.vallelia.barrage.utils.RecordUtilsTest;
import com.vallelia.barrage.utils.ScreenUtils;
import com.vallelia.barrage.utils.SpfresUtils;
import com.vallelia.barrage.view.BarrageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so a test can step the same activity through pause, stop, restart, resume or destroy
     * after launch.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private MainActivity launch() {
        // setup runs create, start and resume and makes the window visible. Each launch replaces
        // both fields, so a test that relaunches reads the new activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Drains the work the activity posted during setup, so the asserts see the settled screen.
        idle();
        return activity;
    }

    /** No surface is destroyed here, so a board keeps its draw thread; end it with the test. */
    static void endDrawThreads() {
        // getAllStackTraces lists every live thread in the process, so draw threads left by
        // earlier launches within the test are reached too.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof BarrageView.DrawThread) ((BarrageView.DrawThread) thread).running = false;
        }
    }

    @After
    public void tearDown() {
        endDrawThreads();
        // BarrageFlags.enabled is static and one test sets it to true; resetting it here keeps
        // that from leaking into later tests.
        BarrageFlags.enabled = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap() {
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form one tap. The clock is then moved 400
        // ms, so work the activity posts with a delay up to that long runs before the asserts.
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The speech tests rely on these three grants; without them the play button stays hidden until
     * the permission request is answered.
     */
    private static void grantStorageAndPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private static void save(String text) {
        BarragePal row = new BarragePal();
        row.setTxt(text);
        // Rows must be saved before launch, because HistoryAdapter reads the table once when it is
        // built.
        row.save();
    }

    private void pickHistory(int row) {
        click(R.id.history_title);
        assertTrue(activity.historyDialog.isShowing());
        androidx.recyclerview.widget.RecyclerView list =
                activity.historyDialog.getContentView().findViewById(R.id.history_list);
        // The list is measured and laid out by hand at 480x800 so the RecyclerView creates its row
        // views. Before layout it has no children, and getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // row is the adapter position, which is the index in the order LitePal returned the rows.
        list.getChildAt(row).performClick();
    }

    /** The photo picker's answer: one picked image. */
    private Intent pickedPhoto() throws IOException {
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The single path goes in a list under EXTRA_SELECTED_PHOTOS, the key these tests expect
        // the activity to read a pick from.
        ArrayList<String> picked = new ArrayList<>(List.of(photo.getPath()));
        return new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked);
    }

    private void waitForThePhoto() throws InterruptedException {
        // Polls up to 100 times at 50 ms each, about 5 s, draining the main looper each turn so
        // posted results can land.
        for (int i = 0; i < 100 && activity.photoAdd.getVisibility() != View.VISIBLE; i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, activity.photoAdd.getVisibility());
    }

    private float windowBrightness() {
        // screenBrightness is a fraction from 0 to 1 of full brightness, so the tests compare it
        // against values such as 85/255.
        return activity.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void boardShowsTheStoredTextAndATapTogglesTheControls() {
        SpfresUtils.saveText(RuntimeEnvironment.getApplication(), "Hello LED");
        launch();
        assertEquals("Hello LED", activity.textViewScroll.getString());
        assertEquals(View.GONE, activity.controlLayout.getVisibility());

        // The first tap shows the control bars and the tips and dims the window to 85/255. The
        // second tap hides the controls and sets 230/255. The third hides the tips that stayed up
        // after the second.
        tap();
        assertEquals(View.VISIBLE, activity.controlLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.controlPlayLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.tips.getVisibility());
        assertEquals(85 / 255f, windowBrightness(), 0.001);

        tap();
        assertEquals(View.GONE, activity.controlLayout.getVisibility());
        assertEquals(230 / 255f, windowBrightness(), 0.001);

        tap();
        assertEquals(View.GONE, activity.tips.getVisibility());
    }

    @Test
    public void typingUpdatesTheTextRefusesEmojiAndDoneSavesHistoryOnce() {
        SpfresUtils.saveText(RuntimeEnvironment.getApplication(), "Keep me");
        launch();
        activity.editText.onEditorAction(EditorInfo.IME_ACTION_DONE); // before typing
        // Done with nothing typed leaves the stored text as it was.
        assertEquals("Keep me", SpfresUtils.getText(activity));
        assertEquals("Keep me", activity.textViewScroll.getString());

        activity.editText.setText("Happy birthday");
        // Each text change is stored and shown at once, with no Done needed.
        assertEquals("Happy birthday", SpfresUtils.getText(activity));
        assertEquals("Happy birthday", activity.textViewScroll.getString());

        activity.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Done twice on the same text still gives one history row, so a repeated text is not
        // stored again.
        activity.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        List<BarragePal> rows = LitePal.findAll(BarragePal.class);
        assertEquals(1, rows.size());
        assertEquals("Happy birthday", rows.get(0).getTxt());

        activity.editText.setText("party \uD83C\uDF89");
        // The escaped pair is one emoji. The change is refused with a toast, and the stored text
        // keeps its last value.
        assertEquals("暂不支持输入Emoji表情符号", ShadowToast.getTextOfLatestToast());
        assertEquals("Happy birthday", SpfresUtils.getText(activity));
        activity.editText.setText("");
        activity.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // An empty text on Done adds no row, so the count stays at one.
        assertEquals(1, LitePal.findAll(BarragePal.class).size());
    }

    @Test
    public void startStopPausesAndResumesTheScrollAndRefreshRestartsIt() throws InterruptedException {
        launch();
        click(R.id.startOrStopImg); // the board scrolls from launch: the first tap stops it
        Thread.sleep(50);
        // posX is written by the draw thread. Two readings 50 ms apart that match show the scroll
        // has stopped.
        int stopped = activity.textViewScroll.posX;
        Thread.sleep(50);
        assertEquals(stopped, activity.textViewScroll.posX);

        click(R.id.refreshImg);
        // Refresh puts the text back at the screen's right edge, with posX equal to the screen
        // width, even while the board is stopped.
        assertEquals(ScreenUtils.getScreenWidth(activity), activity.textViewScroll.posX);

        click(R.id.startOrStopImg);
        // Waits up to 200 times at 10 ms each, about 2 s, for the draw thread to move the text
        // again.
        for (int i = 0; i < 200 && stopped == activity.textViewScroll.posX; i++) Thread.sleep(10);
        assertNotEquals(stopped, activity.textViewScroll.posX);
    }

    @Test
    public void theBoardKeepsOneDrawThroughStopStartAndLeaving() throws InterruptedException {
        launch();
        // Four clicks, an even count, leave the board running as it was at launch.
        for (int i = 0; i < 4; i++) click(R.id.startOrStopImg);
        controller.pause().stop().restart().resume(); // back from the About screen
        // live starts above 1, so the loop runs at least once. It counts living draw threads every
        // 20 ms, for up to about 2 s, until at most one is left.
        int live = Integer.MAX_VALUE;
        for (int i = 0; i < 100 && live > 1; i++) {
            Thread.sleep(20);
            live = 0;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof BarrageView.DrawThread && thread.isAlive()) live++;
            }
        }
        assertEquals(1, live);
    }

    @Test
    public void withVoiceOnRefreshHistoryPicksAndDoneSpeakTheirTextAndLeavingEndsIt() {
        grantStorageAndPhone();
        save("picked");
        SpfresUtils.saveText(RuntimeEnvironment.getApplication(), "Go team");
        launch();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow engine never reports init by itself, so success is delivered by hand before
        // speech is asked for.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Play turns voice on and queues 100 copies of the text. Refresh then queues 100 more and
        // a history pick another 100, which gives the totals of 200 and 300.
        click(R.id.playOrPauseImg);

        click(R.id.refreshImg);
        assertEquals(200, tts.getSpokenTextList().size());
        assertEquals("Go team", tts.getLastSpokenText());

        pickHistory(0);
        assertEquals(300, tts.getSpokenTextList().size());
        assertEquals("picked", tts.getLastSpokenText());

        activity.editText.setText("New words");
        activity.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // While voice is on, Done speaks the new text right away.
        assertEquals("New words", tts.getLastSpokenText());

        controller.pause().stop().restart().resume(); // leaving the screen turns voice off
        // The lifecycle round trip above switched voice off, so this click turns it on again. It
        // queues 100 copies of the current text after what was spoken before.
        int before = tts.getSpokenTextList().size();
        click(R.id.playOrPauseImg);
        assertEquals(Collections.nCopies(100, "New words"), tts.getSpokenTextList().subList(before, before + 100));
    }

    @Test
    public void playSpeaksTheStoredTextAndPraiseComesOnceADay() {
        grantStorageAndPhone();
        SpfresUtils.saveText(RuntimeEnvironment.getApplication(), "Go team");
        launch();
        assertEquals(View.VISIBLE, activity.playOrPauseImg.getVisibility());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the device's engine is bound

        click(R.id.playOrPauseImg);
        // The first play queues the text 100 times and shows the praise dialog.
        assertEquals(Collections.nCopies(100, "Go team"), tts.getSpokenTextList());
        AlertDialog praise = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(praise.isShowing());
        praise.dismiss();

        click(R.id.playOrPauseImg);
        // The second click stops speech. The third plays again but opens no new alert: the latest
        // alert is still the same dialog object.
        assertTrue(tts.isStopped());
        click(R.id.playOrPauseImg);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == praise);
    }

    @Test
    public void speechWaitsForThePermissionsToBeGranted() {
        launch();
        assertEquals(View.GONE, activity.playOrPauseImg.getVisibility());
        // A launch without the grants hides the play button and asks for permissions. The asked
        // list is passed back unchanged.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;

        grantStorageAndPhone();
        // Request code 11 with every result 0, which is PackageManager.PERMISSION_GRANTED, is the
        // answer that brings the button back.
        activity.onRequestPermissionsResult(11, asked, new int[]{0, 0, 0});
        idle();
        assertEquals(View.VISIBLE, activity.playOrPauseImg.getVisibility());
    }

    @Test
    public void aSettingsChoiceChangesTheBoardAndPersists() {
        launch();
        click(R.id.settingImg);
        assertTrue(activity.settingsDialog.isShowing());
        // The fourth impression sets the board's background to #CC0033 and stores that value.
        // After destroy, a new launch restores it from the preferences.
        activity.settingsDialog.getContentView().findViewById(R.id.impression_fourth).performClick();

        assertEquals(Color.parseColor("#CC0033"), ((ColorDrawable) activity.marqueeLayout.getBackground()).getColor());
        assertEquals("#CC0033", SpfresUtils.getImpression(activity));
        controller.pause().stop().destroy();

        launch();
        assertEquals(Color.parseColor("#CC0033"), ((ColorDrawable) activity.marqueeLayout.getBackground()).getColor());
    }

    @Test
    public void theCustomColourGradientMovesEachTimeTheScreenDraws() throws Exception {
        launch();
        click(R.id.settingImg);
        activity.settingsDialog.getContentView().findViewById(R.id.custom_textcolor_seventh).performClick();
        // gradient is private, so it is read by reflection. The test compares its local matrix
        // after two full draws of the window.
        java.lang.reflect.Field field = BarrageView.class.getDeclaredField("gradient");
        field.setAccessible(true);
        Shader gradient = (Shader) field.get(activity.textViewScroll);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        float[] first = new float[9], second = new float[9];
        Matrix matrix = new Matrix();

        screen.draw(new Canvas(bitmap));
        gradient.getLocalMatrix(matrix);
        matrix.getValues(first);
        screen.draw(new Canvas(bitmap));
        gradient.getLocalMatrix(matrix);
        matrix.getValues(second);

        // The x translation must differ by more than 0.5 px between the two draws, which shows
        // that each draw moves the gradient.
        assertNotEquals(first[Matrix.MTRANS_X], second[Matrix.MTRANS_X], 0.5f);
    }

    @Test
    public void pickingAHistoryEntryShowsAndStoresIt() {
        save("first");
        save("second");
        launch();
        // Position 1 is the second saved row; it becomes both the shown and the stored text.
        pickHistory(1);
        assertEquals("second", activity.textViewScroll.getString());
        assertEquals("second", SpfresUtils.getText(activity));
    }

    @Test
    public void customBackgroundEndsWithThePhotoShown() throws IOException, InterruptedException {
        BarrageFlags.enabled = true;
        launch();
        click(R.id.settingImg);
        activity.settingsDialog.getContentView().findViewById(R.id.clear_background).performClick();
        // clear_background starts the photo picker for a result. The test answers with pickedPhoto
        // instead of running the picker.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity", picker.getComponent().getClassName());

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, pickedPhoto());
        // The result opens VORHDialog. h_click there opens VideoDialog, and playTxt in that dialog
        // lets the photo be applied.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VORHDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.h_click).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.playTxt).performClick();

        waitForThePhoto();
        // Afterwards the preferences hold the complete flag and the picked file's path.
        assertTrue(SpfresUtils.isVideoComplete(activity));
        assertEquals(new File(activity.getCacheDir(), "photo.png").getPath(), SpfresUtils.getCustomURI(activity));
    }

    @Test
    public void aReopenedScreenAloneTakesTheProceedEvent() throws IOException, InterruptedException {
        // The first screen gets a pick and is destroyed, and the second gets its own pick. One
        // ProceedEvent posted on the bus must then lead the new screen to show its photo.
        launch().onActivityResult(1, Activity.RESULT_OK, pickedPhoto());
        controller.pause().stop().destroy();
        launch().onActivityResult(1, Activity.RESULT_OK, pickedPhoto());

        RxBusImpl.get().post(new ProceedEvent()); // the orientation is chosen
        waitForThePhoto();
    }

    @Test
    public void captureAsksTheSystemAndAFailedRecordingToastsOnTheUiThread() throws InterruptedException {
        RecordUtilsTest.addAvcEncoder();
        launch();
        click(R.id.screencapImg);
        ScreenCAPDialog dialog = (ScreenCAPDialog) ShadowDialog.getLatestDialog();
        // The dialog's weather_download button starts the screen-capture request with code 666 and
        // closes the dialog.
        dialog.findViewById(R.id.weather_download).performClick();

        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(666, request.requestCode);
        assertFalse(dialog.isShowing());

        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler is swapped to collect exceptions thrown on any thread while the
        // result is handled. It is restored in finally so other tests keep the usual handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()); // no projection
            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
                // Each turn moves the main-looper clock 100 ms and sleeps 20 ms, for up to 100
                // turns, until a toast appears.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals("录制失败请稍后再试", ShadowToast.getTextOfLatestToast());
        // The failure must reach the user as a toast on the UI thread, with no exception escaping
        // any thread.
        assertEquals(Collections.emptyList(), uncaught);
        // screenRecorder is static; clearing it keeps this test's recorder from reaching later
        // tests.
        MainActivity.screenRecorder = null;
    }

    @Test
    public void qqLabelCopiesItsNumber() {
        launch();
        click(R.id.qqTxt);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicking qqTxt copies the shown number to the clipboard, shows a toast and starts an
        // activity in the package the test names.
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        assertEquals("com.tencent.mobileqq", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        launch();
        click(R.id.about_img);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pauseStoresTheTextRestoresBrightnessAndReleasesTheWakeLock() {
        // System brightness 120 is set before launch; it is the value the window returns to on
        // pause, 120/255.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
        launch();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        tap();
        assertEquals(85 / 255f, windowBrightness(), 0.001);
        // The board is emptied, so on pause the default line is what gets stored.
        activity.textViewScroll.setText("");

        controller.pause();
        assertEquals(120 / 255f, windowBrightness(), 0.001);
        // Pause releases the wake lock taken at launch and returns the window to the system
        // brightness.
        assertFalse(lock.isHeld());
        assertEquals("LED弹幕,请在下方输入框输入内容", SpfresUtils.getText(activity));
    }
}
