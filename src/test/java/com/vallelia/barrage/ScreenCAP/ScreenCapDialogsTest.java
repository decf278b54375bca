/*
 * Robolectric tests that open the GIF finish dialog, the orientation dialog and the video dialog,
 * click their buttons, then check files, toasts, broadcasts, stored preferences and the
 * ProceedEvents seen on the bus. setUp starts a plain activity and subscribes this test to
 * ProceedEvent, and tearDown unregisters it so a later test's events never land in an earlier
 * instance's list.
 */
package com.vallelia.barrage.ScreenCAP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.blankj.rxbus.RxBus;
import com.vallelia.barrage.ProceedEvent;
import com.vallelia.barrage.R;
import com.vallelia.barrage.base.blankj.RxBusImpl;
import com.vallelia.barrage.utils.SpfresUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenCapDialogsTest {

    private Activity activity;
    /**
     * Filled by the bus callback from setUp; its size tells how many times a dialog went on to the
     * next step.
     */
    private final List<ProceedEvent> proceeded = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The subscription is keyed on this test instance, which is the key tearDown passes to
        // unregister.
        RxBusImpl.get().subscribe(this, new RxBus.Callback<ProceedEvent>() {
            @Override
            public void onEvent(ProceedEvent event) {
                proceeded.add(event);
            }
        });
    }

    @After
    public void tearDown() {
        RxBusImpl.get().unregister(this);
    }

    /**
     * Runs the work that click handlers post to the main looper, such as toasts and dismissals, so
     * the asserts after it can see the results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * createNewFile returns false when the file already exists, so the assert fails the test
     * unless the file is new and empty.
     */
    private File gif(String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void finishDialogDeletesOrAnnouncesTheGif() throws IOException {
        File deleted = gif("a.gif");
        GifFinishDialog dialog = new GifFinishDialog(activity, deleted.getPath());
        dialog.show();
        // Delete removes the file, shows a toast and closes the dialog.
        dialog.findViewById(R.id.gif_deleted).performClick();
        idle();
        assertFalse(deleted.exists());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        File saved = gif("b.gif");
        GifFinishDialog second = new GifFinishDialog(activity, saved.getPath());
        second.show();
        second.findViewById(R.id.gif_save).performClick();
        idle();
        // get(0) is the first broadcast recorded in this test, which must be the media scan sent
        // by the save click.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        // Saving leaves the file on disk and only announces it to the media scanner.
        assertTrue(saved.exists());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orientationChoiceShowsTheVideoUntilOneCompleted() {
        VORHDialog first = new VORHDialog(activity);
        first.show();
        // With no finished video stored, choosing horizontal saves the orientation but opens a
        // VideoDialog instead of posting a ProceedEvent.
        first.findViewById(R.id.h_click).performClick();
        assertFalse(SpfresUtils.isVertical(activity));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoDialog);
        assertTrue(proceeded.isEmpty());

        // A finished video is stored first, so choosing vertical posts exactly one ProceedEvent
        // and opens no VideoDialog.
        SpfresUtils.setVideoComplete(activity, true);
        VORHDialog second = new VORHDialog(activity);
        second.show();
        second.findViewById(R.id.v_click).performClick();
        assertTrue(SpfresUtils.isVertical(activity));
        assertEquals(1, proceeded.size());
        assertFalse(ShadowDialog.getLatestDialog() instanceof VideoDialog);
    }

    @Test
    public void aCompletedRewardVideoIsStoredAndProceedsOnce() {
        VideoDialog dialog = new VideoDialog(activity);
        dialog.show();
        // Tapping play records a finished video, posts one ProceedEvent and closes the dialog.
        dialog.findViewById(R.id.playTxt).performClick();
        idle();

        assertTrue(SpfresUtils.isVideoComplete(activity));
        assertEquals(1, proceeded.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancellingTheVideoNeitherStoresNorProceeds() {
        Dialog dialog = new VideoDialog(activity);
        dialog.show();
        // Cancel must leave the video flag unset and post nothing.
        dialog.findViewById(R.id.cancelTxt).performClick();
        idle();

        assertFalse(SpfresUtils.isVideoComplete(activity));
        assertTrue(proceeded.isEmpty());
    }
}
